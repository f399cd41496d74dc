/*
 * One item-click listener class shared by two lists, chosen by kind. For kind 0 it drives
 * LivePlayer: a click on another channel moves the list's selection and check mark to it and plays
 * it by position. For any other kind, it builds a settings page for the clicked position and swaps
 * it into the activity's fragment_content container.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.DalbeLia.LivePlayer;
import com.DalbeLia.R;

/**
 * kind 0: a LivePlayer channel click plays that channel; a click on the playing one hides the menu
 * and shows the info bar. kind 1: a SettingsActivity menu click shows the page at that position
 * (0 media player, 1 grid size, 2 about).
 */
public final class ChannelClickListener implements AdapterView.OnItemClickListener {
    public final AppCompatActivity activity;
    public final int kind;

    public ChannelClickListener(AppCompatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 0) {
            LivePlayer player = (LivePlayer) activity;
            // Comparing with currentChannelPosition keeps a second click on the playing channel
            // from restarting playback.
            if (position == player.currentChannelPosition) {
                player.hideLeftMenu();
                player.updateEpg();
            } else {
                player.channelList.setSelection(position);
                player.channelList.setItemChecked(position, true);
                player.playChannel(position);
            }
            return;
        }
        Fragment page;
        switch (position) {
            case 0:
                page = new SettingsFragment();
                break;
            case 1:
                page = new SettingsGridFragment();
                break;
            // Any position other than 0 or 1 lands here and shows the about page.
            default:
                page = SettingsFragment.about();
        }
        // replace drops the page shown before, and the transaction is not added to the back stack,
        // so Back does not return to the previous page.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, page).commit();
    }
}
