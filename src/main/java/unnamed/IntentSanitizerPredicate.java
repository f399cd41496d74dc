/*
 * Predicate whose kind, 0 to 10 or anything else, picks which IntentSanitizer.Builder check test
 * runs. The tested value is cast to the type that check takes, and any other kind tests for null
 * through PredicateUtils.isNull. and, or and negate never depend on kind. They wrap this instance
 * with PredicateUtils combinators, so a combined predicate still dispatches on this instance's
 * kind when tested.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerPredicate implements Predicate {
   /**
    * Fixed at construction. The value passed to test must be a String for kinds 2, 4, 5 and 6, a
    * Uri for 3 and 8, a ComponentName for 7 and 10, and a ClipData for 9. Kinds 0, 1 and the
    * default accept any object.
    */
   public final int kind;

   public IntentSanitizerPredicate(int kind) {
      this.kind = kind;
   }

   /**
    * Every branch is identical. The result evaluates this predicate together with other through
    * PredicateUtils.andOf.
    */
   public final Predicate and(Predicate other) {
      switch(this.kind) {
      case 0:
         return PredicateUtils.andOf(this, other);
      case 1:
         return PredicateUtils.andOf(this, other);
      case 2:
         return PredicateUtils.andOf(this, other);
      case 3:
         return PredicateUtils.andOf(this, other);
      case 4:
         return PredicateUtils.andOf(this, other);
      case 5:
         return PredicateUtils.andOf(this, other);
      case 6:
         return PredicateUtils.andOf(this, other);
      case 7:
         return PredicateUtils.andOf(this, other);
      case 8:
         return PredicateUtils.andOf(this, other);
      case 9:
         return PredicateUtils.andOf(this, other);
      case 10:
         return PredicateUtils.andOf(this, other);
      default:
         return PredicateUtils.andOf(this, other);
      }
   }

   /**
    * Every branch is identical and wraps this instance with PredicateUtils.negateOf.
    */
   public final Predicate negate() {
      switch(this.kind) {
      case 0:
         return PredicateUtils.negateOf(this);
      case 1:
         return PredicateUtils.negateOf(this);
      case 2:
         return PredicateUtils.negateOf(this);
      case 3:
         return PredicateUtils.negateOf(this);
      case 4:
         return PredicateUtils.negateOf(this);
      case 5:
         return PredicateUtils.negateOf(this);
      case 6:
         return PredicateUtils.negateOf(this);
      case 7:
         return PredicateUtils.negateOf(this);
      case 8:
         return PredicateUtils.negateOf(this);
      case 9:
         return PredicateUtils.negateOf(this);
      case 10:
         return PredicateUtils.negateOf(this);
      default:
         return PredicateUtils.negateOf(this);
      }
   }

   /**
    * Every branch is identical and combines this instance with other through PredicateUtils.orOf.
    */
   public final Predicate or(Predicate other) {
      switch(this.kind) {
      case 0:
         return PredicateUtils.orOf(this, other);
      case 1:
         return PredicateUtils.orOf(this, other);
      case 2:
         return PredicateUtils.orOf(this, other);
      case 3:
         return PredicateUtils.orOf(this, other);
      case 4:
         return PredicateUtils.orOf(this, other);
      case 5:
         return PredicateUtils.orOf(this, other);
      case 6:
         return PredicateUtils.orOf(this, other);
      case 7:
         return PredicateUtils.orOf(this, other);
      case 8:
         return PredicateUtils.orOf(this, other);
      case 9:
         return PredicateUtils.orOf(this, other);
      case 10:
         return PredicateUtils.orOf(this, other);
      default:
         return PredicateUtils.orOf(this, other);
      }
   }

   /**
    * A value of the wrong type for the kind throws ClassCastException before any check runs. For
    * example, kind 3 given a String fails at the cast to Uri.
    */
   public final boolean test(Object value) {
      switch(this.kind) {
      case 0:
         // Kinds 0 and 1 pass the value on uncast.
         return IntentSanitizer.Builder.C(value);
      case 1:
         return IntentSanitizer.Builder.F(value);
      case 2:
         return IntentSanitizer.Builder.c((String)value);
      case 3:
         return IntentSanitizer.Builder.e((Uri)value);
      case 4:
         return IntentSanitizer.Builder.a((String)value);
      case 5:
         return IntentSanitizer.Builder.E((String)value);
      case 6:
         return IntentSanitizer.Builder.D((String)value);
      case 7:
         return IntentSanitizer.Builder.i((ComponentName)value);
      case 8:
         return IntentSanitizer.Builder.A((Uri)value);
      case 9:
         return IntentSanitizer.Builder.k((ClipData)value);
      case 10:
         return IntentSanitizer.Builder.B((ComponentName)value);
      default:
         // Any kind outside 0 to 10, such as -1 or 11, takes this null test.
         return PredicateUtils.isNull(value);
      }
   }
}
