/*
 * Puts the platform MediaPlayer behind MediaPlayerWrapper so a screen can drive it like the other
 * player fragments. setSource only stores the URL and kind. onResume then calls open, which
 * rebuilds the player, prepares it asynchronously and reports state 1, and onPrepared starts
 * playback and reports 2. Completion and errors both go through endOrRetry, which either posts the
 * restart runnable on the surface or reports the end. The prepared flag gates every control call,
 * so none of them reaches a player that is still preparing or has been stopped.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.DalbeLia.R;

/**
 * Player setting 1: plays one URL through Android's own MediaPlayer, built in onResume and released
 * in onPause, and reports its states as VlcEventListener does (1 opening, 2 playing, 3 paused,
 * 4 stopped, 5 ended, 6 failed). A live stream (kind 1) that ends or fails is restarted after 3 s,
 * five times at most.
 */
public class AlternatePlayerFragment extends Fragment implements MediaPlayerWrapper, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * May be null, in which case report drops the state.
     */
    public PlayerCallback callback;
    public ProgressBar loadingIndicator;
    public SurfaceView surfaceView;
    public MediaPlayer mediaPlayer = null;
    public String mediaUrl = null;
    /**
     * Stays -1 until setSource runs; only the value 1 turns on the retry path in endOrRetry.
     */
    public int videoType = -1;
    /**
     * Reset only in onCreateView, never in open or onPrepared, so the five retries are shared by
     * every open of this view rather than counted per stream.
     */
    public int restartCount;
    /**
     * True from onPrepared until stop or release; MediaPlayer rejects start, pause, seek and
     * position calls before preparation completes or after stop.
     */
    public boolean prepared;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.player_vlc, container, false);
        loadingIndicator = view.findViewById(R.id.loading);
        loadingIndicator.setVisibility(View.GONE);
        surfaceView = view.findViewById(R.id.video_view);
        surfaceView.getHolder().setKeepScreenOn(true);
        restartCount = 0;
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Needs both a source and an inflated view, as VlcPlayerFragment does.
        if (mediaUrl != null && surfaceView != null) {
            open();
        }
    }

    /** Builds a new player for mediaUrl and prepares it; playback starts once it is prepared. */
    public final void open() {
        // Dropping the earlier player first means a retry or a second onResume never leaves two
        // players drawing to the same surface.
        release();
        prepared = false;
        loadingIndicator.setVisibility(View.VISIBLE);
        report(1);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDisplay(surfaceView.getHolder());
            mediaPlayer.setDataSource(mediaUrl);
            // Returns at once; the outcome arrives later through onPrepared or onError.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A setup failure, such as a URL that setDataSource rejects, is routed into onError so
            // it follows the same retry-or-report path as a playback error.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancels any pending retry so the player cannot be reopened after the fragment has gone
        // to the background.
        surfaceView.removeCallbacks(restart);
        loadingIndicator.setVisibility(View.GONE);
        release();
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
    }

    /**
     * Held in a field so the same instance is both posted and removed; a fresh lambda would not
     * match in removeCallbacks.
     */
    private final Runnable restart = this::open;

    private void report(int state) {
        if (callback != null) {
            callback.onPlaybackState(state);
        }
    }

    /** Live streams are retried up to five times, 3 s apart; anything else reports its end. */
    private void endOrRetry(int state) {
        loadingIndicator.setVisibility(View.GONE);
        // Example: a live stream that fails six times in a row retries after failures one to five
        // and reports 6 on the sixth.
        if (videoType == 1 && restartCount < 5) {
            restartCount++;
            surfaceView.postDelayed(restart, 3000L);
        } else {
            report(state);
        }
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        prepared = true;
        loadingIndicator.setVisibility(View.GONE);
        player.start();
        report(2);
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // For a live stream a normal completion counts as a failure, so the feed is retried, or
        // reported as 6 once the retries are used up; other kinds report 5.
        endOrRetry(videoType == 1 ? 6 : 5);
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        endOrRetry(6);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public final void setAspectRatio(int width, int height) {
        if (surfaceView != null) {
            surfaceView.getHolder().setFixedSize(width, height);
        }
    }

    @Override
    public final void setSource(int videoType, String mediaUrl) {
        // Only stored here. Playback picks these up at the next onResume.
        this.mediaUrl = mediaUrl;
        this.videoType = videoType;
    }

    @Override
    public final void play() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            report(2);
        }
    }

    @Override
    public final void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            report(3);
        }
    }

    @Override
    public final void stop() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.stop();
            // A stopped player needs a new prepare before it can start again, so clearing prepared
            // turns play, seek and the time queries into no-ops until open runs again.
            prepared = false;
            report(4);
        }
    }

    @Override
    public final void setCallback(PlayerStateListener callback) {
        this.callback = callback;
    }

    @Override
    public final long getTime() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0L;
    }

    @Override
    public final void setTime(long time) {
        if (mediaPlayer != null && prepared) {
            // Negative times are clamped to 0, and the cast to int keeps the value within
            // MediaPlayer's millisecond range.
            mediaPlayer.seekTo((int) Math.max(0L, time));
        }
    }

    @Override
    public final long getLength() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0L;
    }

    @Override
    public final boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }
}
