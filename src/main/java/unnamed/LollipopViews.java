/*
 * Static helpers for view styling whose calls exist only from API 21 on, so they must not be
 * reached on older devices.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * Styling available from API 21: logos clipped to their outline, rows raised above the list.
 */
public final class LollipopViews {

    private LollipopViews() {
    }

    public static void styleImage(ImageView image) {
        image.setClipToOutline(true);
    }

    public static void styleItem(View item) {
        // 4 dp converted to pixels, so a density of 2.0 gives 8 px.
        item.setElevation(4 * item.getResources().getDisplayMetrics().density);
    }
}
