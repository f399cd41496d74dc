/*
 * Function type with no parameters whose invoke returns an Object.
 */
package unnamed;

public interface NoArgFunction extends FunctionBase {
    Object invoke();
}
