/* Stand-in for the Chartboost SDK (not served): banner events. */
package com.chartboost.sdk.callbacks;

public interface BannerCallback extends AdCallback {
}
