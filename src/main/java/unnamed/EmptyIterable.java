/*
 * Stateless singleton source that always returns the shared EmptyIterator.INSTANCE as its
 * iterator.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements ElementSource {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
