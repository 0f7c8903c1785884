/* Stand-in for the Chartboost SDK (not served): the event of one ad location. */
package com.chartboost.sdk.events;

public class ImpressionEvent {
    public final String location;

    public ImpressionEvent(String location) {
        this.location = location;
    }
}
