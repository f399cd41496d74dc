/*
 * A context entry that also serves as a one-element context under the key fixed at construction.
 * fold calls the operation exactly once, with the initial value and this element. plus hands the
 * merge to ContextDefaults.plus, while get and minusKey pass this element to Checks helpers.
 */
package unnamed;

public abstract class AbstractContextElement implements ContextElement {
    private final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, TwoArgFunction operation) {
        Checks.checkNotNullParameter(operation, "operation");
        return (R) operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        Checks.checkNotNullParameter(coroutineContext, "context");
        return ContextDefaults.plus(this, coroutineContext);
    }

    @Override
    public ContextElement get(ContextKey contextKey) {
        return Checks.getElement(this, contextKey);
    }

    @Override
    public ContextKey getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(ContextKey contextKey) {
        return Checks.minusKeyElement(this, contextKey);
    }
}
