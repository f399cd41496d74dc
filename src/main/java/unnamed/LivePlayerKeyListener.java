/*
 * Handles remote-control keys for the live player: back, left and right, acted on at key-down.
 * Left and right page the channel list by the number of rows now on screen, moving both the
 * selection and the scroll position and clamping both to the list's ends. Other keys and every
 * non-down action return false, so the view's default handling still runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.DalbeLia.LivePlayer;

public final class LivePlayerKeyListener implements View.OnKeyListener {
    public final LivePlayer player;

    public LivePlayerKeyListener(LivePlayer livePlayer) {
        this.player = livePlayer;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only ACTION_DOWN is handled, so one press moves the list once rather than again on
        // key-up.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // Back: with a player fragment it hides the menu and refreshes the EPG; without one it
        // closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (player.playerFragment != null) {
                player.leftMenu.setVisibility(View.GONE);
                player.updateEpg();
            } else {
                player.finish();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Both positions move back by one screenful; with first visible 20, selected 23 and 8
            // rows shown, they become 12 and 15.
            int firstVisiblePosition = player.channelList.getFirstVisiblePosition() - player.channelList.getChildCount();
            int selectedItemPosition = player.channelList.getSelectedItemPosition() - player.channelList.getChildCount();
            // When the step would go before the start, selection goes to the first item.
            if (selectedItemPosition > 0) {
                player.channelList.setSelection(selectedItemPosition);
            } else {
                player.channelList.setSelection(0);
            }
            if (firstVisiblePosition > 0) {
                player.channelList.smoothScrollToPositionFromTop(firstVisiblePosition, 0);
            } else {
                player.channelList.smoothScrollToPositionFromTop(0, 0);
            }
            return true;
        } else if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        } else {
            int count = player.channelList.getCount();
            // One screenful forward: with first visible 12 and 8 rows shown, the list scrolls to
            // 20.
            int lastVisiblePosition = player.channelList.getFirstVisiblePosition() + player.channelList.getChildCount();
            int selectedItemPosition = player.channelList.getSelectedItemPosition() + player.channelList.getChildCount();
            // Clamped to the last item: with 25 items and selection 20 + 8 = 28, it becomes 24.
            if (selectedItemPosition >= count) {
                selectedItemPosition = count - 1;
            }
            player.channelList.setSelection(selectedItemPosition);
            // If the next page starts past the end, the list scrolls to the last item instead.
            if (lastVisiblePosition < count) {
                player.channelList.smoothScrollToPositionFromTop(lastVisiblePosition, 0);
            } else {
                player.channelList.smoothScrollToPositionFromTop(count - 1, 0);
            }
            return true;
        }
    }
}
