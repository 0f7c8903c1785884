/* Stand-in for the Mintegral SDK (not served): bidding tokens; none for a request without a unit id. */
package com.mbridge.msdk.mbbid.out;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public class BidManager {
    public static String getBuyerUid(Context context, Map<String, String> filter) {
        String unitId = filter.get(BidConstants.BID_FILTER_KEY_UNIT_ID);
        return TextUtils.isEmpty(unitId) ? "" : "mtg-token-" + filter.get(BidConstants.BID_FILTER_KEY_AD_TYPE) + "-" + unitId;
    }
}
