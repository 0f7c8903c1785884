/* Stand-in for the Chartboost SDK (not served): the event of one ad location. */
package com.chartboost.sdk.events;

public class DismissEvent {
    public final String location;

    public DismissEvent(String location) {
        this.location = location;
    }
}
