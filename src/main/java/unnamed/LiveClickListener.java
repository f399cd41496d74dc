/*
 * Click listener for the live player whose int type selects one of three actions. Type 0 moves to
 * the previous item of the current category, type 1 moves to the next, and any other value toggles
 * the left menu.
 */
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
            case 0:
                // Index 0 is the first entry, so a previous-click there does nothing.
                if (player.categoryIndex > 0) {
                    player.selectCategory(player.categoryIndex - 1);
                    return;
                }
                return;
            case 1:
                int nextIndex = player.categoryIndex + 1;
                // With 5 items and index 4, nextIndex 5 fails this check and the click is ignored.
                if (nextIndex < player.category.items.size()) {
                    this.player.selectCategory(nextIndex);
                    return;
                }
                return;
            default:
                if (this.player.leftMenu.getVisibility() == View.VISIBLE) {
                    // The menu is hidden only while a player fragment exists. Without one it stays
                    // open and the EPG is not refreshed.
                    if (this.player.playerFragment != null) {
                        this.player.leftMenu.setVisibility(View.GONE);
                        this.player.updateEpg();
                        return;
                    }
                    return;
                }
                // Opening the menu first hides the info bar, then moves focus into the menu so key
                // navigation starts there.
                this.player.hideInfoBar();
                this.player.leftMenu.setVisibility(View.VISIBLE);
                this.player.leftMenu.requestFocus();
                return;
        }
    }
}
