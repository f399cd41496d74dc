/*
 * Fragment that plays one media URL with libVLC into a SurfaceView. setSource must be called with
 * a URL before onResume, which builds a new LibVLC instance and MediaPlayer, attaches the surface
 * and starts playback. onPause tears all of that down and nulls the player, so each resume starts
 * from scratch. play, pause, stop, the time methods and getLength forward to the player and do
 * nothing or return 0 while no player exists.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.DalbeLia.R;

import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

public class VlcPlayerFragment extends Fragment implements MediaPlayerWrapper, IVLCVout.Callback {

    public PlayerCallback callback;

    public LibVLC libVlc;

    public ProgressBar loadingIndicator;
    public MediaPlayer mediaPlayer = null;
    public String mediaUrl = null;
    /**
     * -1 until setSource is called.
     */
    public int videoType = -1;

    public int restartCount;
    public final DelayedAction restartTimer = new DelayedAction(this, 3000L, 500L, 5);

    public SurfaceHolder surfaceHolder;
    public SurfaceView surfaceView;
    public VideoLayoutListener layoutListener;

    @Override
    public final void setAspectRatio(int width, int height) {
        if (mediaPlayer != null) {
            // VLC takes the ratio as a "width:height" string; 16 and 9 become "16:9".
            mediaPlayer.setAspectRatio(width + ":" + height);
        }
    }

    @Override
    public final void onSurfacesCreated(IVLCVout ivlcVout) {
    }

    @Override
    public final void onSurfacesDestroyed(IVLCVout ivlcVout) {
    }

    @Override
    public final void setSource(int videoType, String mediaUrl) {
        // Only stores the source; playback picks it up on the next onResume.
        this.mediaUrl = mediaUrl;
        this.videoType = videoType;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.player_vlc, container, false);
        loadingIndicator = view.findViewById(R.id.loading);
        loadingIndicator.setVisibility(View.GONE);
        surfaceView = view.findViewById(R.id.video_view);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setKeepScreenOn(true);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Fixes the surface buffer to the full display size in pixels, whatever size the view is
        // laid out at.
        surfaceHolder.setFixedSize(displayMetrics.widthPixels, displayMetrics.heightPixels);

        // The restart count goes back to zero each time the view is created.
        restartCount = 0;

        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // libVlc is only set in onResume, so teardown is skipped when no player was built.
        if (libVlc != null) {
            // Swaps out the listener installed in onResume before stopping, so events raised by
            // stop reach NoOpVlcEventListener instead.
            mediaPlayer.setEventListener(new NoOpVlcEventListener());
            // Cancels pending restart actions before the player they would act on is released.
            this.restartTimer.cancel();
            loadingIndicator.setVisibility(View.GONE);
            mediaPlayer.stop();

            // Order matters: the output callback and views are removed before the player is
            // released, and the player is released before the LibVLC instance it was created from.
            IVLCVout vlcVout = this.mediaPlayer.getVLCVout();
            vlcVout.removeCallback(this);
            vlcVout.detachViews();
            surfaceView.removeOnLayoutChangeListener(layoutListener);
            this.surfaceHolder = null;
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.libVlc.release();
            this.libVlc = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (mediaUrl != null && surfaceView != null) {
            // Stops a leftover player before a new one replaces it; usually onPause has already
            // nulled it.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            try {
                // Global VLC options passed when LibVLC is created, such as network caching,
                // OpenSL ES audio output, hardware decoding and -vvv for verbose logging.
                ArrayList<String> options = new ArrayList<>();
                options.add("--network-caching=300");
                options.add("--aout=opensles");
                options.add("--audio-time-stretch");
                options.add("--no-drop-late-frames");
                options.add("--no-skip-frames");

                options.add("--avcodec-hw=any");
                options.add("--swscale-mode=2");
                options.add("--http-reconnect");
                options.add("--fullscreen");
                options.add("--postproc-q=6");

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // The output size matches the display in pixels, the same as the surface's fixed
                // size.
                options.add("--width=" + displayMetrics.widthPixels);
                options.add("--height=" + displayMetrics.heightPixels);
                options.add("-vvv");

                this.libVlc = new LibVLC(getContext(), options);
                this.mediaPlayer = new MediaPlayer(this.libVlc);
                this.mediaPlayer.setEventListener(new VlcEventListener(this));
                // The layout listener is added here and removed in onPause, so each resume holds
                // one.
                layoutListener = new VideoLayoutListener(this);
                surfaceView.addOnLayoutChangeListener(layoutListener);
                IVLCVout vout = this.mediaPlayer.getVLCVout();
                vout.setVideoView(surfaceView);
                vout.addCallback(this);
                vout.attachViews();
                // Options prefixed with ":" apply only to this media, unlike the global options
                // given to LibVLC above.
                Media media = new Media(this.libVlc, Uri.parse(mediaUrl));
                media.setHWDecoderEnabled(true, false);
                media.addOption(":file-caching=1500");
                media.addOption(":network-caching=1500");
                media.addOption(":live-caching=300");
                media.addOption(":sout-mux-caching=1500");
                media.addOption(":clock-jitter=0");
                media.addOption(":clock-synchro=0");
                media.addOption(":codec=mediacodec,iomx,all");
                this.mediaPlayer.setMedia(media);
                // The player keeps its own reference to the media after setMedia, so the local one
                // is released at once.
                media.release();

                this.mediaPlayer.play();

            } catch (Exception e) {
                // Any setup failure only shows a toast; fields assigned before the failure keep
                // their values.
                Toast.makeText(getActivity(), "Error creating player! ", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void play() {
        if (mediaPlayer != null) {
            mediaPlayer.play();
        }
    }

    @Override
    public final void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public final void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    public final void setCallback(PlayerStateListener callback) {
        this.callback = callback;
    }

    @Override
    public final long getTime() {
        if (mediaPlayer != null) {
            return mediaPlayer.getTime();
        }
        return 0L;
    }

    @Override
    public final void setTime(long time) {
        if (mediaPlayer != null) {
            mediaPlayer.setTime(time);
        }
    }

    @Override
    public final long getLength() {
        if (mediaPlayer != null) {
            return mediaPlayer.getLength();
        }
        return 0L;
    }

    @Override
    public final boolean isPlaying() {
        // False while no player exists.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }
}
