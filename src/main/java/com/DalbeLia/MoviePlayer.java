/*
 * Plays one movie, taken from the MOVIE intent extra, full screen. The shared player from
 * Global.getMoviesPlayer is placed as a fragment into videoContainer, given the movie URL, resumed
 * and given a PlayerStateListener. The click, touch, gesture and seek-bar listeners all receive
 * this activity and work through its public fields. Remote keys in onKeyDown drive play, pause,
 * stop and 15000-step seeks, and several of them show the info bar again through
 * resetInfoBarTimer. The volume and brightness fields are filled in onCreate for use by the
 * gesture handling.
 */
package com.DalbeLia;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import unnamed.HideTimer;
import unnamed.IntentExtras;
import unnamed.MediaPlayerWrapper;
import unnamed.MovieItem;
import unnamed.PlayerClickListener;
import unnamed.PlayerGestureListener;
import unnamed.PlayerStateListener;
import unnamed.PlayerTouchListener;
import unnamed.SeekBarListener;

public class MoviePlayer extends AppCompatActivity {

    /**
     * Also added as a fragment in onCreate, so whatever object Global.getMoviesPlayer returns must
     * be a Fragment or the cast throws ClassCastException.
     */
    public MediaPlayerWrapper player;
    public FrameLayout videoContainer;

    // UI controls
    public LinearLayout infoBar;
    public TextView currentTimeView, durationView;
    public SeekBar progressBar;
    public ImageView playButton;
    public TextView movieNameView;

    // Timer for hiding the info bar
    public HideTimer infoBarTimer;

    public MovieItem movie;

    public static final int INITIAL_STATE = 0;

    /**
     * Cancelling before restarting means each call shows the bar and starts a fresh countdown.
     * Repeated key presses therefore keep extending how long the bar stays visible, instead of an
     * older timer hiding it partway through.
     */
    public final void resetInfoBarTimer() {
        infoBarTimer.cancel();
        infoBar.setVisibility(View.VISIBLE);
        infoBarTimer.start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Prepare intent data
        if (Build.VERSION.SDK_INT >= 33) {
            movie = (MovieItem) IntentExtras.getMovieExtra(getIntent());
        } else {
            movie = (MovieItem) getIntent().getSerializableExtra("MOVIE");
        }
        // finish() does not leave onCreate, so the setup below still runs when no movie arrived.
        if (null == movie) finish();

        setContentView(R.layout.movie_player);

        videoContainer = findViewById(R.id.videoContainer);

        infoBar = findViewById(R.id.info_bar);
        currentTimeView = findViewById(R.id.tvVideoCurrent);
        durationView = findViewById(R.id.tvVideoDuration);
        progressBar = findViewById(R.id.sbPlayerProgress);
        movieNameView = findViewById(R.id.movie_name);

        currentTimeView.setText("");
        durationView.setText("");
        progressBar.setProgress(0);

        durationView.setText("00:00");
        currentTimeView.setText("00:00");

        // Timer to hide info bar
        infoBarTimer = new HideTimer(this, 5000, 0);

        // Tapping the video area is handled by click listener 0. The same container also gets a
        // touch listener further down.
        videoContainer.setOnClickListener(new PlayerClickListener(this, 0));

        playButton = findViewById(R.id.btnPlay);
        playButton.setOnClickListener(new PlayerClickListener(this, 1));

        // replace swaps out whatever fragment was in videoContainer, and setReorderingAllowed lets
        // the fragment manager optimise the transaction.
        player = Global.getMoviesPlayer();
        getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.videoContainer, (Fragment) player)
                .commit();

        // Title and source are set only when a movie arrived; this check keeps a null movie from
        // being read.
        if (null != movie) {
            movieNameView.setText(movie.title);
            player.setSource(2, movie.url);
        }

        // Called directly so playback setup starts in onCreate instead of waiting for the activity
        // lifecycle.
        player.onResume();
        player.setCallback(new PlayerStateListener(this, 1));

        // Gesture detection
        operationOverlay = findViewById(R.id.operation_volume_brightness);
        operationPercent = findViewById(R.id.operation_percent);
        operationBackground = findViewById(R.id.operation_bg);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Both values come from the music stream, the stream media playback uses.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Brightness starts at the midpoint 0.5 instead of the -1 field default.
        currentBrightness = .5f;

        gestureDetector = new GestureDetector(this, new PlayerGestureListener(this, 2));

        // operation overlay timer to hide it
        operationHideTimer = new HideTimer(this, 1500, 1);

        // make gestureDetector handle the touch events
        videoContainer.setOnTouchListener(new PlayerTouchListener(this, 2));

        // Previous and next buttons share PlayerClickListener, told apart by the values 2 and 3.
        findViewById(R.id.btnPrev).setOnClickListener(new PlayerClickListener(this, 2));
        findViewById(R.id.btnNext).setOnClickListener(new PlayerClickListener(this, 3));
        progressBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));

        // Shows the info bar as soon as the screen opens and starts its hide countdown.
        resetInfoBarTimer();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_ENTER:
            // ENTER and INFO only show the info bar and reset its timer; playback is not touched.
            case KeyEvent.KEYCODE_INFO:
                // show info bar
                resetInfoBarTimer();
                result = true;
                break;
            // The center key toggles between play and pause and also shows the info bar.
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // play pause
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.play();
                }
                resetInfoBarTimer();
                result = true;
                break;
            // The dedicated media keys change state only when needed and leave the info bar
            // hidden.
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                if (!player.isPlaying()) {
                    player.play();
                }
                result = true;
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (player.isPlaying()) {
                    player.pause();
                }
                result = true;
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                if (player.isPlaying()) {
                    player.stop();
                }
                result = true;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // backward
                player.setTime(player.getTime() - 15000);
                // Example: at getTime() 60000, a left press seeks to 45000 and a right press to
                // 75000.
                resetInfoBarTimer();
                result = true;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // forward
                player.setTime(player.getTime() + 15000);
                resetInfoBarTimer();
                result = true;
                break;
            default:
                // Every other key goes to the default handling, so keys such as Back keep their
                // usual behaviour.
                result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /* Gesture detection */
    public ImageView operationBackground;
    public View operationOverlay;
    public ImageView operationPercent;
    /**
     * Created in onCreate with 1500 and mode 1; it is separate from the info-bar timer.
     */
    public HideTimer operationHideTimer;
    /**
     * Fed by the touch listener on videoContainer and backed by PlayerGestureListener.
     */
    public GestureDetector gestureDetector;
    public AudioManager audioManager;
    /**
     * 最大声音
     */
    public int maxVolume;
    /**
     * 当前声音
     */
    public int currentVolume = -1;
    /**
     * 当前亮度
     */
    public float currentBrightness = -1;
}
