/*
 * Reflection-style view of a callable member. It can be called with positional arguments or a map,
 * and it exposes its parameters, return type, type parameters, visibility and modifiers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ReflectedFunction extends ReflectedMember {
    Object call(Object... objArr);

    Object callBy(Map map);

    List getParameters();

    ResultMarker getReturnType();

    List getTypeParameters();

    ReflectedVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
