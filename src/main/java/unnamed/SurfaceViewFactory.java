/*
 * Returns null for any width and height, so callers must handle a null view.
 */
package unnamed;

import android.view.SurfaceView;

public abstract class SurfaceViewFactory {
    public static SurfaceView createSurfaceView(int width, int height) {
        SurfaceView surfaceView = null;

        return surfaceView;
    }
}
