/*
 * Refits VLC video output to the screen whenever the watched view's layout changes. It uses the
 * display metrics rather than the view bounds passed in, so a 1920 by 1080 display gives aspect
 * ratio "1920:1080" and window size 1920 by 1080, with scale 0 and SURFACE_BEST_FIT.
 */
package unnamed;

import android.view.View;

import org.videolan.libvlc.MediaPlayer;

public final class VideoLayoutListener implements View.OnLayoutChangeListener {
    public final VlcPlayerFragment player;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        player.mediaPlayer.setAspectRatio(player.getResources().getDisplayMetrics().widthPixels + ":" + player.getResources().getDisplayMetrics().heightPixels);
        player.mediaPlayer.setScale(0.0f);
        player.mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_BEST_FIT);
        player.mediaPlayer.getVLCVout().setWindowSize(player.getResources().getDisplayMetrics().widthPixels, player.getResources().getDisplayMetrics().heightPixels);
    }

    public VideoLayoutListener(VlcPlayerFragment player) {
        this.player = player;
    }
}
