package unnamed;

import android.view.View;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.AbstractVLCEvent;

public final class VlcEventListener implements MediaPlayer.EventListener {
    public final VlcPlayerFragment owner;

    @Override
    public final void onEvent(AbstractVLCEvent abstractVLCEvent) {
        // The type is a raw libVLC event number; codes not handled below are ignored.
        int i = ((MediaPlayer.Event) abstractVLCEvent).type;
        VlcPlayerFragment owner = this.owner;
        if (i != 258) {
            if (i != 269) {
                // Event 265 hides the loader. For mediaIndex 1 it retries like event 266;
                // otherwise it reports state 5.
                if (i == 265) {
                    owner.loadingIndicator.setVisibility(View.GONE);
                    if (owner.mediaIndex == 1) {
                        int retries = owner.pendingFlags;
                        // pendingFlags counts restarts. Starting from 0, five restarts happen
                        // (values 0 to 4) before state 6 is reported.
                        if (retries < 5) {
                            owner.pendingFlags = retries + 1;
                            owner.progressTimer.start();
                            return;
                        }
                        PlayerCallback callback = owner.callback;
                        if (callback != null) {
                            ((PlayerStateListener) callback).onPlaybackState(6);
                            return;
                        }
                    } else {
                        owner.loadingIndicator.setVisibility(View.GONE);
                        PlayerCallback callback = owner.callback;
                        if (callback != null) {
                            ((PlayerStateListener) callback).onPlaybackState(5);
                        }
                        // Setting 3 leaves a later error only two restarts before state 6.
                        owner.pendingFlags = 3;
                        return;
                    }
                    return;
                } else if (i != 266) {
                    switch (i) {
                        case 260: {
                            owner.loadingIndicator.setVisibility(View.GONE);
                            PlayerCallback callback = owner.callback;
                            if (callback != null) {
                                ((PlayerStateListener) callback).onPlaybackState(2);
                            }
                            // The aspect ratio is the screen size, e.g. "1920:1080" for a
                            // 1920x1080 display; scale 0 lets libVLC fit the video.
                            owner.mediaPlayer.setAspectRatio(owner.getResources().getDisplayMetrics().widthPixels + ":" + owner.getResources().getDisplayMetrics().heightPixels);
                            owner.mediaPlayer.setScale(0.0F);
                            return;
                        }
                        // Events 261 and 262 only hide the loader and report states 3 and 4.
                        case 261: {
                            owner.loadingIndicator.setVisibility(View.GONE);
                            PlayerCallback callback = owner.callback;
                            if (callback != null) {
                                ((PlayerStateListener) callback).onPlaybackState(3);
                                return;
                            }
                            return;
                        }
                        case 262: {
                            owner.loadingIndicator.setVisibility(View.GONE);
                            PlayerCallback callback = owner.callback;
                            if (callback != null) {
                                ((PlayerStateListener) callback).onPlaybackState(4);
                                return;
                            }
                            return;
                        }
                        default:
                            return;
                    }
                } else {
                    // Event 266 uses the same retry budget as event 265 with mediaIndex 1.
                    owner.loadingIndicator.setVisibility(View.GONE);
                    int retries = owner.pendingFlags;
                    if (retries < 5) {
                        owner.pendingFlags = retries + 1;
                        owner.progressTimer.start();
                        return;
                    }
                    PlayerCallback callback = owner.callback;
                    if (callback != null) {
                        ((PlayerStateListener) callback).onPlaybackState(6);
                        return;
                    }
                    return;
                }
            } else {
                // Event 269 reapplies the screen aspect ratio, as event 260 does.
                owner.mediaPlayer.setAspectRatio(owner.getResources().getDisplayMetrics().widthPixels + ":" + owner.getResources().getDisplayMetrics().heightPixels);
                owner.mediaPlayer.setScale(0.0F);
                return;
            }
        }
        // Reached only for event 258. It shows the loading indicator and reports state 1.
        owner.loadingIndicator.setVisibility(View.VISIBLE);
        PlayerCallback callback = owner.callback;
        if (callback != null) {
            ((PlayerStateListener) callback).onPlaybackState(1);
        }
    }

    public VlcEventListener(VlcPlayerFragment vlcPlayerFragment) {
        this.owner = vlcPlayerFragment;
    }
}
