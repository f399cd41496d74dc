/*
 * Guava Supplier bound to a SimpleBasePlayer.State and a boolean. get passes both to one of four
 * static SimpleBasePlayer methods chosen by type and returns that call's result: 0 maps to d0, 1
 * to Q, 2 to s, and any other value to O.
 */
package unnamed;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class StateSupplier implements Supplier {
    public final int type;
    public final SimpleBasePlayer.State state;
    public final boolean flag;

    public StateSupplier(SimpleBasePlayer.State state, boolean flag, int type) {
        this.type = type;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return SimpleBasePlayer.d0(this.state, this.flag);
            case 1:
                return SimpleBasePlayer.Q(this.state, this.flag);
            case 2:
                return SimpleBasePlayer.s(this.state, this.flag);
            default:
                return SimpleBasePlayer.O(this.state, this.flag);
        }
    }
}
