/*
 * Turns libVLC media player events into loader visibility, video sizing and numeric playback
 * states for the owning fragment. Opening reports 1, Playing 2, Paused 3, Stopped 4, a non-1
 * videoType end 5, and retries used up 6. Each state goes to owner.callback only when it is
 * non-null. Errors, and stream ends for videoType 1, share restartCount and restartTimer.
 */
package unnamed;

import android.view.View;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.AbstractVLCEvent;

public final class VlcEventListener implements MediaPlayer.EventListener {
    public final VlcPlayerFragment owner;

    @Override
    public final void onEvent(AbstractVLCEvent event) {
        // The type is a libVLC event number; codes not handled below are ignored.
        int type = event.type;
        // The checks are nested ifs. Opening skips every branch and falls through to the end of
        // the method. Vout, EndReached and EncounteredError each get their own branch, and every
        // other type goes to the switch.
        if (type != MediaPlayer.Event.Opening) {
            if (type != MediaPlayer.Event.Vout) {
                // EndReached hides the loader. For videoType 1 it retries like EncounteredError;
                // otherwise it reports state 5.
                if (type == MediaPlayer.Event.EndReached) {
                    owner.loadingIndicator.setVisibility(View.GONE);
                    if (owner.videoType == 1) {
                        // restartCount counts restarts. Starting from 0, five restarts happen
                        // (values 0 to 4) before state 6 is reported.
                        if (owner.restartCount < 5) {
                            owner.restartCount++;
                            // The restart itself is left to restartTimer; this method only counts
                            // the attempt and starts the timer.
                            owner.restartTimer.start();
                            return;
                        }
                        // When the retries are used up and callback is null, the end of stream is
                        // dropped without any state report.
                        if (owner.callback != null) {
                            owner.callback.onPlaybackState(6);
                            return;
                        }
                    } else {
                        owner.loadingIndicator.setVisibility(View.GONE);
                        if (owner.callback != null) {
                            owner.callback.onPlaybackState(5);
                        }
                        // Afterward restartCount is 3. A later EncounteredError then gets two more
                        // restarts, at counts 3 and 4, before state 6 is reported.
                        owner.restartCount = 3;
                        return;
                    }
                    return;
                } else if (type != MediaPlayer.Event.EncounteredError) {
                    switch (type) {
                        case MediaPlayer.Event.Playing: {
                            owner.loadingIndicator.setVisibility(View.GONE);
                            if (owner.callback != null) {
                                owner.callback.onPlaybackState(2);
                            }
                            // The ratio string is width:height from the display metrics, for
                            // example 1920:1080 on a 1920 by 1080 display, so the picture takes
                            // the display's shape. setScale(0) lets libVLC fit the video to its
                            // surface.
                            owner.mediaPlayer.setAspectRatio(owner.getResources().getDisplayMetrics().widthPixels + ":" + owner.getResources().getDisplayMetrics().heightPixels);
                            owner.mediaPlayer.setScale(0.0F);
                            return;
                        }
                        // Paused and Stopped only hide the loader and report states 3 and 4.
                        case MediaPlayer.Event.Paused: {
                            owner.loadingIndicator.setVisibility(View.GONE);
                            if (owner.callback != null) {
                                owner.callback.onPlaybackState(3);
                                return;
                            }
                            return;
                        }
                        case MediaPlayer.Event.Stopped: {
                            owner.loadingIndicator.setVisibility(View.GONE);
                            if (owner.callback != null) {
                                owner.callback.onPlaybackState(4);
                                return;
                            }
                            return;
                        }
                        default:
                            return;
                    }
                } else {
                    // EncounteredError uses the same retry budget as EndReached with videoType 1.
                    owner.loadingIndicator.setVisibility(View.GONE);
                    if (owner.restartCount < 5) {
                        owner.restartCount++;
                        owner.restartTimer.start();
                        return;
                    }
                    // As with EndReached, a null callback means state 6 is never reported once
                    // retries run out.
                    if (owner.callback != null) {
                        owner.callback.onPlaybackState(6);
                        return;
                    }
                    return;
                }
            } else {
                // Vout reapplies the screen aspect ratio, as Playing does.
                owner.mediaPlayer.setAspectRatio(owner.getResources().getDisplayMetrics().widthPixels + ":" + owner.getResources().getDisplayMetrics().heightPixels);
                owner.mediaPlayer.setScale(0.0F);
                return;
            }
        }
        // Reached only for Opening. It shows the loading indicator and reports state 1.
        owner.loadingIndicator.setVisibility(View.VISIBLE);
        if (owner.callback != null) {
            owner.callback.onPlaybackState(1);
        }
    }

    /**
     * The fragment supplies every view, counter, timer, player and callback that onEvent reads or
     * changes.
     */
    public VlcEventListener(VlcPlayerFragment owner) {
        this.owner = owner;
    }
}
