/*
 * An abstract transformer whose toString gives the simple class name, then "@", then
 * Checks.hexAddress of the instance.
 */
package unnamed;

public abstract class IdentifiableObject {
    public abstract Object transform(Object obj);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "@" + Checks.hexAddress(this);
    }
}
