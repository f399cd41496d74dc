package unnamed;

import android.view.View;

import org.videolan.libvlc.MediaPlayer;

public final class VideoLayoutListener implements View.OnLayoutChangeListener {
    public final VlcPlayerFragment player;

    /**
     * Runs on every layout change but sizes video to the whole display, e.g. aspect "1080:1920" on
     * a 1080×1920 portrait screen, ignoring the view's bounds.
     */
    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        VlcPlayerFragment vlcPlayerFragment = this.player;
        vlcPlayerFragment.mediaPlayer.setAspectRatio(vlcPlayerFragment.getResources().getDisplayMetrics().widthPixels + ":" + vlcPlayerFragment.getResources().getDisplayMetrics().heightPixels);
        // Scale 0 lets libVLC fit the video to the window instead of a fixed zoom.
        vlcPlayerFragment.mediaPlayer.setScale(0.0f);
        vlcPlayerFragment.mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_BEST_FIT);
        vlcPlayerFragment.mediaPlayer.getVLCVout().setWindowSize(vlcPlayerFragment.getResources().getDisplayMetrics().widthPixels, vlcPlayerFragment.getResources().getDisplayMetrics().heightPixels);
    }

    public VideoLayoutListener(VlcPlayerFragment vlcPlayerFragment) {
        this.player = vlcPlayerFragment;
    }
}
