/*
 * Declares an interface that extends FunctionBase and adds no methods.
 */
package unnamed;

public interface FunctionMarker
extends FunctionBase {
}
