/*
 * Adapter behind the favourites screen's list of kinds. Its rows come from items, and each shows a
 * Category's name. selectedPosition picks the one row drawn as selected. New rows get a
 * HoverFocusListener in mode 1 and are wrapped in FavoriteViewHolder, which keeps this adapter as
 * its owner.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.DalbeLia.FavoritesActivity;
import com.DalbeLia.R;

import java.util.ArrayList;

/**
 * The favourites screen's rows (Live, Movies, Series); a click opens that kind's favourites.
 */
public final class ItemAdapter extends RecyclerView.Adapter<FavoriteViewHolder> {
    public final FavoritesActivity activity;
    public final Context context;
    public final ArrayList<Category> items = new ArrayList<>();
    /**
     * Only rows bound after a change show the new value, so the adapter has to be notified before
     * the visible rows update.
     */
    public int selectedPosition = 0;

    public ItemAdapter(FavoritesActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @NonNull
    @Override
    public FavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        view.setFocusable(true);
        view.setOnFocusChangeListener(new HoverFocusListener(1));
        return new FavoriteViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).name);
        // Reset on every bind, because RecyclerView reuses views that would otherwise carry a
        // stale selected state.
        holder.itemView.setSelected(selectedPosition == position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
