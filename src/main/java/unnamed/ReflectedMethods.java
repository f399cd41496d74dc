/*
 * Holds three reflected Method handles in final fields, set once by a constructor whose parameter
 * order is getter, setter, remover.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectedMethods {
    public final Method getter;
    public final Method remover;
    public final Method setter;

    public ReflectedMethods(Method getter, Method setter, Method remover) {
        this.getter = getter;
        this.setter = setter;
        this.remover = remover;
    }
}
