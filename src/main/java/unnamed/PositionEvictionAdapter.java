/*
 * Holds one fixed time value for two ExoPlayer callbacks. As a position supplier it returns
 * PositionSuppliers.identity of the value. As a bandwidth sample eviction function it passes the
 * value and the sample deque to SlidingWeightedAverageBandwidthStatistic.a.
 */
package unnamed;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

public final class PositionEvictionAdapter implements SimpleBasePlayer.PositionSupplier, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final long timeMs;
    @Override
    public final boolean shouldEvictSample(Deque deque) {
        return SlidingWeightedAverageBandwidthStatistic.a(this.timeMs, deque);
    }

    @Override
    public final long get() {
        return PositionSuppliers.identity(timeMs);
    }

    public PositionEvictionAdapter(long timeMs) {
        this.timeMs = timeMs;
    }
}
