/*
 * Helpers for swapping DRM session references.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSession;

public abstract class DrmSessionUtil {
    /**
     * Acquires the new session before releasing the old one, skips everything when both references
     * are the same object, and skips whichever side is null.
     */
    public static void replaceSession(DrmSession previousSession, DrmSession newSession) {
        if (previousSession != newSession) {
            if (newSession != null) {
                newSession.acquire(null);
            }
            if (previousSession != null) {
                previousSession.release(null);
            }
        }
    }

    public static boolean isReusable(DrmSession drmSession) {
        return false;
    }
}
