/*
 * Keeps at most one pending value, guarded by a ReentrantLock, on top of ChannelOwner. i offers a
 * value: while the slot is empty it tries to hand the value to a receiver found through j(), and
 * otherwise it stores the value, overwriting any value not yet taken. r takes the stored value and
 * empties the slot, n reports whether the slot is empty, and p empties it. Slot reads and writes
 * happen under the lock; receiver hand-offs and the super call in p run after it is released.
 */
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class LockedValueState extends ChannelOwner {
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Checks.a marks an empty slot: r and p set the slot back to it, and n tests for it.
     */
    public Object value = Checks.a;

    public LockedValueState(IterationStrategy iterationStrategy) {
        super(iterationStrategy);
    }

    @Override
    public final String E() {
        Lock lock = this.lock;
        lock.lock();
        try {
            return "(value=" + this.value + ")";
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Object i(Object obj) {
        ValueChannel valueChannel = null;
        lq uninitialized = Checks.a;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            Object f = f();
            // A non-null result from f() is returned as is, and the value is neither stored nor
            // handed off.
            if (f != null) {
                return f;
            }
            if (this.value == uninitialized) {
                // Receivers are sought only while the slot is empty. A ClosedValue ends the offer
                // at once, and a receiver whose open returns null is passed over for the next one
                // from j().
                while (true) {
                    valueChannel = j();
                    if (valueChannel == null) {
                        break;
                    } else if (valueChannel instanceof ClosedValue) {
                        return valueChannel;
                    } else if (valueChannel.open(obj) != null) {
                        break;
                    }
                }
            }
            if (valueChannel == null) {
                Object obj2 = this.value;
                ClosedException closedException = null;
                // When an untaken value is overwritten and a_2 is set, Checks.b builds an
                // exception from a_2 and the old value, which is thrown only after the new value
                // is stored. For example, offering A then B with no take in between leaves B in
                // the slot and raises for A.
                if (!(obj2 == uninitialized || this.a_2 == null)) {
                    closedException = Checks.b(this.a_2, obj2, null);
                }
                this.value = obj;
                if (closedException == null) {
                    return Checks.A;
                }
                throw closedException;
            }
        } finally {
            reentrantLock.unlock();
        }
        // A waiting receiver was found: hand the value over outside the lock
        valueChannel.write(obj);
        return valueChannel.read();
    }

    @Override
    public final boolean g() {
        return false;
    }

    @Override
    public final boolean h() {
        return false;
    }

    /**
     * Runs the superclass method under the same lock, so it cannot interleave with the locked
     * sections of i, r and p.
     */
    @Override
    public final boolean l(bm receiver) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            return super.l(receiver);
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final boolean m() {
        return false;
    }

    @Override
    public final boolean n() {
        Lock lock = this.lock;
        lock.lock();
        try {
            return this.value == Checks.a;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Clears the slot under the lock, but calls super.p and throws any exception for the discarded
     * value only after unlocking, so super.p runs even when the discarded value produces an
     * exception.
     */
    @Override
    public final void p(boolean z) {
        lq uninitialized = Checks.a;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        ClosedException closedException;
        try {
            Object obj = this.value;
            closedException = null;
            if (!(obj == uninitialized || this.a_2 == null)) {
                closedException = Checks.b(this.a_2, obj, null);
            }
            this.value = uninitialized;
        } finally {
            reentrantLock.unlock();
        }
        super.p(z);
        if (closedException != null) {
            throw closedException;
        }
    }

    /**
     * Takes and clears the stored value; when the slot is empty it returns f()'s non-null result,
     * or Checks.B otherwise, and leaves the slot unchanged.
     */
    @Override
    public final Object r() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            Object obj = this.value;
            lq uninitialized = Checks.a;
            if (obj == uninitialized) {
                Object f = f();
                return f == null ? Checks.B : f;
            }
            this.value = uninitialized;
            return obj;
        } finally {
            reentrantLock.unlock();
        }
    }
}
