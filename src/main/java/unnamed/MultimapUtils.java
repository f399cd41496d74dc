/*
 * Static pass-throughs that each call the Guava SetMultimap method of the same name and hand back
 * the collection it returns, adding no logic of their own.
 */
package unnamed;

import com.google.common.collect.SetMultimap;

import java.util.Collection;

public abstract class MultimapUtils {
    public static Collection getValues(SetMultimap multimap, Object key) {
        return multimap.get(key);
    }

    public static Collection replaceValues(SetMultimap multimap, Object key, Iterable values) {
        return multimap.replaceValues(key, values);
    }

    public static Collection entries(SetMultimap multimap) {
        return multimap.entries();
    }

    public static Collection removeAll(SetMultimap multimap, Object key) {
        return multimap.removeAll(key);
    }
}
