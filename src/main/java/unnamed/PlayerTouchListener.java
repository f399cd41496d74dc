/*
 * Forwards each touch on a view to the gestureDetector of one of three player screens, chosen by
 * mode, and returns the detector's result, so a touch it doesn't handle is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.DalbeLia.EpisodePlayer;
import com.DalbeLia.LivePlayer;
import com.DalbeLia.MoviePlayer;

/**
 * Hands the video container's touches to its screen's gestureDetector: mode 0 EpisodePlayer, 1
 * LivePlayer, 2 MoviePlayer.
 */
public final class PlayerTouchListener implements View.OnTouchListener {
    /**
     * Typed as Object and cast on every touch; its class must match mode or onTouch throws
     * ClassCastException.
     */
    public final Object activity;
    public final int mode;

    public PlayerTouchListener(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                return ((EpisodePlayer) activity).gestureDetector.onTouchEvent(event);
            case 1:
                return ((LivePlayer) activity).gestureDetector.onTouchEvent(event);
            // Every mode other than 0 and 1 lands here and is treated as a MoviePlayer.
            default:
                return ((MoviePlayer) activity).gestureDetector.onTouchEvent(event);
        }
    }
}
