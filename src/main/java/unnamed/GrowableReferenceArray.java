/*
 * Keeps elements in a volatile AtomicReferenceArray that set swaps for a larger copy once an index
 * passes its end; get returns null past the end.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableReferenceArray {
    private volatile AtomicReferenceArray array;

    public GrowableReferenceArray(int initialLength) {
        this.array = new AtomicReferenceArray(initialLength);
    }

    public final Object get(int index) {
        AtomicReferenceArray atomicReferenceArray = this.array;
        return index < atomicReferenceArray.length() ? atomicReferenceArray.get(index) : null;
    }

    public final void set(int index, Element value) {
        AtomicReferenceArray atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (index < length) {
            atomicReferenceArray.set(index, value);
            return;
        }
        // The new length is the larger of index + 1 and twice the old, so length 4 grows to 8 for
        // index 5 but to 21 for index 20.
        AtomicReferenceArray newArray = new AtomicReferenceArray(Math.max(index + 1, length * 2));
        int i = 0;
        while (i < length) {
            newArray.set(i, atomicReferenceArray.get(i));
            ++i;
        }
        newArray.set(index, value);
        this.array = newArray;
    }

    public final int size() {
        // Reports capacity, not how many slots hold a value.
        return this.array.length();
    }
}
