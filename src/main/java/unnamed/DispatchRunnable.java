package unnamed;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * Carries one deferred call into EventDispatcher; kind picks which static method receives index
 * and timeUs.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int index;
    public final long timeUs;

    /**
     * The (int, long) order builds kind 1 and (long, int) builds kind 0, so swapping argument
     * types silently switches the dispatched call.
     */
    public DispatchRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int i, long j) {
        this.kind = 1;
        this.dispatcher = eventDispatcher;
        this.index = i;
        this.timeUs = j;
    }

    public DispatchRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, long j, int i) {
        this.kind = 0;
        this.dispatcher = eventDispatcher;
        this.timeUs = j;
        this.index = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        int i2 = this.index;
        long j = this.timeUs;
        switch (i) {
            case 0:
                VideoRendererEventListener.EventDispatcher.E(eventDispatcher, i2, j);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.C(eventDispatcher, i2, j);
                return;
        }
    }
}
