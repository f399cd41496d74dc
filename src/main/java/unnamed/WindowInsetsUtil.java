/*
 * Static wrappers around platform window-inset calls. Two build an inset set with one side forced
 * to zero, one passes insets to a listener, one dispatches them through a view, and one removes a
 * view's inset listener.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsUtil {
    public static WindowInsets replaceInsetsNoRight(WindowInsets windowInsets, int left, int top, int bottom) {
        // replaceSystemWindowInsets returns a new WindowInsets and leaves the input unchanged, so
        // callers must use the return value.
        return windowInsets.replaceSystemWindowInsets(left, top, 0, bottom);
    }

    public static void applyInsets(View.OnApplyWindowInsetsListener onApplyWindowInsetsListener, View view, WindowInsets windowInsets) {
        onApplyWindowInsetsListener.onApplyWindowInsets(view, windowInsets);
    }

    public static void dispatchInsets(View view, WindowInsets windowInsets) {
        view.dispatchApplyWindowInsets(windowInsets);
    }

    public static WindowInsets replaceInsetsNoLeft(WindowInsets windowInsets, int top, int right, int bottom) {
        // Mirror of the method above, with the left inset zeroed instead of the right.
        return windowInsets.replaceSystemWindowInsets(0, top, right, bottom);
    }

    public static void clearInsetsListener(View view) {
        // Null removes the custom listener, so the view goes back to its own inset handling.
        view.setOnApplyWindowInsetsListener(null);
    }
}
