/*
 * A key that wraps a base key together with a cast function.
 */
package unnamed;

public abstract class AbstractContextKey implements ContextKey {
    public final ContextKey key;

    public final IterationStrategy handler;

    public AbstractContextKey(ContextKey baseKey, FilterFunction castFunction) {
        Checks.checkNotNullParameter(baseKey, "baseKey");
        this.handler = castFunction;
        // Unwrapping keeps key free of nested wrappers: if B wraps A and A wraps root R, B.key is
        // R.
        this.key = baseKey instanceof AbstractContextKey ? ((AbstractContextKey) baseKey).key : baseKey;
    }
}
