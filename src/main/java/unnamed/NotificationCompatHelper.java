/*
 * Static one-call wrappers over platform APIs: a path-driven ObjectAnimator, media-style
 * notification settings, a notification's heads-up view, clearing a media session's callback or
 * queue, putting a null bundle string, and turning a view's nested scrolling on or off. Each
 * forwards its arguments as they are and adds no checks, so a null receiver fails inside the call.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Notification;
import android.graphics.Path;
import android.media.session.MediaSession;
import android.os.PersistableBundle;
import android.util.Property;
import android.view.View;
import android.widget.RemoteViews;

public abstract class NotificationCompatHelper {
    public static ObjectAnimator createPathAnimator(Object target, Property property, Path path) {
        // A null TypeConverter means the PointF values along the path are set on the property
        // without conversion.
        return ObjectAnimator.ofObject(target, property, null, path);
    }

    public static void setMediaStyleSession(Notification.MediaStyle style, MediaSession.Token token) {
        style.setMediaSession(token);
    }

    public static void setCompactActions(Notification.MediaStyle style, int[] actions) {
        // The ints are indices of the actions to show in the compact notification layout.
        style.setShowActionsInCompactView(actions);
    }

    public static void setHeadsUpContentView(Notification notification, RemoteViews remoteViews) {
        notification.headsUpContentView = remoteViews;
    }

    public static void clearMediaSessionCallback(MediaSession mediaSession) {
        mediaSession.setCallback(null);
    }

    public static void removeBundleString(PersistableBundle bundle, String key) {
        // Stores a null value under the key instead of removing the key.
        bundle.putString(key, null);
    }

    public static void disableNestedScrolling(View view) {
        view.setNestedScrollingEnabled(false);
    }

    public static void enableNestedScrolling(View view) {
        view.setNestedScrollingEnabled(true);
    }

    public static void clearMediaSessionQueue(MediaSession mediaSession) {
        mediaSession.setQueue(null);
    }
}
