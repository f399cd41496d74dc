/*
 * Plays one Episode taken from the Intent through the MediaPlayerWrapper that
 * Global.getSeriesPlayer returns, hosted as a Fragment inside videoContainer. onCreate wires the
 * views, listeners and two PlayerCountdown timers, one of 5000 ms for the controls and one of 1500
 * ms for the volume and brightness overlay. Each listener class receives this activity plus an int
 * selector. showControls restarts the controls timer, and onKeyDown maps remote keys to player
 * calls and to showControls.
 */
package com.DalbeLia;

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

import unnamed.Episode;
import unnamed.IntentExtras;
import unnamed.MediaPlayerWrapper;
import unnamed.PlayerClickListener;
import unnamed.PlayerCountdown;
import unnamed.PlayerGestureListener;
import unnamed.PlayerStateListener;
import unnamed.PlayerTouchListener;
import unnamed.SeekBarListener;

/**
 * Series episode player.
 */
public class EpisodePlayer extends AppCompatActivity
{
    public FrameLayout videoContainer;
    public LinearLayout infoBar;
    public TextView currentTimeText;
    public TextView durationText;
    public SeekBar progressBar;

    public TextView episodeNameText;
    public ImageView playButton;

    public PlayerCountdown controlsHideTimer;
    public PlayerCountdown operationHideTimer;

    public Episode episode;
    public MediaPlayerWrapper player;

    // Volume/brightness gesture support
    public View operationOverlay;
    public ImageView operationPercent;
    public ImageView operationBackground;
    public GestureDetector gestureDetector;
    public AudioManager audioManager;
    public int maxVolume;
    /**
     * -1 marks the value as unset; onCreate overwrites it with the current music volume and sets
     * brightness to 0.5.
     */
    public int currentVolume = -1;
    public float currentBrightness = -1.0f;

    public static final int initialPlayMode = 0;

    /**
     * Cancelling before start resets the countdown, so the info bar stays up for 5000 ms after the
     * latest call rather than the first.
     */
    public final void showControls()
    {
        controlsHideTimer.cancel();
        infoBar.setVisibility(View.VISIBLE);
        controlsHideTimer.start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(Build.VERSION.SDK_INT >= 33) {
            episode = (Episode)IntentExtras.getEpisodeExtra(getIntent());
        } else {
            episode = (Episode)getIntent().getSerializableExtra("EPISODE");
        }
        if(episode == null)
            finish();
        setContentView(R.layout.movie_player);

        videoContainer = findViewById(R.id.videoContainer);
        infoBar = findViewById(R.id.info_bar);
        currentTimeText = findViewById(R.id.tvVideoCurrent);
        currentTimeText.setText("");
        durationText = findViewById(R.id.tvVideoDuration);
        durationText.setText("");
        progressBar = findViewById(R.id.sbPlayerProgress);
        progressBar.setProgress(0);

        episodeNameText = findViewById(R.id.movie_name);
        durationText.setText("00:00");
        currentTimeText.setText("00:00");

        // Must exist before showControls is first called at the end of onCreate, which uses it.
        controlsHideTimer = new PlayerCountdown(this, 5000L, 0);

        videoContainer.setOnClickListener(new PlayerClickListener(this, 0));

        playButton = findViewById(R.id.btnPlay);
        playButton.setOnClickListener(new PlayerClickListener(this, 1));

        // player_series must be 0 or 1 here; any other value yields null, and the fragment
        // transaction and player calls below need a real player.
        player = Global.getSeriesPlayer();
        // commit is asynchronous, so the fragment is attached later, not before player.onResume
        // runs below.
        getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.videoContainer, (Fragment)player)
                .commit();

        if(episode != null) {
            episodeNameText.setText(episode.title);
            player.setSource(3, episode.url);
        }

        player.onResume();
        player.setCallback(new PlayerStateListener(this, 0));

        operationOverlay = findViewById(R.id.operation_volume_brightness);
        operationPercent = findViewById(R.id.operation_percent);
        operationBackground = findViewById(R.id.operation_bg);

        audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
        // Both values come from STREAM_MUSIC.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        currentBrightness = 0.5f;

        gestureDetector = new GestureDetector(this, new PlayerGestureListener(this, 0));
        operationHideTimer = new PlayerCountdown(this, 1500L, 1);

        videoContainer.setOnTouchListener(new PlayerTouchListener(this, 0));
        findViewById(R.id.btnPrev).setOnClickListener(new PlayerClickListener(this, 2));
        findViewById(R.id.btnNext).setOnClickListener(new PlayerClickListener(this, 3));

        progressBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        // Called last, so the info bar appears and its countdown starts once everything is wired.
        showControls();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Enter and Info only show the controls. Stop, Play and Pause act only when the playing
        // state differs, and are always consumed.
        int code = event.getKeyCode();
        if(code != KeyEvent.KEYCODE_ENTER) {
            if(code == KeyEvent.KEYCODE_MEDIA_STOP) {
                if(player.isPlaying())
                    player.stop();
                return true;
            }
            if(code != KeyEvent.KEYCODE_INFO) {
                if(code == KeyEvent.KEYCODE_MEDIA_PLAY) {
                    if(!player.isPlaying())
                        player.play();
                    return true;
                }
                if(code == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                    if(player.isPlaying())
                        player.pause();
                    return true;
                }
                switch (code) {
                    case KeyEvent.KEYCODE_DPAD_LEFT: {
                        // Steps 15000 ms back from getTime; at 10000 ms the requested time is
                        // -5000, which is passed to setTime unclamped.
                        player.setTime(player.getTime() - 15000L);
                        showControls();
                        return true;
                    }
                    case KeyEvent.KEYCODE_DPAD_RIGHT: {
                        // Steps 15000 ms forward, and a time past the end is also passed
                        // unclamped.
                        player.setTime(player.getTime() + 15000L);
                        showControls();
                        return true;
                    }
                    // Toggles from the current state, unlike the Play and Pause keys, which each
                    // act only one way.
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        if (player.isPlaying()) {
                            player.pause();
                        } else{
                            player.play();
                        }
                        showControls();
                        return true;
                    default:
                        // Other keys fall to AppCompatActivity's own key handling.
                        return super.onKeyDown(keyCode, event);
                }
            }
        }
        showControls();
        return true;
    }
}
