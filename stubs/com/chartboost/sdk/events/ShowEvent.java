/* Stand-in for the Chartboost SDK (not served): the event of one ad location. */
package com.chartboost.sdk.events;

public class ShowEvent {
    public final String location;

    public ShowEvent(String location) {
        this.location = location;
    }
}
