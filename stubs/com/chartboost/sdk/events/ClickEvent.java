/* Stand-in for the Chartboost SDK (not served): the event of one ad location. */
package com.chartboost.sdk.events;

public class ClickEvent {
    public final String location;

    public ClickEvent(String location) {
        this.location = location;
    }
}
