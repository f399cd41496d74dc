/*
 * Static helper returning the android.icu TimeZone for the UTC id.
 */
package unnamed;

import android.icu.util.TimeZone;

public abstract class TimeZones {
    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }
}
