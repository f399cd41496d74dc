/*
 * Binds a target object and a mode into a Function that forwards its input to one of four Material
 * color utility calls. Modes 0 to 2 pair the target with a DynamicScheme input. Any other mode
 * pairs a TemperatureCache target with an Hct input.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

public final class ColorFunction implements Function {
    /**
     * mode is not range-checked, so 3, 7 and -1 all take the TemperatureCache branch.
     */
    public ColorFunction(Object target, int mode){
        this.mode=mode;
        this.target=target;
    }
    public final Object target;
    public final int mode;
    @Override
    public final Object apply(Object obj){
        Object obj2;
        // target must match the mode's type, or the cast throws ClassCastException.
        if(this.mode==0)
            obj2=DynamicColor.b((DynamicColor)this.target,(DynamicScheme)obj);
        else if(this.mode==1)
            obj2=DynamicColor.A((TonalPalette)this.target,(DynamicScheme)obj);
        else if(this.mode==2)
            obj2=DynamicColor.B((Hct)this.target,(DynamicScheme)obj);
        else
            obj2=TemperatureCache.a((TemperatureCache)this.target,(Hct)obj);
        return obj2;
    }
}
