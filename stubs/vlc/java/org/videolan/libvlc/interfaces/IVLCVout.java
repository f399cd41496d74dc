// Stand-in for libVLC on the JVM: the native engine cannot load there, so this plain Java
// interface takes its place for the app's compilation and for Robolectric runs.
package org.videolan.libvlc.interfaces;

import android.view.SurfaceView;

/** A player's video output: the view it draws on, its window size and surface callbacks. */
public interface IVLCVout {
    interface Callback {
        void onSurfacesCreated(IVLCVout vlcVout);

        void onSurfacesDestroyed(IVLCVout vlcVout);
    }

    void setVideoView(SurfaceView videoView);

    void addCallback(Callback callback);

    void removeCallback(Callback callback);

    /** Calls onSurfacesCreated on every callback. */
    void attachViews();

    /** Calls onSurfacesDestroyed on every callback if the views were attached. */
    void detachViews();

    void setWindowSize(int width, int height);
}
