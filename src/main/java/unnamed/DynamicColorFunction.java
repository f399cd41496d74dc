/*
 * A java.util.function.Function whose behaviour is fixed by the index given at construction. apply
 * switches on that index and forwards its argument to one static call. Index 0 goes to
 * DynamicColor, indices 1 through 28 each go to their own MaterialDynamicColors call, and every
 * other index falls through to a final MaterialDynamicColors call. Because index is final, one
 * instance always takes the same branch, and instances built with different indices act as
 * distinct functions of one class. Results come back as plain Object.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    /**
     * Chooses the branch in apply; values outside 0 to 28, negatives included, are not rejected
     * but select the default case.
     */
    public final int index;

    public DynamicColorFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object obj) {
        // The input type depends on the branch, so a mismatched argument only throws
        // ClassCastException when apply runs, never at construction.
        switch (this.index) {
            case 0:
                // Index 0 is the only branch that casts its input to Double; every other index
                // casts it to DynamicScheme.
                return DynamicColor.e((Double) obj);
            case 1:
                return MaterialDynamicColors.Q1((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.r0((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.i((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.d((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.g0((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.A0((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.M((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.I1((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.u1((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.j0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.x0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.Z((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.Y0((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.G((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.M0((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.O0((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.E((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.Q0((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.M1((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.l1((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.f((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.a0((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.r((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.T((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.J1((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.C((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.B((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.E0((DynamicScheme) obj);
            // Catches index 29 and any value without a case, so an out-of-range index never throws
            // by itself but still requires a DynamicScheme argument.
            default:
                return MaterialDynamicColors.R0((DynamicScheme) obj);
        }
    }
}
