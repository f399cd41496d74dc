/*
 * Copies focus onto the hover state, so a view styled for hover also shows that styling while it
 * has focus. Every branch of the switch does the same thing, so kind has no effect on the
 * behaviour.
 */
package unnamed;

import android.view.View;

public final class HoverFocusListener implements View.OnFocusChangeListener {
    /**
     * Stored from the constructor; any value, including values outside 0 and 1, reaches an
     * identical branch.
     */
    public final int kind;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                // Gaining focus sets hovered and losing it clears it, so the two states stay in
                // step.
                if (hasFocus) {
                    view.setHovered(true);
                    return;
                }
                else {
                    view.setHovered(false);
                    return;
                }
            case 1:
                if (hasFocus) {
                    view.setHovered(true);
                    return;
                }
                else {
                    view.setHovered(false);
                    return;
                }
            default:
                if (hasFocus) {
                    view.setHovered(true);
                    return;
                }
                else {
                    view.setHovered(false);
                    return;
                }
        }
    }

    public HoverFocusListener(int kind) {
        this.kind = kind;
    }
}
