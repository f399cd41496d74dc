/*
 * Passes each accepted String to IntentSanitizer.A in mode 0 or to IntentSanitizer.a in any other
 * mode; an argument that is not a String throws ClassCastException.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class SanitizerConsumer implements Consumer {
    public final int mode;

    public SanitizerConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        if (mode == 0) {
            IntentSanitizer.A((String) obj);
        } else {
            IntentSanitizer.a((String) obj);
            return;
        }
    }
}
