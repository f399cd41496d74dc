package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Deferred call that a ListenerSet delivers to each AnalyticsListener.
 */
public final class AnalyticsEvent2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final String name;
    public final long firstValue;
    public final long secondValue;
    public final int type;

    public AnalyticsEvent2(AnalyticsListener.EventTime eventTime, String name, long firstValue, long secondValue, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.name = name;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void invoke(Object obj) {
        // Type 0 picks o0 and any other value picks O. obj must be an AnalyticsListener, or the
        // cast throws.
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.o0(this.eventTime, this.name, this.firstValue, this.secondValue, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.O(this.eventTime, this.name, this.firstValue, this.secondValue, (AnalyticsListener) obj);
                return;
        }
    }
}
