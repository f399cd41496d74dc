/*
 * Runnable that passes a video event dispatcher and decoder counters to one of two static
 * EventDispatcher methods, chosen by kind when the runnable is run.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {
    public final int kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int kind) {
        this.kind = kind;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override
    public final void run() {
        // Kind 0 calls a and any other value calls B; both receive the same dispatcher and
        // counters captured at construction.
        switch (kind) {
            case 0:
                VideoRendererEventListener.EventDispatcher.a(dispatcher, counters);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.B(dispatcher, counters);
                return;
        }
    }
}
