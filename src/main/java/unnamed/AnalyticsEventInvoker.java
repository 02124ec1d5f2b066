/*
 * Carries one analytics callback as a ListenerSet event. The constructor captures an event time,
 * an int, two long values and a kind selector. ListenerSet calls invoke once per registered
 * listener, and invoke passes those same values plus the listener to one of two static
 * DefaultAnalyticsCollector methods.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int value;
    public final long firstLong;
    public final long secondLong;

    public AnalyticsEventInvoker(final AnalyticsListener.EventTime eventTime, final int value, final long firstLong, final long secondLong, final int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(final Object o) {
        // Kind 0 goes to DefaultAnalyticsCollector.O, and every other kind value goes to d0, so an
        // unknown kind does not fail here.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.O(this.eventTime, this.value, this.firstLong, this.secondLong, (AnalyticsListener) o);
                break;
            default:
                final AnalyticsListener.EventTime eventTime = this.eventTime;
                final int value = this.value;
                final long firstLong = this.firstLong;
                final long secondLong = this.secondLong;
                final AnalyticsListener analyticsListener = (AnalyticsListener) o;
                DefaultAnalyticsCollector.d0(eventTime, value, firstLong, secondLong, analyticsListener);
                break;
        }
    }
}
