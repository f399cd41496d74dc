/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once, at class load, and
 * keeps it for reflective calls.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ScheduledExecutorCompat {
    public static final Method removeOnCancelMethod;

    static {
        Method method = null;
        // Catching Throwable means no lookup failure stops class initialization; in that case
        // removeOnCancelMethod stays null.
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
        }
        catch (Throwable unused) {
        }
        removeOnCancelMethod = method;
    }
}
