/*
 * RecyclerView adapter that shows series as grid cells inflated from grid_item_v. Each bind fills
 * an ItemViewHolder from the SeriesItem at that position and loads the poster with Glide. It also
 * attaches click, long-click and focus listeners, and shows a favorite marker when Global.db
 * reports the series as a favorite.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.DalbeLia.Global;
import com.DalbeLia.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid of series backed by its own copy of the list.
 */
public final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<SeriesItem> items = new ArrayList<>();

    /**
     * A null list leaves the adapter empty instead of failing. Later changes to the caller's list
     * do not reach this copy.
     */
    public GridAdapter(Context context, ArrayList<SeriesItem> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        SeriesItem series = items.get(i);
        // An empty year hides its view. Visibility is set on every bind because recycled holders
        // may still carry the state of an earlier series.
        if (series.year.length() == 0) {
            itemViewHolder.year.setVisibility(View.GONE);
        } else {
            itemViewHolder.year.setVisibility(View.VISIBLE);
            itemViewHolder.year.setText(series.year);
        }
        // A rating of exactly 0.0 counts as no rating. Any other rating shows with a star, so 7.5
        // becomes ★7.5.
        if (series.rating.doubleValue() == 0.0d) {
            itemViewHolder.rating.setVisibility(View.GONE);
        } else {
            itemViewHolder.rating.setVisibility(View.VISIBLE);
            itemViewHolder.rating.setText("★" + series.rating);
        }
        itemViewHolder.text.setText(series.title);
        Glide.with(itemViewHolder.itemView).load(series.image).into(itemViewHolder.image);
        // Both listeners capture the position i at bind time. The click listener gets type code 1.
        itemViewHolder.itemView.setOnClickListener(new AdapterClickListener(this, i, 1));
        itemViewHolder.itemView.setOnLongClickListener(new FavoriteLongClickListener(this, i));
        itemViewHolder.itemView.setFocusable(true);
        itemViewHolder.itemView.setOnFocusChangeListener(new HoverFocusListener(3));
        // Global.db is queried on every bind, so a favorite change made by the long-click shows
        // once the item is rebound.
        if (Global.db.isFavoriteSeries(series)) {
            itemViewHolder.gridFav.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.gridFav.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item_v, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
