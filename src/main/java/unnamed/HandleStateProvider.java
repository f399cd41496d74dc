/*
 * Lets a SavedStateHandle supply its bundle to a SavedStateRegistry.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class HandleStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final SavedStateHandle handle;

    public HandleStateProvider(SavedStateHandle savedStateHandle, int kind) {
        this.kind = kind;
        this.handle = savedStateHandle;
    }

    @Override
    public final Bundle saveState() {
        SavedStateHandle savedStateHandle = this.handle;
        // Both branches make the same call, SavedStateHandle.a, so the kind given to the
        // constructor does not change the bundle returned.
        switch (kind) {
            case 0:
                return SavedStateHandle.a(savedStateHandle);
            default:
                return SavedStateHandle.a(savedStateHandle);
        }
    }
}
