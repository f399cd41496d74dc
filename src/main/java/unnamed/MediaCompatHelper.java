/*
 * Static helpers that detach a RemoteControlClient's playback-position listener and test whether a
 * throwable is a NotProvisionedException.
 */
package unnamed;

import android.media.NotProvisionedException;
import android.media.RemoteControlClient;

public abstract class MediaCompatHelper {
    public static void clearPlaybackPositionListener(RemoteControlClient remoteControlClient) {
        remoteControlClient.setPlaybackPositionUpdateListener(null);
    }

    public static boolean isNotProvisioned(Throwable e) {
        return e instanceof NotProvisionedException;
    }
}
