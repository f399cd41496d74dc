/*
 * Click handler for the main screen's navigation entries. The index given at construction chooses
 * which activity to open. Each target is started with the same pair of custom animations:
 * zoom_from_bottom_right for the entering screen and none for the exiting one.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.DalbeLia.AccountActivity;
import com.DalbeLia.FavoritesActivity;
import com.DalbeLia.Global;
import com.DalbeLia.LatestActivity;
import com.DalbeLia.MainActivity;
import com.DalbeLia.MatchActivity;
import com.DalbeLia.R;
import com.DalbeLia.SettingsActivity;

public final class MainNavClickListener implements View.OnClickListener {
    /**
     * Value 0 opens settings, 1 account, 2 favorites and 3 latest; any other value means the match
     * screen.
     */
    public final int index;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // The activity serves as the context both for building each intent and for starting it.
        Context context = this.activity;
        switch (index) {
            case 0:
                // makeCustomAnimation takes the entering animation first and then the exiting one.
                // toBundle turns the options into the form startActivity accepts.
                context.startActivity(new Intent(context, SettingsActivity.class), ActivityOptions.makeCustomAnimation(context, R.anim.zoom_from_bottom_right, R.anim.none).toBundle());
                return;
            case 1:
                context.startActivity(new Intent(context, AccountActivity.class), ActivityOptions.makeCustomAnimation(context, R.anim.zoom_from_bottom_right, R.anim.none).toBundle());
                return;
            case 2:
                context.startActivity(new Intent(context, FavoritesActivity.class), ActivityOptions.makeCustomAnimation(context, R.anim.zoom_from_bottom_right, R.anim.none).toBundle());
                return;
            case 3:
                context.startActivity(new Intent(context, LatestActivity.class), ActivityOptions.makeCustomAnimation(context, R.anim.zoom_from_bottom_right, R.anim.none).toBundle());
                return;
            default:
                // The match screen opens only when Global.url_match is set. When it is null, the
                // click does nothing.
                if (Global.url_match != null)
                    context.startActivity(new Intent(context, MatchActivity.class), ActivityOptions.makeCustomAnimation(context, R.anim.zoom_from_bottom_right, R.anim.none).toBundle());
                return;
        }
    }

    public MainNavClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
