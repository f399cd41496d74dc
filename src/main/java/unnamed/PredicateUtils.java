/*
 * Static helpers that combine and negate Predicate objects. The test helpers evaluate predicates
 * directly, while the builders wrap them in CombinedPredicate or PredicateWrapper and use a mode
 * argument to choose the combination.
 */
package unnamed;

import androidx.core.util.Predicate;

public abstract class PredicateUtils {
    public static boolean testOr(final Predicate predicateOne, final Predicate predicateTwo, Object obj) {
        // Short-circuits, so predicateTwo is not tested when predicateOne already returns true.
        return predicateOne.test(obj) || predicateTwo.test(obj);
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean testAnd(final Predicate predicateOne, final Predicate predicateTwo, final Object obj) {
        // predicateTwo is tested only when predicateOne returns true.
        return predicateOne.test(obj) && predicateTwo.test(obj);
    }

    public static boolean areEqual(final Object a, final Object b) {
        boolean result = false;
        // a must not be null, or this throws NullPointerException; b may be null.
        if (a.equals(b)) {
            result = true;
        }
        return result;
    }

    public static Predicate andOf(final Predicate predicateOne, final Predicate predicateTwo) {
        // Only predicateTwo is null-checked. andOf passes mode 1 and orOf passes mode 0 to the
        // same CombinedPredicate class.
        if (predicateTwo == null) {
            throw new NullPointerException();
        }
        return new CombinedPredicate(predicateOne, predicateTwo, 1);
    }

    public static Predicate orOf(final Predicate predicateOne, final Predicate predicateTwo) {
        // Throw a NullPointerException if the second predicate is null
        if (predicateTwo == null) {
            throw new NullPointerException();
        }

        // Combine the two predicates using the "OR" operator
        return new CombinedPredicate(predicateOne, predicateTwo, 0);
    }

    public static Predicate isEqualTo(Object obj) {
        // A null argument gets an IntentSanitizerPredicate with mode 11 instead of a
        // PredicateWrapper around the value.
        return (obj == null ? new IntentSanitizerPredicate(11) : new PredicateWrapper(obj, 0));
    }

    public static Predicate negateOf(final Predicate predicate) {
        // Uses PredicateWrapper mode 1, where isEqualTo uses mode 0; predicate is not null-checked
        // here.
        return new PredicateWrapper(predicate, 1);
    }

    public static boolean testNot(final Predicate predicate,final Object obj) {
        boolean result = true;
        if (!predicate.test(obj)) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public static Predicate notOf(final Predicate predicate) {
        if (predicate == null) {
            throw new NullPointerException();
        }
        // Unlike negateOf, this defers to the predicate's own negate, which for SanitizerPredicate
        // ends in negateOf anyway.
        return predicate.negate();
    }
}
