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
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only ACTION_DOWN is handled; other actions are left unconsumed.
        if (keyEvent.getAction() != 0) {
            return false;
        }
        LivePlayer livePlayer = this.player;
        // KEYCODE_BACK. With a player fragment it hides the menu and refreshes the EPG; without
        // one it closes the activity.
        if (i == 4) {
            if (livePlayer.playerFragment != null) {
                livePlayer.leftMenu.setVisibility(View.GONE);
                livePlayer.updateEpg();
            } else {
                livePlayer.finish();
            }
            return true;
        } else if (i == 21) {
            int firstVisiblePosition2 = livePlayer.channelList.getFirstVisiblePosition() - livePlayer.channelList.getChildCount();
            int selectedItemPosition2 = livePlayer.channelList.getSelectedItemPosition() - livePlayer.channelList.getChildCount();
            if (selectedItemPosition2 > 0) {
                livePlayer.channelList.setSelection(selectedItemPosition2);
            } else {
                livePlayer.channelList.setSelection(0);
            }
            if (firstVisiblePosition2 > 0) {
                livePlayer.channelList.smoothScrollToPositionFromTop(firstVisiblePosition2, 0);
            } else {
                livePlayer.channelList.smoothScrollToPositionFromTop(0, 0);
            }
            return true;
        } else if (i != 22) {
            return false;
        } else {
            // KEYCODE_DPAD_RIGHT pages down the same way, clamped to the last item. With 30 items,
            // selected 25 and 10 children, selection goes to 29.
            int count = livePlayer.channelList.getCount();
            int lastVisiblePosition = livePlayer.channelList.getFirstVisiblePosition() + livePlayer.channelList.getChildCount();
            int selectedItemPosition = livePlayer.channelList.getSelectedItemPosition() + livePlayer.channelList.getChildCount();
            if (selectedItemPosition >= count) {
                selectedItemPosition = count - 1;
            }
            livePlayer.channelList.setSelection(selectedItemPosition);
            if (lastVisiblePosition < count) {
                livePlayer.channelList.smoothScrollToPositionFromTop(lastVisiblePosition, 0);
            } else {
                livePlayer.channelList.smoothScrollToPositionFromTop(count - 1, 0);
            }
            return true;
        }
    }
}
