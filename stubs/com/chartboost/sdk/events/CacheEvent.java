/* Stand-in for the Chartboost SDK (not served): the event of one ad location. */
package com.chartboost.sdk.events;

public class CacheEvent {
    public final String location;

    public CacheEvent(String location) {
        this.location = location;
    }
}
