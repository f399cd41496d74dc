/*
 * Extends FunctionBase with one method that reports how many arguments the function takes.
 */
package unnamed;

public interface ArityAware extends FunctionBase {
   int getArity();
}
