/*
 * A countdown timer tied to an episode player that ticks every 500 ms. In mode 0 each tick updates
 * the elapsed and total time labels and the progress bar, and finishing cancels controlsHideTimer
 * and hides the info bar. Any other mode does nothing on a tick and hides the operation overlay
 * when it finishes.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.DalbeLia.EpisodePlayer;

public final class PlayerCountdown extends CountDownTimer {
    public final int mode;
    public final EpisodePlayer player;

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                player.controlsHideTimer.cancel();
                player.infoBar.setVisibility(View.GONE);
                return;
            default:
                player.operationOverlay.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0:
                long current = player.player.getTime() / 1000;
                long duration = player.player.getLength() / 1000;
                // Player times are divided by 1000 to get seconds. For example, 3725 s shows
                // "1:02:05" and 125 s shows "02:05".
                if (duration >= 3600) {
                    // Format duration for hours, minutes and seconds
                    player.durationText.setText(String.format("%d:%02d:%02d", duration / 3600, duration / 60 % 60, duration % 60));
                } else {
                    // Format duration for minutes and seconds only
                    player.durationText.setText(String.format("%02d:%02d", duration / 60 % 60, duration % 60));
                }
                if (current >= 3600) {
                    // Format current time for hours, minutes and seconds
                    player.currentTimeText.setText(String.format("%d:%02d:%02d", current / 3600, current / 60 % 60, current % 60));
                } else {
                    // Format current time for minutes and seconds only
                    player.currentTimeText.setText(String.format("%02d:%02d", current / 60 % 60, current % 60));
                }
                // Skips the division when the length is not positive. For example, 90 s into 360 s
                // sets the progress to 25.
                if (duration > 0) {
                    player.progressBar.setProgress((int) (current * 100 / duration));
                }
                break;
            default:
                return;
        }
    }
    public PlayerCountdown(EpisodePlayer player, long timeout,int mode) {
        super(timeout, 500);
        this.mode = mode;
        this.player = player;
    }
}
