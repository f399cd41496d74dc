/*
 * Pairs an element source with a predicate and a keep flag; every iterator() call builds a new
 * ChainedIterator over this object.
 */
package unnamed;

import java.util.Iterator;

public final class ChainedIterable
implements ElementSource {
    public final ElementSource source;
    public final boolean keepMatches;
    public final IterationStrategy predicate;

    public ChainedIterable(ElementProvider elementProvider) {
        // Only the source varies; keepMatches is always false here.
        IterationStrategy iterationStrategy = FilterFunction.IS_NULL;
        this.source = elementProvider;
        this.keepMatches = false;
        this.predicate = iterationStrategy;
    }

    @Override
    public final Iterator iterator() {
        return new ChainedIterator(this);
    }
}
