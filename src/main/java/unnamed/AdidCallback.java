package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Receives the Adjust device id (Adjust.getAdid(), null until Adjust has one): keeps it in
 * AdjustSdkHelper.adjustId and in MMKV "sp_adjustid", and stops further requests once known.
 */
public final class AdidCallback {
    public void onAdidRead(String adid) {
        if (adid == null || adid.length() == 0) {
            return;
        }
        AdjustSdkHelper.adjustId = adid;
        AdjustSdkHelper.adidRequested = true;
        MMKV.defaultMMKV().putString("sp_adjustid", adid);
    }
}
