/*
 * Combines predicates under a mode fixed at construction. Mode 0 passes both to
 * PredicateUtils.testOr, mode 1 to PredicateUtils.testAnd, and the class constructor sets mode 2,
 * which hands the class and the predicate to IntentSanitizer.Builder.j. and, or and negate ignore
 * the mode and wrap this object through PredicateUtils.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class CombinedPredicate implements Predicate {
	public final int mode;
	public final Predicate first;
	/**
	 * Holds a Predicate in modes 0 and 1 and a Class in mode 2; test casts it to match, so a wrong
	 * type throws ClassCastException.
	 */
	public final Object second;

	/**
	 * Any mode other than 0 or 1 given here reaches the default branch of test, which casts second
	 * to Class.
	 */
	public CombinedPredicate(Predicate first, Predicate second, int mode) {
		this.mode = mode;
		this.first = first;
		this.second = second;
	}

    @Override
    public final Predicate and(Predicate other) {
        switch (mode) {
            case 0:

                return PredicateUtils.andOf(this,other);
            case 1:
                return PredicateUtils.andOf(this,other);
            default:
                return PredicateUtils.andOf(this,other);
        }
    }
	@Override
	public final boolean test(Object t) {
		int mode = this.mode;
		Predicate first = this.first;
		Object second = this.second;
		switch (mode) {
			case 0:
				return PredicateUtils.testOr(first, (Predicate) second, t);
			case 1:
				return PredicateUtils.testAnd(first, (Predicate) second, t);
			default:
				return IntentSanitizer.Builder.j((Class) second, first, t);
		}
	}

    @Override
    public final Predicate negate() {
        switch (mode) {
            case 0:
                return PredicateUtils.negateOf(this);
            case 1:
                return PredicateUtils.negateOf(this);
            default:
                return PredicateUtils.negateOf(this);
        }
    }

    @Override
    public final Predicate or(Predicate other) {
        switch (mode) {
            case 0:
                return PredicateUtils.orOf(this,other);
            case 1:
                return PredicateUtils.orOf(this,other);
            default:
                return PredicateUtils.orOf(this,other);
        }
    }

    public CombinedPredicate(Class cls, Predicate another) {
        mode = 2;
        second = cls;
        first = another;
    }
}
