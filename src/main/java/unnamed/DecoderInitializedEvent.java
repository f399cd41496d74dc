/*
 * A ListenerSet.Event that captures one decoder-initialised notification so the set can replay it
 * to each listener. The constructor stores the event time, the decoder name, the initialised
 * timestamp and the initialisation duration. invoke passes all of these, together with the
 * listener, to one of two static DefaultAnalyticsCollector methods chosen by type.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Deferred call that a ListenerSet delivers to each AnalyticsListener.
 */
public final class DecoderInitializedEvent implements ListenerSet.Event {
    /**
     * All fields are final and set once, so a single instance delivers the same values to every
     * listener it is invoked for.
     */
    public final AnalyticsListener.EventTime eventTime;
    public final String decoderName;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;
    public final int type;

    public DecoderInitializedEvent(AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }

    @Override
    public final void invoke(Object obj) {
        // Type 0 picks o0 and any other value picks O. obj must be an AnalyticsListener, or the
        // cast throws.
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.o0(this.eventTime, this.decoderName, this.initializedTimestampMs, this.initializationDurationMs, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.O(this.eventTime, this.decoderName, this.initializedTimestampMs, this.initializationDurationMs, (AnalyticsListener) obj);
                return;
        }
    }
}
