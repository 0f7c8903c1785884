/* Stand-in for the TradPlus SDK (not served): the class the app checks for to tell whether the SDK is present. */
package com.tradplus.ads.base;

public class TradPlus {
}
