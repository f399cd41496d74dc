/*
 * Static helpers for a setup without DRM: they hand out the library's DRM_UNSUPPORTED manager and
 * its EMPTY session reference, while prepare and release do nothing.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;

public abstract class DrmSessionUtils {
    static {
        DrmSessionManager drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
    }

    public static DrmSessionManager getUnsupported() {
        return DrmSessionManager.DRM_UNSUPPORTED;
    }

    public static DrmSessionManager.DrmSessionReference acquireSession(DrmSessionManager drmSessionManager,
            DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        // All three arguments are ignored; every call returns the same shared EMPTY reference,
        // whatever the format.
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }

    public static void prepare(DrmSessionManager drmSessionManager) {
    }

    public static void release(DrmSessionManager drmSessionManager) {
    }
}
