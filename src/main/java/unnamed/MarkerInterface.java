/*
 * Adds no members. It only marks a type as a ReflectedFunction.
 */
package unnamed;

public interface MarkerInterface extends ReflectedFunction {
}
