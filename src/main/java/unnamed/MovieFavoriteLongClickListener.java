/*
 * On a long press of a film card, opens a dialog that cannot be cancelled by tapping outside,
 * titled by whether the film at the stored position is already a favourite; Yes hands the film to
 * FavoriteClickListener and Cancel goes to DismissClickListener.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.DalbeLia.Global;

/**
 * Asks to add or remove a film of the grid from the favourites, as FavoriteLongClickListener does
 * for series.
 */
public final class MovieFavoriteLongClickListener implements View.OnLongClickListener {
    public final MovieAdapter adapter;
    public final int position;

    public MovieFavoriteLongClickListener(MovieAdapter movieAdapter, int i) {
        this.adapter = movieAdapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Looked up when the press happens, from the adapter's current items.
        MovieItem movie = adapter.items.get(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setCancelable(false);
        builder.setTitle(Global.db.isFavoriteMovie(movie) ? "Remove from favorites" : "Add to favorites");
        builder.setPositiveButton("Yes", new FavoriteClickListener(this, movie, 1));
        builder.setNegativeButton("Cancel", new DismissClickListener(this, 1));
        builder.show();
        // Returning true consumes the press, so no ordinary click follows it.
        return true;
    }
}
