/* Stand-in for the Mintegral SDK (not served): bid filter keys and ad types. */
package com.mbridge.msdk.mbbid.out;

public class BidConstants {
    public static final String BID_FILTER_KEY_AD_TYPE = "ad_type";
    public static final String BID_FILTER_KEY_UNIT_ID = "unit_id";
    public static final String BID_FILTER_KEY_PLACEMENT_ID = "placement_id";
    public static final String BID_FILTER_VALUE_AD_TYPE_BANNER = "296";
    public static final String BID_FILTER_VALUE_AD_TYPE_NATIVE = "42";
    public static final String BID_FILTER_VALUE_AD_TYPE_REWARD_VIDEO = "94";
    public static final String BID_FILTER_VALUE_AD_TYPE_INTERSTITIAL_VIDEO = "287";
}
