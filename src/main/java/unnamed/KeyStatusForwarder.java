/*
 * Adapts the platform MediaDrm key-status callback to ExoPlayer's listener. Each event is passed
 * unchanged, with the FrameworkMediaDrm and the ExoMediaDrm listener captured at construction, to
 * the static FrameworkMediaDrm.a.
 */
package unnamed;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import java.util.List;

public final class KeyStatusForwarder implements MediaDrm.OnKeyStatusChangeListener {
   public final ExoMediaDrm.OnKeyStatusChangeListener listener;
   public final FrameworkMediaDrm mediaDrm;

   public KeyStatusForwarder(FrameworkMediaDrm mediaDrm, ExoMediaDrm.OnKeyStatusChangeListener listener) {
      this.mediaDrm = mediaDrm;
      this.listener = listener;
   }

   public final void onKeyStatusChange(MediaDrm drm, byte[] sessionId, List keyInfo, boolean hasNewUsableKey) {
      FrameworkMediaDrm.a(this.mediaDrm, this.listener, drm, sessionId, keyInfo, hasNewUsableKey);
   }
}
