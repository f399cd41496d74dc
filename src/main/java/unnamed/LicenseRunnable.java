/*
 * Defers one of three static OfflineLicenseHelper calls until the runnable is run. Each call
 * receives the session, helper and future captured at construction. The caller keeps the same
 * SettableFuture to observe the outcome.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.common.util.concurrent.SettableFuture;

public final class LicenseRunnable implements Runnable {
    /**
     * The three-argument constructor sets 0, and the four-argument one takes the value from the
     * caller. Value 0 selects B, 1 selects c, and any other value selects b.
     */
    public final int kind;
    public final OfflineLicenseHelper helper;
    public final DrmSession session;
    public final SettableFuture future;

    public LicenseRunnable(DrmSession drmSession, OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture) {
        this.kind = 0;
        this.helper = offlineLicenseHelper;
        this.session = drmSession;
        this.future = settableFuture;
    }

    public LicenseRunnable(OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture, DrmSession drmSession, int i) {
        this.kind = i;
        this.helper = offlineLicenseHelper;
        this.future = settableFuture;
        this.session = drmSession;
    }

    @Override
    public final void run() {
        int i = this.kind;
        OfflineLicenseHelper offlineLicenseHelper = this.helper;
        SettableFuture settableFuture = this.future;
        DrmSession drmSession = this.session;
        switch (i) {
            case 0:
                // Every call receives its arguments in the order session, helper, future, whatever
                // order the constructors took them in.
                OfflineLicenseHelper.B(drmSession, offlineLicenseHelper, settableFuture);
                return;
            case 1:
                OfflineLicenseHelper.c(drmSession, offlineLicenseHelper, settableFuture);
                return;
            default:
                OfflineLicenseHelper.b(drmSession, offlineLicenseHelper, settableFuture);
                return;
        }
    }
}
