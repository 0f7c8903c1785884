/*
 * ListenerSet event that delivers one load callback to an AnalyticsListener. It captures the event
 * time, the load info and the media load data. Its eventType picks which static
 * DefaultAnalyticsCollector method receives them together with the listener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class LoadEventNotifier implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaLoadData;

    public LoadEventNotifier(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.eventType = i;
        this.eventTime = eventTime;
        this.loadInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object object) {
        int i = this.eventType;
        AnalyticsListener listener = (AnalyticsListener) object;
        // eventType 0 calls s, 1 calls o0, and any other value calls p. In every branch the three
        // captured values come first and the listener last.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.s(eventTime, loadInfo, mediaLoadData, listener);
                return;
            case 1:
                DefaultAnalyticsCollector.o0(eventTime, loadInfo, mediaLoadData, listener);
                return;
            default:
                DefaultAnalyticsCollector.p(eventTime, loadInfo, mediaLoadData, listener);
                return;
        }
    }
}
