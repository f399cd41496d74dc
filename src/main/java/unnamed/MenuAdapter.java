/*
 * RecyclerView adapter that shows MainActivity's menuItems as bouquet rows. It holds no list of
 * its own, so the count and binding always read the activity's current list. That list must hold
 * BouquetItem objects, or the cast in onBindViewHolder fails. Each row gets a logo loaded by
 * Glide, with the app logo as fallback, while BouquetViewHolder handles click and focus.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.DalbeLia.MainActivity;
import com.DalbeLia.R;
import com.bumptech.glide.Glide;

/**
 * The home screen's bouquets, read from activity.menuItems: logo and name per row.
 */
public final class MenuAdapter extends RecyclerView.Adapter<BouquetViewHolder> {
    public final MainActivity activity;
    public final Context context;

    public MenuAdapter(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @NonNull
    @Override
    public BouquetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bouquet, parent, false);
        // Rows must be focusable for BouquetViewHolder's focus listener to fire.
        view.setFocusable(true);
        return new BouquetViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull BouquetViewHolder holder, int position) {
        BouquetItem bouquet = (BouquetItem) activity.menuItems.get(position);
        holder.title.setText(bouquet.name);
        // Loading into a reused ImageView replaces any load still pending for the bouquet the row
        // showed before.
        Glide.with(holder.itemView).load(bouquet.logo).error(R.drawable.logo).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return activity.menuItems.size();
    }
}
