/*
 * Shows films as cards in a RecyclerView grid: the constructor copies the given list into items,
 * onCreateViewHolder inflates grid_item_v, and onBindViewHolder fills one card from items at the
 * bound position. items is public and can change, since SearchTextWatcher clears and refills it
 * and then calls notifyDataSetChanged. Each bind attaches new click, long-click and focus
 * listeners that carry this adapter and the bound position, and the long-click listener reads
 * items at that position only when it fires.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.DalbeLia.Global;
import com.DalbeLia.MovieActivity;
import com.DalbeLia.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid of films backed by its own copy of the list, as GridAdapter is for series.
 */
public final class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MovieActivity activity;
    /**
     * A separate list, so filtering it never changes the list the caller passed in, which
     * SearchTextWatcher rebuilds from.
     */
    public final ArrayList<MovieItem> items = new ArrayList<>();

    public MovieAdapter(MovieActivity activity, ArrayList<MovieItem> items) {
        // A null list gives an empty grid.
        if (items != null) {
            this.items.addAll(items);
        }
        this.activity = activity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        MovieItem movie = items.get(i);
        // year must not be null; the empty string is what marks a film without a year.
        if (movie.year.length() == 0) {
            itemViewHolder.year.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because holders are recycled: a card that hid its
            // year for one film must show it again for the next.
            itemViewHolder.year.setVisibility(View.VISIBLE);
            itemViewHolder.year.setText(movie.year);
        }
        // Exactly 0.0 counts as unrated and hides the badge; rating 7.0 shows as "★7.0". rating
        // must not be null, since doubleValue unboxes it.
        if (movie.rating.doubleValue() == 0.0d) {
            itemViewHolder.rating.setVisibility(View.GONE);
        } else {
            itemViewHolder.rating.setVisibility(View.VISIBLE);
            itemViewHolder.rating.setText("★" + movie.rating);
        }
        itemViewHolder.text.setText(movie.title);
        // Glide ties the request to this card's view, so a recycled card's earlier image load
        // gives way to this one.
        Glide.with(itemViewHolder.itemView).load(movie.image).into(itemViewHolder.image);
        itemViewHolder.itemView.setOnClickListener(new AdapterClickListener(this, i, 0));
        itemViewHolder.itemView.setOnLongClickListener(new MovieFavoriteLongClickListener(this, i));
        itemViewHolder.itemView.setFocusable(true);
        itemViewHolder.itemView.setOnFocusChangeListener(new HoverFocusListener(2));
        // Read from the database on every bind, so a changed favourite shows only once the card is
        // bound again.
        itemViewHolder.gridFav.setVisibility(Global.db.isFavoriteMovie(movie) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.grid_item_v, parent, false));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
