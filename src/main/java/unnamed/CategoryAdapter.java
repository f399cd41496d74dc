/*
 * RecyclerView adapter for the latest screen's list of kinds, each row showing a Category name. It
 * keeps the rows in items and marks one of them selected through selectedPosition. New row views
 * get a focus listener and are wrapped in SeriesViewHolder, which receives this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.DalbeLia.LatestActivity;
import com.DalbeLia.R;

import java.util.ArrayList;

/**
 * The latest screen's rows (Live, Movies, Series); a click loads that kind's latest items.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<SeriesViewHolder> {
    public final LatestActivity activity;
    public final Context context;
    public final ArrayList<Category> items = new ArrayList<>();
    /**
     * A changed value shows only on rows that are bound again, so the adapter needs a notify call
     * after it changes.
     */
    public int selectedPosition = 0;

    public CategoryAdapter(LatestActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @NonNull
    @Override
    public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        // Focusable so the rows can take key focus, which the attached focus listener reacts to.
        view.setFocusable(true);
        view.setOnFocusChangeListener(new HoverFocusListener(2));
        return new SeriesViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesViewHolder holder, int position) {
        holder.title.setText(items.get(position).name);
        // Set on every bind, so a recycled view never keeps the selected state of the row it
        // showed before.
        holder.itemView.setSelected(selectedPosition == position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
