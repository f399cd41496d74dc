/*
 * Static wrappers that set the tooltip text or the content description on a support menu item and
 * return whatever the item's setter returns.
 */
package unnamed;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public abstract class MenuItemTooltipHelper {
    public static MenuItem setTooltip(final SupportMenuItem item, final CharSequence tooltipText) {
        return item.setTooltipText(tooltipText);
    }

    public static MenuItem setDescription(final SupportMenuItem item, final CharSequence contentDescription) {
        return item.setContentDescription(contentDescription);
    }
}
