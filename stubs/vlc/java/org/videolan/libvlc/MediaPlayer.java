// Stand-in for libVLC on the JVM: the native engine cannot load there, so this plain Java class
// takes its place for the app's compilation and for Robolectric runs. It decodes nothing: it
// keeps media, play/pause/stop state and time, checks that the media's URI can be opened, and
// sends the listener libVLC's event numbers on the Android main thread.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.interfaces.AbstractVLCEvent;
import org.videolan.libvlc.interfaces.IVLCVout;

public class MediaPlayer {
    public interface EventListener {
        void onEvent(AbstractVLCEvent event);
    }

    /**
     * This stub never sends libVLC's other events, such as TimeChanged or PositionChanged.
     */
    public static class Event extends AbstractVLCEvent {
        public static final int Opening = 258, Playing = 260, Paused = 261, Stopped = 262,
                EndReached = 265, EncounteredError = 266, Vout = 269;

        public Event(int type) {
            super(type);
        }
    }

    public enum ScaleType { SURFACE_BEST_FIT }

    private static final int IDLE = 0, OPENING = 1, PLAYING = 2, PAUSED = 3, ENDED = 4, ERROR = 5;
    private static final int TIMEOUT_MS = 3000;

    private final LibVLC libVLC;
    private final Vout vout = new Vout();
    private volatile EventListener listener;
    private Media media;
    private int state = IDLE;
    private int generation; // bumped by stop/setMedia so a late open result is dropped
    private long time;      // position (ms) at clockStart
    private long clockStart; // wall clock (ms) of the last play/setTime while playing
    private long length;    // ms; 0 = unknown (live)
    private String aspectRatio;
    private float scale;
    private ScaleType videoScale = ScaleType.SURFACE_BEST_FIT;

    public MediaPlayer(LibVLC libVLC) {
        this.libVLC = libVLC;
    }

    public void setEventListener(EventListener listener) { this.listener = listener; }

    public synchronized void setMedia(Media media) {
        this.media = media;
        generation++;
        state = IDLE;
        time = 0;
        length = 0;
    }

    public synchronized boolean hasMedia() { return media != null; }

    /** Resumes a paused player (260); otherwise, with media, sends 258 and opens its URI. */
    public synchronized void play() {
        if (media == null || state == PLAYING || state == OPENING) return;
        if (state == PAUSED) {
            state = PLAYING;
            clockStart = System.currentTimeMillis();
            send(Event.Playing);
            return;
        }
        if (state == ENDED) time = 0;
        state = OPENING;
        final int gen = ++generation;
        final String uri = String.valueOf(media.getUri());
        send(Event.Opening);
        Thread opener = new Thread(() -> opened(gen, open(uri)), "libvlc-stand-in-open");
        opener.setDaemon(true);
        opener.start();
    }

    /** Opens uri: the length in ms (0 if unknown) when it can be read, -1 otherwise. */
    private static long open(String uri) {
        URLConnection connection = null;
        try {
            connection = new URL(uri).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection instanceof HttpURLConnection) {
                HttpURLConnection http = (HttpURLConnection) connection;
                http.setRequestMethod("GET");
                int code = http.getResponseCode();
                if (code < 200 || code > 299) return -1;
                // Length comes only from this header, given in seconds, so "12.5" gives 12500 ms;
                // libVLC reads the length from the stream itself.
                String duration = http.getHeaderField("X-Content-Duration");
                if (duration == null) return 0;
                try {
                    return Math.max(0, Math.round(Double.parseDouble(duration.trim()) * 1000));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
            // Non-HTTP URIs only need to open; their length stays 0, so they never reach
            // EndReached here.
            connection.getInputStream().close();
            return 0;
        } catch (Exception | LinkageError e) {
            return -1;
        } finally {
            if (connection instanceof HttpURLConnection) ((HttpURLConnection) connection).disconnect();
        }
    }

    private synchronized void opened(int gen, long result) {
        if (gen != generation || state != OPENING) return;
        if (result < 0) {
            state = ERROR;
            send(Event.EncounteredError);
            return;
        }
        length = result;
        if (length > 0 && time > length) time = length;
        state = PLAYING;
        clockStart = System.currentTimeMillis();
        send(Event.Playing);
    }

    public synchronized void pause() {
        if (state != PLAYING || checkEnd()) return;
        time = currentTime();
        state = PAUSED;
        send(Event.Paused);
    }

    /** Stops a playing, paused or still opening player (262) and puts the time back to 0. */
    public synchronized void stop() {
        if (state != PLAYING && state != PAUSED && state != OPENING) return;
        generation++;
        state = IDLE;
        time = 0;
        send(Event.Stopped);
    }

    /** Stops the player and drops its media; the player is not used afterwards. */
    public synchronized void release() {
        stop();
        media = null;
    }

    public synchronized boolean isPlaying() {
        return state == PLAYING && !checkEnd();
    }

    public synchronized long getTime() {
        checkEnd();
        return state == PLAYING ? currentTime() : time;
    }

    public synchronized void setTime(long t) {
        t = Math.max(0, t);
        if (length > 0) t = Math.min(t, length);
        time = t;
        clockStart = System.currentTimeMillis();
        if (state == ENDED) state = IDLE; // a seek after the end plays from there
    }

    public synchronized long getLength() { return length; }

    private long currentTime() {
        // Time runs with the wall clock, not with decoding: a time of 5000 plus 1200 ms elapsed
        // gives 6200; libVLC reports the decoder's position.
        return time + Math.max(0, System.currentTimeMillis() - clockStart);
    }

    /** Ends a playing media whose known length is reached (265, once); true if it ended. */
    private boolean checkEnd() {
        // The end is only noticed when pause, isPlaying or getTime runs, so EndReached can come
        // late or not at all; libVLC sends it when playback ends.
        if (state != PLAYING || length <= 0 || currentTime() < length) return false;
        state = ENDED;
        time = length;
        send(Event.EndReached);
        return true;
    }

    /** Delivers an event to the listener set at delivery time, on the main thread. */
    private void send(final int type) {
        new Handler(Looper.getMainLooper()).post(() -> {
            EventListener l = listener;
            if (l != null) l.onEvent(new Event(type));
        });
    }

    /**
     * Aspect ratio, scale and video scale are only stored in this stub; libVLC applies them to the
     * picture.
     */
    public void setAspectRatio(String aspect) { aspectRatio = aspect; }

    public void setScale(float scale) { this.scale = scale; }

    public void setVideoScale(ScaleType type) { videoScale = type; }

    public IVLCVout getVLCVout() { return vout; }

    /** The player's video output: keeps the view, the callbacks and the window size. */
    private static final class Vout implements IVLCVout {
        private final List<Callback> callbacks = new ArrayList<>();
        private SurfaceView view;
        private boolean attached;
        private int width, height;

        public void setVideoView(SurfaceView videoView) { view = videoView; }

        public void addCallback(Callback callback) {
            if (!callbacks.contains(callback)) callbacks.add(callback);
        }

        public void removeCallback(Callback callback) { callbacks.remove(callback); }

        public void attachViews() {
            attached = true;
            for (Callback c : new ArrayList<>(callbacks)) c.onSurfacesCreated(this);
        }

        public void detachViews() {
            if (!attached) return;
            attached = false;
            for (Callback c : new ArrayList<>(callbacks)) c.onSurfacesDestroyed(this);
        }

        public void setWindowSize(int w, int h) { width = w; height = h; }
    }
}
