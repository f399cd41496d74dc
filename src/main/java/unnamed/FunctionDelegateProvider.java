/*
 * Declares one accessor that returns a FunctionBase.
 */
package unnamed;

public interface FunctionDelegateProvider {
    FunctionBase getFunctionDelegate();
}
