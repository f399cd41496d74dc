/*
 * Contract the player fragments implement, covering the source, playback control, position and a
 * state callback. onResume is part of it so callers can start playback after setSource through
 * this type.
 */
package unnamed;

/**
 * A player fragment as the screens drive it; kind 1 is live, 2 a film, 3 an episode.
 */
public interface MediaPlayerWrapper {
    void setAspectRatio(int width, int height);

    void setSource(int kind, String url);

    void play();

    void pause();

    void stop();

    void setCallback(PlayerStateListener callback);

    long getTime();

    void setTime(long time);

    long getLength();

    boolean isPlaying();

    void onResume();
}
