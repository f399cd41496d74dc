/*
 * Forwards the flag to the action builder's setAllowGeneratedReplies, changing that builder in
 * place and returning nothing.
 */
package unnamed;

import android.app.Notification;

public abstract class GeneratedRepliesKt {
    public static void setGeneratedRepliesAllowed(Notification.Action.Builder builder, boolean allowed) {
        builder.setAllowGeneratedReplies(allowed);
    }
}
