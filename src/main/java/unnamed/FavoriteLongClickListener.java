/*
 * Long-press handler for one grid position. It looks up the series item at that position and asks
 * in a non-cancelable dialog whether to change its favorite state. The dialog title comes from the
 * database's current state.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.DalbeLia.Global;

public final class FavoriteLongClickListener implements View.OnLongClickListener {
    public final GridAdapter adapter;
    public final int position;

    public FavoriteLongClickListener(GridAdapter gridAdapter, int i) {
        this.adapter = gridAdapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        GridAdapter gridAdapter = this.adapter;
        // The item is read when the press happens, from the position captured when the listener
        // was created.
        SeriesItem favoriteItem = (SeriesItem) gridAdapter.items.get(this.position);
        AlertDialog.Builder builder = new AlertDialog.Builder(gridAdapter.context);
        builder.setCancelable(false);
        builder.setTitle(Global.db.isFavoriteSeries(favoriteItem) ? "Remove from favorites" : "Add to favorites");
        builder.setPositiveButton("Yes", new FavoriteClickListener(this, favoriteItem, 2));
        builder.setNegativeButton("Cancel", new DismissClickListener(this, 2));
        builder.show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
