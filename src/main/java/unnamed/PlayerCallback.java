/*
 * Single-method callback through which a player reports its state as an int.
 */
package unnamed;

/**
 * Receives player states: 1 opening, 2 playing, 3 paused, 4 stopped, 5 ended, 6 failed.
 */
public interface PlayerCallback {
    void onPlaybackState(int state);
}
