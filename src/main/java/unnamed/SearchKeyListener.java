/*
 * onKey reacts only to the down event of D-pad down or Enter, starting a DelayedAction with this
 * listener, the values 100 and 100, and a selector picked from mode. It returns true for those two
 * keys and false for everything else, so other keys reach the field as usual.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Key listener of the search field: down or enter moves focus to the grid (mode 0 films through
 * DelayedAction 3, mode 1 series through DelayedAction 6).
 */
public final class SearchKeyListener implements View.OnKeyListener {
    public final int mode;
    public final EditText searchText;
    public final ImageView searchButton;
    public final AppCompatActivity activity;

    public SearchKeyListener(int mode, EditText searchText, ImageView searchButton, AppCompatActivity activity) {
        this.mode = mode;
        this.searchText = searchText;
        this.searchButton = searchButton;
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // The key-up half of a press returns false here, so one press starts one action, not two.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_ENTER) {
            // Any mode other than 0 takes the series selector.
            new DelayedAction(this, 100, 100, mode == 0 ? 3 : 6).start();
            // Consumes the key, so the field's own handling of Enter or D-pad down does not run as
            // well.
            return true;
        }
        return false;
    }
}
