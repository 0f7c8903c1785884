/* Stand-in for the Google Mobile Ads (AdMob) API, play-services-ads (not served): the value a shown ad earned, in micros of its currency. */
package com.google.android.gms.ads;

public class AdValue {
    public static final int PRECISION_TYPE_ESTIMATED = 1;
    private final long valueMicros;
    private final String currencyCode;
    private final int precisionType;

    public AdValue(long valueMicros, String currencyCode, int precisionType) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
        this.precisionType = precisionType;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getPrecisionType() {
        return precisionType;
    }
}
