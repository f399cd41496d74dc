/*
 * Click listener bound to a StyledPlayerControlView and an int type code. For every type value,
 * including 0, onClick passes the stored control view and the clicked view to the static
 * StyledPlayerControlView.a.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class ControlClickListener implements View.OnClickListener {
    public final int type;
    public final StyledPlayerControlView controlView;

    public ControlClickListener(StyledPlayerControlView styledPlayerControlView, int type) {
        this.type = type;
        this.controlView = styledPlayerControlView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                StyledPlayerControlView.a(this.controlView, view);
                return;
            default:
                StyledPlayerControlView.a(this.controlView, view);
                return;
        }
    }
}
