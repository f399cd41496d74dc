/*
 * A java.util.function.Function whose branch is fixed by the index given at construction. apply
 * casts its argument to DynamicScheme and returns the result of one static MaterialDynamicColors
 * call chosen by that index. Indices 0 through 28 each map to their own call, and every other
 * value reaches a final default call. No branch takes a Double, so every index expects a
 * DynamicScheme. One class thus covers thirty distinct mappings, told apart only by index.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialColorFunction implements Function {
    /**
     * Final, so an instance never changes branch. Negative values and values above 28 are not
     * rejected and select the default.
     */
    public final int index;

    public MaterialColorFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object obj) {
        // Every branch casts to DynamicScheme first. A null argument passes the cast, and an
        // argument of any other type throws ClassCastException only when apply is called.
        switch (this.index) {
            case 0:
                return MaterialDynamicColors.e1((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.D0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.I((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.b1((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.p0((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.j1((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.n0((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.d1((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.O((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.e((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.U((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.v1((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.U0((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.x((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.L0((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.H((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.o((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.L((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.n((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.y((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.h((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.g1((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.W0((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.C0((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.m1((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.Q((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.X0((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.y1((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.l0((DynamicScheme) obj);
            // Index 29 and any other unmatched value end here.
            default:
                return MaterialDynamicColors.w1((DynamicScheme) obj);
        }
    }
}
