package unnamed;

import com.google.android.exoplayer2.drm.DrmSession;

public abstract class DrmSessionUtil {
    /**
     * Acquiring before releasing keeps a shared session alive through the swap; either side may be
     * null.
     */
    public static void replaceSession(DrmSession drmSession, DrmSession drmSession2) {
        if (drmSession != drmSession2) {
            if (drmSession2 != null) {
                drmSession2.acquire(null);
            }
            if (drmSession != null) {
                drmSession.release(null);
            }
        }
    }

    public static boolean isReusable(DrmSession drmSession) {
        return false;
    }
}
