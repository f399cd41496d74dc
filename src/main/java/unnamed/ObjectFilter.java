/*
 * Interface combining Predicate2 and Filterable under a single test method on objects.
 */
package unnamed;

public interface ObjectFilter extends Predicate2, Filterable {
    boolean test(Object obj);
}
