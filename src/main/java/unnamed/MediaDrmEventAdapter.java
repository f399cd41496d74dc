/*
 * Adapts the platform MediaDrm event callback to ExoPlayer's listener type by passing every event,
 * with its session id, codes and data, to a static method on FrameworkMediaDrm along with the
 * stored drm object and listener.
 */
package unnamed;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

public final class MediaDrmEventAdapter implements MediaDrm.OnEventListener {
    public final ExoMediaDrm.OnEventListener listener;

    public final FrameworkMediaDrm frameworkDrm;

    public MediaDrmEventAdapter(FrameworkMediaDrm frameworkMediaDrm, ExoMediaDrm.OnEventListener eventListener) {
        this.frameworkDrm = frameworkMediaDrm;
        this.listener = eventListener;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        FrameworkMediaDrm.b(this.frameworkDrm, this.listener, mediaDrm, sessionId, event, extra, data);
    }
}
