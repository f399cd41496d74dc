package unnamed;

import android.os.CountDownTimer;

import com.DalbeLia.LivePlayer;

public final class LiveCountDownTimer extends CountDownTimer {
    public final int kind;
    public final LivePlayer player;

    /**
     * Only onFinish acts, and ticks are ignored. kind picks the action: refocus the list, play
     * channel 0, or hide a view.
     */
    @Override
    public final void onFinish() {
        int kind = this.kind;
        LivePlayer player = this.player;
        switch (kind) {
            case 0:
                player.channelList.requestFocus();
                return;
            case 1:
                player.playChannel(0);
                return;
            case 2:
                // 8 is View.GONE, so the view is hidden and takes no layout space.
                player.infoBar.setVisibility(8);
                return;
            default:
                player.volumeBrightnessView.setVisibility(8);
        }
    }

    public LiveCountDownTimer(LivePlayer livePlayer, long j, long j2, int i) {
        super(j, j2);
        this.kind = i;
        this.player = livePlayer;
    }

    @Override
    public final void onTick(long j) {
    }
}
