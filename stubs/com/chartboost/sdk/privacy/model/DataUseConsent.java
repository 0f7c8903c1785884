/* Stand-in for the Chartboost SDK (not served): a privacy signal handed to Chartboost.addDataUseConsent. */
package com.chartboost.sdk.privacy.model;

public abstract class DataUseConsent {
}
