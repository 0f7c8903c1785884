package unnamed;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.tencent.mmkv.MMKV;
import com.zenvovia.happy.look.DramaApplication;

/**
 * Receives the FCM registration token (VariantAdapter's OnCompleteListener): keeps it under
 * "sp_fcm_token" and hands it to Adjust as the push token (uninstall tracking). A null or
 * unchanged token is not handed on again.
 */
public final class FcmTokenHandler {
    private FcmTokenHandler() {
    }

    public static void onNewToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        String stored = MMKV.defaultMMKV().getString("sp_fcm_token", "");
        AppLog2.log("MyFirebaseMsgService", "onNewToken changed=" + !token.equals(stored));
        if (token.equals(stored)) {
            return;
        }
        MMKV.defaultMMKV().putString("sp_fcm_token", token);
        Adjust.setPushToken(token, DramaApplication.getApp());
    }
}
