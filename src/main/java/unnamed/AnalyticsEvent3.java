/*
 * One object fills two callback roles, chosen by which constructor built it. As a
 * ListenerSet.Event, it forwards a stored event time and timestamp to a DefaultAnalyticsCollector
 * static call picked by eventType. As a bandwidth-sample eviction function, it hands a stored
 * Clock and timestamp to SlidingWeightedAverageBandwidthStatistic. payload holds whatever object
 * the constructor received, so each instance only works in the role it was built for.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Deque;

public final class AnalyticsEvent3 implements ListenerSet.Event, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final int eventType;
    public final long timestamp;
    public final Object payload;

    public AnalyticsEvent3(AnalyticsListener.EventTime eventTime, long timestamp, int eventType) {
        this.eventType = eventType;
        this.payload = eventTime;
        this.timestamp = timestamp;
    }

    public AnalyticsEvent3(long timestamp, Clock clock) {
        // Type 4 lands in invoke's default branch, where casting a Clock payload to EventTime
        // throws ClassCastException, so this form only works through shouldEvictSample.
        this.eventType = 4;
        this.timestamp = timestamp;
        this.payload = clock;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.eventType) {
            case 0:
                DefaultAnalyticsCollector.c((AnalyticsListener.EventTime) this.payload, this.timestamp, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.S((AnalyticsListener.EventTime) this.payload, this.timestamp, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) this.payload, this.timestamp, (AnalyticsListener) obj);
                return;
            // Any eventType other than 0, 1 or 2, negative values included, takes this branch.
            default:
                DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) this.payload, this.timestamp, (AnalyticsListener) obj);
                return;
        }
    }

    @Override
    public final boolean shouldEvictSample(Deque deque) {
        return SlidingWeightedAverageBandwidthStatistic.A(this.timestamp, (Clock) this.payload, deque);
    }
}
