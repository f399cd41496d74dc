/*
 * Forwards each lifecycle event to one of two static handlers chosen by kind: 0 calls
 * NavController.a, any other value SavedStateRegistry.a, passing the target cast to that class
 * along with the owner and event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.savedstate.SavedStateRegistry;

public final class LifecycleObserverAdapter
implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    /**
     * The target must match the kind, or the cast in onStateChanged throws ClassCastException.
     */
    public LifecycleObserverAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            default: {
                SavedStateRegistry.a((SavedStateRegistry)this.target, lifecycleOwner, event);
                return;
            }
            case 0: 
        }
        NavController.a((NavController)this.target, lifecycleOwner, event);
    }
}
