/*
 * Implements libvlc's MediaPlayer.EventListener with an empty onEvent, so every event it receives
 * is dropped.
 */
package unnamed;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.AbstractVLCEvent;

/**
 * Receives libvlc events and ignores them.
 */
public final class NoOpVlcEventListener implements MediaPlayer.EventListener {
    @Override
    public final void onEvent(AbstractVLCEvent event) {
    }
}
