/*
 * On every text change, rebuilds the grid from the full subcategory list: the query is trimmed and
 * lower-cased, the adapter's items are cleared, each item whose title contains the query is added
 * back in source order, and the adapter is told to redraw. Because the adapter keeps its own list,
 * the subcategory list stays the unfiltered source, and an empty query matches every title and
 * restores the whole grid.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.DalbeLia.MovieActivity;
import com.DalbeLia.SerieActivity;

import java.util.Locale;

/**
 * Filters the grid by title as the search text changes: mode 0 the films of a MovieActivity,
 * mode 1 the series of a SerieActivity.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final AppCompatActivity activity;
    public final EditText searchText;
    public final int mode;

    public SearchTextWatcher(AppCompatActivity activity, EditText searchText, int mode) {
        this.activity = activity;
        this.searchText = searchText;
        this.mode = mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Locale.ROOT keeps case folding the same on every device; "  Boat " becomes "boat" and
        // matches the title "Paper Boats".
        String query = editable.toString().trim().toLowerCase(Locale.ROOT);
        // mode 0 needs a MovieActivity and any other mode a SerieActivity; a mismatch throws
        // ClassCastException.
        if (mode == 0) {
            MovieActivity movies = (MovieActivity) activity;
            // Before the screen has its adapter, a change is ignored, and this watcher does not
            // filter again when the adapter appears.
            if (movies.adapter == null) return;
            movies.adapter.items.clear();
            for (MovieItem movie : movies.subcategory.movies) {
                // Each title must be non-null, or toLowerCase throws.
                if (movie.title.toLowerCase(Locale.ROOT).contains(query)) movies.adapter.items.add(movie);
            }
            // One full refresh after the loop, so RecyclerView rebinds the visible cards once
            // instead of once per match.
            movies.adapter.notifyDataSetChanged();
        } else {
            SerieActivity series = (SerieActivity) activity;
            if (series.adapter == null) return;
            series.adapter.items.clear();
            for (SeriesItem serie : series.subcategory.series) {
                if (serie.title.toLowerCase(Locale.ROOT).contains(query)) series.adapter.items.add(serie);
            }
            series.adapter.notifyDataSetChanged();
        }
    }
}
