/*
 * Static method taking a renderer-invalidated event for a TrackSelector invalidation listener. Its
 * body is empty, so calling it has no effect.
 */
package unnamed;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public abstract class TrackSelectorListeners {
    public static void onRendererInvalidated(TrackSelector.InvalidationListener listener, Renderer renderer) {
    }
}
