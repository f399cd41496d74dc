/*
 * Animation-end callback that hides a LivePlayer panel once its animation finishes: kind 0 hides
 * infoBar and any other kind hides leftMenu, both with View.GONE, so the panel also stops taking
 * layout space.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.DalbeLia.LivePlayer;

public final class LivePlayerAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final LivePlayer player;

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                player.infoBar.setVisibility(View.GONE);
                return;
            default:
                super.onAnimationEnd(animator);
                player.leftMenu.setVisibility(View.GONE);
                return;
        }
    }

    public LivePlayerAnimatorListener(LivePlayer livePlayer, int kind) {
        super();
        this.kind = kind;
        this.player = livePlayer;
    }
}
