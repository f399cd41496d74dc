/*
 * One View.OnClickListener class covers three click actions, chosen by kind, and each receives the
 * clicked view along with the stored target and argument. Kinds 0 and 1 treat them as a
 * NavController and an AppBarConfiguration for two NavigationUI calls. Any other kind treats them
 * as a Snackbar and a click listener.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.snackbar.Snackbar;

public final class NavigationClickListener implements View.OnClickListener {
    public final Object argument;
    public final int kind;
    public final Object target;

    public NavigationClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The casts happen at click time, so a target or argument of the wrong type for kind
            // only throws ClassCastException when the view is clicked.
            case 0:
                NavigationUI.B((NavController) this.target, (AppBarConfiguration) this.argument, view);
                return;
            case 1:
                NavigationUI.a((NavController) this.target, (AppBarConfiguration) this.argument, view);
                return;
            default:
                Snackbar.a((Snackbar) this.target, (View.OnClickListener) this.argument, view);
                return;
        }
    }
}
