/*
 * Lazily maps each element of the source iterator through the owning mapped iterable's transform,
 * applying it once per call to next, and refuses removal as a read-only view.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingIterator implements Iterator, ReadOnlyMarker {
    public final Iterator iterator;
    public final MappedIterable mapped;

    public TransformingIterator(MappedIterable transforming) {
        this.mapped = transforming;
        // The source is cast to ElementSource, and its iterator is taken once, at construction.
        this.iterator = ((ElementSource) transforming.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.mapped.transform.invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
