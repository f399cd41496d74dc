/*
 * Handles a click on whatever view it is attached to by requesting focus on the stored search
 * field, so typing can start at once.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * The search button puts focus on the search field (mode 0 films, 1 series).
 */
public final class SearchClickListener implements View.OnClickListener {
    public final int mode;
    public final EditText searchText;
    public final ImageView searchButton;

    public SearchClickListener(int mode, EditText searchText, ImageView searchButton) {
        this.mode = mode;
        this.searchText = searchText;
        this.searchButton = searchButton;
    }

    @Override
    public final void onClick(View view) {
        // The boolean result of requestFocus is ignored; if the field can't take focus the click
        // simply has no effect.
        searchText.requestFocus();
    }
}
