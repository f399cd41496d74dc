/*
 * Predicate whose kind picks the test. Kind 0 compares target with the value through
 * PredicateUtils.areEqual. Any other kind casts target to a Predicate and passes it with the value
 * to PredicateUtils.testNot.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class PredicateWrapper implements Predicate {
   public final int kind;
   public final Object target;

   public PredicateWrapper(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Both branches are identical, and the same holds for negate and or. Each wraps this instance
    * with a PredicateUtils combinator whatever its kind.
    */
   public final Predicate and(Predicate other) {
      switch(this.kind) {
      case 0:
         return PredicateUtils.andOf(this, other);
      default:
         return PredicateUtils.andOf(this, other);
      }
   }

   public final Predicate negate() {
      switch(this.kind) {
      case 0:
         return PredicateUtils.negateOf(this);
      default:
         return PredicateUtils.negateOf(this);
      }
   }

   public final Predicate or(Predicate other) {
      switch(this.kind) {
      case 0:
         return PredicateUtils.orOf(this, other);
      default:
         return PredicateUtils.orOf(this, other);
      }
   }

   public final boolean test(Object value) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         return PredicateUtils.areEqual(target, value);
      default:
         // For kinds other than 0, a target that is not a Predicate throws ClassCastException
         // here.
         return PredicateUtils.testNot((Predicate)target, value);
      }
   }
}
