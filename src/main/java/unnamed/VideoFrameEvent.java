/*
 * ListenerSet event for two AnalyticsListener video callbacks: dropped frames and frame-processing
 * offset. The constructor used sets kind: (eventTime, int, long) gives 0 and (eventTime, long,
 * int) gives 1.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class VideoFrameEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int countValue;
    public final long elapsedValue;

    public VideoFrameEvent(AnalyticsListener.EventTime eventTime, int i, long l) {
        this.kind = 0;
        this.eventTime = eventTime;
        this.countValue = i;
        this.elapsedValue = l;
    }

    public VideoFrameEvent(AnalyticsListener.EventTime eventTime, long l, int i) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.elapsedValue = l;
        this.countValue = i;
    }

    @Override
    public final void invoke(Object object) {
        int kind = this.kind;
        AnalyticsListener listener = (AnalyticsListener) object;
        // Kind 0 calls onDroppedVideoFrames with count before elapsed. Any other kind reaches
        // default, which calls onVideoFrameProcessingOffset with elapsed before count and breaks,
        // so it never falls into case 0.
        switch (kind) {
            default: {
                int count = this.countValue;
                long elapsed = this.elapsedValue;
                listener.onVideoFrameProcessingOffset(this.eventTime, elapsed, count);
                break;
            }
            case 0: {
                int count = this.countValue;
                long elapsed = this.elapsedValue;
                listener.onDroppedVideoFrames(this.eventTime, count, elapsed);
            }
        }
    }
}
