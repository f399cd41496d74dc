/*
 * CountDownTimer used by MoviePlayer that ticks every 500 ms. In mode 0, each tick reads the
 * player's time and length in milliseconds, turns them into whole seconds, and refreshes the time
 * labels and the progress bar. In mode 0 the finish hides infoBar. In any other mode the ticks do
 * nothing and the finish hides operationOverlay.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.DalbeLia.MoviePlayer;

/**
 * MoviePlayer's PlayerCountdown: mode 0 refreshes the time labels and progress on every 500 ms
 * tick and hides the info bar on finish; any other mode hides the volume/brightness overlay.
 */
public final class HideTimer extends CountDownTimer {
    public final int mode;
    public final MoviePlayer player;

    public HideTimer(MoviePlayer player, long timeout, int mode) {
        super(timeout, 500);
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void onFinish() {
        if (mode == 0) {
            player.infoBar.setVisibility(View.GONE);
        } else {
            player.operationOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (mode != 0) return;
        long current = player.player.getTime() / 1000;
        long duration = player.player.getLength() / 1000;
        player.durationView.setText(format(duration));
        player.currentTimeView.setText(format(current));
        if (duration > 0) {
            // Example: 30 s into a 120 s film gives 30 * 100 / 120 = 25; a length of 0 leaves the
            // bar untouched and avoids dividing by zero.
            player.progressBar.setProgress((int) (current * 100 / duration));
        }
    }

    /** 3725 s gives "1:02:05", 125 s gives "02:05". */
    public static String format(long seconds) {
        // At exactly 3600 s the hour form is used, so 3600 gives "1:00:00".
        if (seconds >= 3600) {
            return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format("%02d:%02d", seconds / 60 % 60, seconds % 60);
    }
}
