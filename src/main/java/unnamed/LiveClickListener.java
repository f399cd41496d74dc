package unnamed;

import android.view.View;

import com.DalbeLia.LivePlayer;

public final class LiveClickListener implements View.OnClickListener {
    public final int type;
    public final LivePlayer player;

    public LiveClickListener(LivePlayer livePlayer, int type) {
        this.type = type;
        this.player = livePlayer;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Moves to the previous category; at index 0 nothing happens and there is no
            // wraparound.
            case 0:
                LivePlayer livePlayer = this.player;
                int categoryCounter = livePlayer.categoryIndex;
                if (categoryCounter > 0) {
                    livePlayer.selectCategory(livePlayer.categoryIndex - 1);
                    return;
                }
                return;
            case 1:
                LivePlayer livePlayer2 = this.player;
                livePlayer2.category.items.size();
                // Moves forward only while the next index is still inside category.items.
                int nextIndex = livePlayer2.categoryIndex + 1;
                if (nextIndex < livePlayer2.category.items.size()) {
                    this.player.selectCategory(nextIndex);
                    return;
                }
                return;
            default:
                LivePlayer livePlayer3 = this.player;
                // An open menu closes only when a player fragment exists.
                if (livePlayer3.leftMenu.getVisibility() == View.VISIBLE) {
                    if (this.player.playerFragment != null) {
                        this.player.leftMenu.setVisibility(View.GONE);
                        this.player.updateEpg();
                        return;
                    }
                    return;
                }
                // Opening hides the info bar and gives the menu focus for key navigation.
                this.player.hideInfoBar();
                this.player.leftMenu.setVisibility(View.VISIBLE);
                this.player.leftMenu.requestFocus();
                return;
        }
    }
}
