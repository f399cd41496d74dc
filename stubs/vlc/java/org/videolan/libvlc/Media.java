// Stand-in for libVLC on the JVM: the native engine cannot load there, so this plain Java class
// takes its place for the app's compilation and for Robolectric runs.
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** One media to play: its Uri, its ":"-options and whether hardware decoding is asked for. */
public class Media {
    private final LibVLC libVLC;
    private final Uri uri;
    private final List<String> options = new ArrayList<>();
    private boolean hwDecoderEnabled;
    private boolean released;

    public Media(LibVLC libVLC, Uri uri) {
        this.libVLC = libVLC;
        this.uri = uri;
    }

    public Uri getUri() { return uri; }

    /**
     * The force argument is ignored in this stub, while libVLC uses it to choose the media's
     * decoder options.
     */
    public void setHWDecoderEnabled(boolean enabled, boolean force) { hwDecoderEnabled = enabled; }

    public void addOption(String option) { options.add(option); }

    /** Drops the caller's reference; a player given the media keeps its own. */
    public void release() { released = true; }
}
