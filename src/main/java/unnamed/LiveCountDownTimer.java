/*
 * Countdown for the live player that does nothing on each tick. When time runs out, it performs
 * one action on the player, chosen by kind.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.DalbeLia.LivePlayer;

public final class LiveCountDownTimer extends CountDownTimer {
    /**
     * Value 0 focuses the channel list, 1 plays channel 0, 2 hides the info bar, and any other
     * value hides the volume and brightness view.
     */
    public final int kind;
    public final LivePlayer player;

    @Override
    public final void onFinish() {
        switch (kind) {
            case 0:
                player.channelList.requestFocus();
                return;
            case 1:
                player.playChannel(0);
                return;
            case 2:
                // GONE hides the view and frees its layout space.
                player.infoBar.setVisibility(View.GONE);
                return;
            default:
                player.volumeBrightnessView.setVisibility(View.GONE);
        }
    }

    /**
     * Both durations go to CountDownTimer. The interval only paces onTick, which is empty here, so
     * in effect only millisInFuture matters.
     */
    public LiveCountDownTimer(LivePlayer livePlayer, long millisInFuture, long countDownInterval, int kind) {
        super(millisInFuture, countDownInterval);
        this.kind = kind;
        this.player = livePlayer;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
