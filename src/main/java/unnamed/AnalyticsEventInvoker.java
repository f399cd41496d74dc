/*
 * Wraps one analytics callback as a ListenerSet event. The fields captured at construction are
 * passed, together with each listener handed to invoke, to one of two static
 * DefaultAnalyticsCollector methods. Which constructor was used sets kind, and kind alone picks
 * the target.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    /**
     * Set to 0 by the (eventTime, time, windowIndex) constructor and to 1 by the (eventTime,
     * windowIndex, time) one; the two constructors differ only in argument order.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final long time;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, int windowIndex, long time) {
        kind = 1;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.time = time;

    }

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, long time, int windowIndex) {
        kind = 0;
        this.eventTime = eventTime;
        this.time = time;
        this.windowIndex = windowIndex;
    }

    @Override
    public final void invoke(Object object) {
        int kind = this.kind;
        long time = this.time;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        int windowIndex = this.windowIndex;
        switch (kind) {
            case 0:
                // Kind 0 goes to E and any other value goes to L. The listener is cast to
                // AnalyticsListener, so a listener of another type throws ClassCastException.
                DefaultAnalyticsCollector.E(eventTime, windowIndex, time, (AnalyticsListener) object);
                return;
            default:
                DefaultAnalyticsCollector.L(eventTime, windowIndex, time, (AnalyticsListener) object);
                return;
        }
    }
}
