/*
 * A Predicate bound to one string, with mode choosing the test applied to its input. Modes 1, 2, 4
 * and 5 compare an input string for equality. Modes 0, 3 and 7, and any unlisted value, pass a Uri
 * input to IntentSanitizer.Builder checks, while mode 6 passes a ComponentName. and, or and negate
 * give the same result for every mode by delegating to PredicateUtils.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SanitizerPredicate implements Predicate {
    public SanitizerPredicate(String string, int mode){
        this.mode=mode;
        this.string=string;
    }
    public final int mode;
    public final String string;
    @Override
    public final boolean test(Object obj){
        // The input's type must match the mode, or the cast throws ClassCastException, and the
        // bound string must not be null. In the equality modes a null input gives false, so string
        // "video" in mode 1 tests true only for "video".
        return this.mode==0 ? IntentSanitizer.Builder.d((Uri)obj,this.string) : this.mode==1 ? this.string.equals((String)obj) : this.mode==2 ? this.string.equals((String)obj) : this.mode==3 ? IntentSanitizer.Builder.h((Uri)obj,this.string) : this.mode==4 ? this.string.equals((String)obj) : this.mode==5 ? this.string.equals((String)obj) : this.mode==6 ? IntentSanitizer.Builder.g(this.string,(ComponentName)obj) : this.mode==7 ? IntentSanitizer.Builder.f((Uri)obj,this.string) : IntentSanitizer.Builder.b((Uri)obj,this.string);
    }
    @Override
    public final Predicate and(Predicate predicate) {
        // Every branch makes the same call, so and behaves the same for all modes; a null argument
        // makes PredicateUtils.andOf throw NullPointerException.
        return this.mode==0 ? PredicateUtils.andOf(this,predicate) : this.mode==1 ? PredicateUtils.andOf(this,predicate) : this.mode==2 ? PredicateUtils.andOf(this,predicate) : this.mode==3 ? PredicateUtils.andOf(this,predicate) : this.mode==4 ? PredicateUtils.andOf(this,predicate) : this.mode==5 ? PredicateUtils.andOf(this,predicate) : this.mode==6 ? PredicateUtils.andOf(this,predicate) : this.mode==7 ? PredicateUtils.andOf(this,predicate) : PredicateUtils.andOf(this,predicate);
        
    }
    @Override
    public final Predicate negate() {
        // Each mode wraps this predicate in PredicateWrapper mode 1 through negateOf.
        return this.mode==0 ? PredicateUtils.negateOf(this) : this.mode==1 ? PredicateUtils.negateOf(this) : this.mode==2 ? PredicateUtils.negateOf(this) : this.mode==3 ? PredicateUtils.negateOf(this) : this.mode==4 ? PredicateUtils.negateOf(this) : this.mode==5 ? PredicateUtils.negateOf(this) : this.mode==6 ? PredicateUtils.negateOf(this) : this.mode==7 ? PredicateUtils.negateOf(this) : PredicateUtils.negateOf(this);
        
    }
    @Override
    public final Predicate or(Predicate predicate) {
        // As with and, a null argument makes orOf throw NullPointerException.
        return this.mode==0 ? PredicateUtils.orOf(this,predicate) : this.mode==1 ? PredicateUtils.orOf(this,predicate) : this.mode==2 ? PredicateUtils.orOf(this,predicate) : this.mode==3 ? PredicateUtils.orOf(this,predicate) : this.mode==4 ? PredicateUtils.orOf(this,predicate) : this.mode==5 ? PredicateUtils.orOf(this,predicate) : this.mode==6 ? PredicateUtils.orOf(this,predicate) : this.mode==7 ? PredicateUtils.orOf(this,predicate) : PredicateUtils.orOf(this,predicate);
        
    }
}
