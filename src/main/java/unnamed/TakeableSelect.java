/*
 * Abstract node with a volatile isTaken flag used through takenUpdater. The updater finds the
 * field by name and needs a volatile int, so renaming or retyping it fails when the class
 * initializes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class TakeableSelect extends Node implements NodeHandle {
    public abstract void notifyCompletion();
    public abstract boolean tryTake();
    public static final AtomicIntegerFieldUpdater takenUpdater = AtomicIntegerFieldUpdater.newUpdater(TakeableSelect.class, "isTaken");
    public final Object reference = null;
    private volatile int isTaken = 0;
}
