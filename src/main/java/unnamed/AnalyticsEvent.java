/*
 * Wraps one analytics callback as a ListenerSet.Event. It stores an event time and a numeric event
 * type, and when a listener set invokes it, the type picks which static DefaultAnalyticsCollector
 * method receives that time and the listener.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEvent implements ListenerSet.Event {
    /**
     * Selects the dispatch branch: values 0 to 4 each map to their own collector method, and every
     * other value falls through to q0.
     */
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
    }

    /**
     * Each object passed in is cast to AnalyticsListener, so a listener of any other type throws
     * ClassCastException before any collector method runs.
     */
    @Override
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        switch (eventType) {
            case 0:
                DefaultAnalyticsCollector.n0(eventTime, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.i(eventTime, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.Q(eventTime, (AnalyticsListener) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.y(eventTime, (AnalyticsListener) obj);
                return;
            case 4:
                DefaultAnalyticsCollector.a(eventTime, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.q0(eventTime, (AnalyticsListener) obj);
                return;
        }
    }
}
