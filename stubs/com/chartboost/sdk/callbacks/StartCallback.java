/* Stand-in for the Chartboost SDK (not served): the answer to startWithAppId. */
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.StartError;

public interface StartCallback {
    void onStartCompleted(StartError startError);
}
