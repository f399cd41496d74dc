/*
 * Runnable that replays one video renderer event on an EventDispatcher. The constructor overload
 * chosen fixes kind, and run passes index and timeUs to E for kind 0 or to C for any other kind.
 */
package unnamed;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int index;
    public final long timeUs;

    /**
     * The (int, long) argument order sets kind 1 and the (long, int) order sets kind 0, so
     * argument order alone chooses which dispatcher method runs.
     */
    public DispatchRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int index, long timeUs) {
        this.kind = 1;
        this.dispatcher = eventDispatcher;
        this.index = index;
        this.timeUs = timeUs;
    }

    public DispatchRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, long timeUs, int index) {
        this.kind = 0;
        this.dispatcher = eventDispatcher;
        this.timeUs = timeUs;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                VideoRendererEventListener.EventDispatcher.E(dispatcher, index, timeUs);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.C(dispatcher, index, timeUs);
                return;
        }
    }
}
