/*
 * Declares an interface that extends ObserverBase and adds no methods.
 */
package unnamed;

public interface NavigationListener extends ObserverBase {
}
