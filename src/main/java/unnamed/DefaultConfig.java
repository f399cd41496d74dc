/*
 * Declares no members of its own; its constructor passes InterceptorKey.INSTANCE and
 * FilterFunction.CAST_T5 to AbstractContextKey.
 */
package unnamed;

public final class DefaultConfig extends AbstractContextKey {
    public DefaultConfig() {
        super(InterceptorKey.INSTANCE, FilterFunction.CAST_T5);
    }
}
