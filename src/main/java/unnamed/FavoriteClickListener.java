/*
 * Toggles an item's favorite row when the dialog is clicked, then refreshes the screen that showed
 * the item. Each branch dismisses the dialog and asks Global.db whether the item is already a
 * favorite. It then either deletes the row by id or inserts a row built from the item's fields,
 * shows a toast naming the action, and notifies the holder's adapter. The which argument is never
 * read, so any button toggles.
 */
package unnamed;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.DalbeLia.Global;

import java.io.Serializable;

/**
 * Toggles an item's favorite state when a dialog button is clicked. kind fixes the types: 0 is
 * Channel with ChannelFavoriteLongClickListener, 1 is MovieItem with MovieFavoriteLongClickListener, and
 * any other value is SeriesItem with FavoriteLongClickListener. A mismatched holder or item
 * throws ClassCastException.
 */
public final class FavoriteClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Serializable item;

    public FavoriteClickListener(Object holder, Serializable item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }


    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                // Global.db is read at click time, so it must be set before the dialog is used; a
                // null db throws at the favorite check.
                FavoritesDatabase db = Global.db;
                Channel channel = ((Channel) item);
                if (db.isFavoriteChannel(channel)) {
                    Toast.makeText(((ChannelFavoriteLongClickListener) holder).player, "Channel removed from favorites", Toast.LENGTH_SHORT).show();
                    db.getClass();
                    // The selection string is built by concatenation, for example id 42 gives
                    // "id=42", with no bound arguments.
                    db.sqL.delete("fav_channel", "id=" + channel.id, null);
                } else {
                    Toast.makeText(((ChannelFavoriteLongClickListener) holder).player, "Channel added to favorites", Toast.LENGTH_SHORT).show();
                    db.getClass();
                    ContentValues values = new ContentValues();
                    values.put("id", channel.id);
                    values.put("title", channel.title);
                    values.put("image", channel.image);
                    values.put("url", channel.url);
                    db.sqL.insert("fav_channel", null, values);
                }
                ((ChannelFavoriteLongClickListener) holder).player.channelAdapter.notifyDataSetChanged();
                return;
            case 1:
                dialogInterface.dismiss();
                FavoritesDatabase db2 = Global.db;
                MovieItem movie = (MovieItem) item;
                if (db2.isFavoriteMovie(movie)) {
                    Toast.makeText(((MovieFavoriteLongClickListener) holder).adapter.activity, "Movie removed from favorites", Toast.LENGTH_SHORT).show();
                    db2.getClass();
                    db2.sqL.delete("fav_movies", "id=" + movie.id, null);
                } else {
                    Toast.makeText(((MovieFavoriteLongClickListener) holder).adapter.activity, "Movie added to favorites", Toast.LENGTH_SHORT).show();
                    db2.getClass();
                    ContentValues values2 = new ContentValues();
                    values2.put("id", movie.id);
                    values2.put("title", movie.title);
                    values2.put("image", movie.image);
                    values2.put("url", movie.url);
                    // Movie rows add rating and year to the channel fields.
                    values2.put("rating", movie.rating);
                    values2.put("year", movie.year);
                    db2.sqL.insert("fav_movies", null, values2);
                }
                RecyclerView.Adapter adapter = ((MovieFavoriteLongClickListener) holder).adapter;
                adapter.notifyItemChanged(((MovieFavoriteLongClickListener) holder).position);
                return;
            default:
                dialogInterface.dismiss();
                FavoritesDatabase db3 = Global.db;
                SeriesItem seriesFav = (SeriesItem) item;
                if (db3.isFavoriteSeries(seriesFav)) {
                    Toast.makeText(((FavoriteLongClickListener) holder).adapter.context, "Serie removed from favorites", Toast.LENGTH_SHORT).show();
                    db3.getClass();
                    db3.sqL.delete("fav_series", "id=" + seriesFav.id, null);
                } else {
                    Toast.makeText(((FavoriteLongClickListener) holder).adapter.context, "Serie added to favorites", Toast.LENGTH_SHORT).show();
                    db3.getClass();
                    ContentValues values3 = new ContentValues();
                    values3.put("id", seriesFav.id);
                    values3.put("title", seriesFav.title);
                    values3.put("image", seriesFav.image);
                    // Series rows store rating and year but no url, unlike movies.
                    values3.put("rating", seriesFav.rating);
                    values3.put("year", seriesFav.year);
                    db3.sqL.insert("fav_series", null, values3);
                }
                RecyclerView.Adapter adapter2 = ((FavoriteLongClickListener) holder).adapter;
                adapter2.notifyItemChanged(((FavoriteLongClickListener) holder).position);
        }
    }
}
