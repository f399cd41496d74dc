/*
 * Reads android.os.Build.VERSION.SDK_INT by reflection once, at class load. sdkInt is left null
 * when the class can't be found, when any reflection step throws, or when the value isn't a
 * positive Integer.
 */
package unnamed;

public abstract class AndroidSdkVersion {
    public static final Integer sdkInt;

    static {
        Integer found;
        Integer positive;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (obj instanceof Integer) {
                found = (Integer) obj;
            } else {
                found = null;
            }
        } catch (Throwable ignored) {
            found = null;
        }
        if (found != null && found.intValue() > 0) {
            positive = found;
        } else {
            positive = null;
        }
        sdkInt = positive;
    }
}
