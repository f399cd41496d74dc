/*
 * Closed integer range with step 1 from first to last inclusive, where first greater than last
 * means empty; equality and hashing treat all empty ranges as one value.
 */
package unnamed;

public final class IntRange extends SteppedIntRange implements BoundedRange {
    /**
     * 1..0 is empty because first is greater than last.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int first, int last) {
        super(first, last, 1);
    }

    @Override
    public final Comparable getEndInclusive() {
        return Integer.valueOf(last);
    }

    @Override
    public final Comparable getStart() {
        return Integer.valueOf(first);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds, so 5..2 equals 1..0; otherwise
            // both bounds must match.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntRange intRange = (IntRange) obj;
                if (!(first == intRange.first && last == intRange.last)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // Keeps hashCode consistent with equals: every empty range gets the same hash.
            return -1;
        }
        // For example, 2..5 hashes to 2 * 31 + 5 = 67.
        return first * 31 + last;
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }
}
