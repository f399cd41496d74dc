/*
 * Turns a click on a grid cell into opening a details screen. Mode 0 reads the film at the stored
 * position from a MovieAdapter and starts MovieDetailsActivity with it under the "MOVIE" extra.
 * Any other mode reads the series from a GridAdapter and starts SerieDetailsActivity under
 * "SERIE". Each cell gets its own instance, which fixes the adapter, the position and the mode
 * when it is built.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.DalbeLia.MovieDetailsActivity;
import com.DalbeLia.SerieDetailsActivity;

/**
 * A grid cell's click: mode 0 opens the film of a MovieAdapter, mode 1 the series of a
 * GridAdapter.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int mode;

    public AdapterClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Every mode other than 0 takes the series branch, so the adapter must then be a
        // GridAdapter or the cast throws ClassCastException.
        if (mode == 0) {
            MovieAdapter movieAdapter = (MovieAdapter) adapter;
            Intent intent = new Intent(movieAdapter.activity, MovieDetailsActivity.class);
            // The item is read from the list when the click happens, at the position fixed when
            // the listener was built.
            intent.putExtra("MOVIE", movieAdapter.items.get(position));
            movieAdapter.activity.startActivity(intent);
        } else {
            GridAdapter gridAdapter = (GridAdapter) adapter;
            Intent intent = new Intent(gridAdapter.context, SerieDetailsActivity.class);
            intent.putExtra("SERIE", gridAdapter.items.get(position));
            gridAdapter.context.startActivity(intent);
        }
    }
}
