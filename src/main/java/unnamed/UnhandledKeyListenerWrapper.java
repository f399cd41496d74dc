/*
 * Adapts the androidx compat unhandled-key listener to the platform
 * View.OnUnhandledKeyEventListener by forwarding each event and returning the compat listener's
 * answer as whether the event was consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class UnhandledKeyListenerWrapper implements View.OnUnhandledKeyEventListener {
    public final ViewCompat.OnUnhandledKeyEventListenerCompat listener;

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        return listener.onUnhandledKeyEvent(view, keyEvent);
    }

    public UnhandledKeyListenerWrapper(ViewCompat.OnUnhandledKeyEventListenerCompat listener) {
        this.listener = listener;
    }
}
