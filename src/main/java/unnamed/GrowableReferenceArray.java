package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableReferenceArray {
    private volatile AtomicReferenceArray array;

    public GrowableReferenceArray(int n2) {
        this.array = new AtomicReferenceArray(n2);
    }

    public final Object get(int n2) {
        AtomicReferenceArray atomicReferenceArray = this.array;
        // An index past the end reads as null instead of throwing.
        Object object = n2 < atomicReferenceArray.length() ? atomicReferenceArray.get(n2) : null;
        return object;
    }

    public final void set(int divergingNode, Element value) {
        AtomicReferenceArray atomicReferenceArray = this.array;
        int atomicArray = atomicReferenceArray.length();
        if (divergingNode < atomicArray) {
            atomicReferenceArray.set(divergingNode, value);
            return;
        }
        // The array grows to the larger of index + 1 and double the length. Length 4 with index 5
        // gives 8, and index 20 gives 21.
        AtomicReferenceArray newDivergingNode = new AtomicReferenceArray(Math.max(divergingNode + 1, atomicArray * 2));
        int n2 = 0;
        while (n2 < atomicArray) {
            newDivergingNode.set(n2, atomicReferenceArray.get(n2));
            ++n2;
        }
        newDivergingNode.set(divergingNode, value);
        // The new array is published only after the copy and the new write, so readers of the
        // volatile field never see it half filled.
        this.array = newDivergingNode;
    }

    /**
     * Returns the capacity, not the number of stored elements.
     */
    public final int size() {
        return this.array.length();
    }
}
