package unnamed;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.AbstractVLCEvent;

/**
 * Receives libvlc events and casts each one to MediaPlayer.Event.
 */
public final class VlcEventListener2 implements MediaPlayer.EventListener {
    @Override
    public final void onEvent(AbstractVLCEvent event) {
        MediaPlayer.Event mediaEvent = (MediaPlayer.Event) event;
    }
}
