/*
 * Each method passes its flag straight to one Notification builder setter; it changes the given
 * builder in place and returns nothing.
 */
package unnamed;

import android.app.Notification;

public abstract class ContextualActionsKt {
    public static void setActionContextual(Notification.Action.Builder builder, boolean contextual) {
        builder.setContextual(contextual);
    }

    public static void setSystemContextualActions(Notification.Builder builder, boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }
}
