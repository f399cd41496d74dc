/*
 * Static pass-through helpers, each forwarding one call to an Android framework API: resource
 * colours, the media-location permission check, big-picture notification icons, print duplex mode
 * and the steps of building a StaticLayout. The layout helpers chain: obtainStaticLayout creates a
 * builder, the setters adjust it, and buildLayout produces the layout.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Icon;
import android.print.PrintAttributes;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class CompatUtils {
    /**
     * Passes a null theme, so theme attributes referenced by the colour resource are not resolved.
     */
    public static int getColorCompat(Resources resources, int id) {
        return resources.getColor(id, null);
    }

    public static int checkMediaLocationPermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the given context.
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static StaticLayout.Builder obtainStaticLayout(CharSequence charSequence, int end, TextPaint textPaint) {
        // Lays out characters 0 to end with unbounded width, so text breaks only at explicit
        // newlines.
        return StaticLayout.Builder.obtain(charSequence, 0, end, textPaint, Integer.MAX_VALUE);
    }

    public static void setBigLargeIcon(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigLargeIcon(icon);
    }

    public static void setDuplexMode(PrintAttributes.Builder builder, int duplexMode) {
        builder.setDuplexMode(duplexMode);
    }

    public static StaticLayout buildLayout(StaticLayout.Builder builder) {
        return builder.build();
    }

    /**
     * spacingAdd adds that many pixels to every line and spacingMult multiplies the line height;
     * the framework default pair is 0 and 1.
     */
    public static void setLineSpacing(StaticLayout.Builder builder, float spacingAdd, float spacingMult) {
        builder.setLineSpacing(spacingAdd, spacingMult);
    }

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    public static void setIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }
}
