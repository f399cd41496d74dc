package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.DalbeLia.LivePlayer;

public final class LivePlayerAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final LivePlayer player;

    /**
     * Hides a panel once its animation ends: kind 0 hides the info bar, any other kind the left
     * menu; GONE also frees its layout space.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        LivePlayer livePlayer = this.player;
        switch (i) {
            case 0:
                livePlayer.infoBar.setVisibility(View.GONE);
                return;
            default:
                super.onAnimationEnd(animator);
                livePlayer.leftMenu.setVisibility(View.GONE);
                return;
        }
    }

    public LivePlayerAnimatorListener(LivePlayer livePlayer, int i) {
        super();
        this.kind = i;
        this.player = livePlayer;
    }
}
