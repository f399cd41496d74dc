/*
 * Turns a drag on the seek bar into a seek on the player of an EpisodePlayer or MoviePlayer,
 * scaling the bar's progress against its max onto the media length.
 */
package unnamed;

import android.widget.SeekBar;

import com.DalbeLia.EpisodePlayer;
import com.DalbeLia.MoviePlayer;

/**
 * Dragging the seek bar moves playback to that share of the length: mode 0 EpisodePlayer, any
 * other value MoviePlayer.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Object activity;
    public final int mode;

    public SeekBarListener(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code reports fromUser as false and is skipped, so only a user's drag
        // seeks.
        if (!fromUser) return;
        MediaPlayerWrapper player = mode == 0 ? ((EpisodePlayer) activity).player : ((MoviePlayer) activity).player;
        // Multiplying before dividing keeps precision: length 600000, progress 250 of max 1000
        // seeks to 150000, where 250 / 1000 first would give 0.
        player.setTime(player.getLength() * progress / seekBar.getMax());
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
