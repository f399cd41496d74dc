// Stand-in for libVLC on the JVM: the native engine cannot load there, so this plain Java class
// takes its place for the app's compilation and for Robolectric runs.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** A libVLC instance: keeps its context and options until released. */
public class LibVLC {
    private final Context context;
    private final List<String> options;
    private volatile boolean released;

    /**
     * Unlike libVLC, this stub loads no native library and applies no options.
     */
    public LibVLC(Context context, List<String> options) {
        this.context = context;
        this.options = options == null ? new ArrayList<>() : new ArrayList<>(options);
    }

    public void release() { released = true; }
}
