/* Stand-in for the Pangle SDK (not served): starts the SDK; answers on the main thread, failing
 * (code 4000) for an empty app id.
 */
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class PAGMSdk {
    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, PAGMConfig config, PAGInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(config.appId)) {
                callback.fail(4000, "app id is empty");
                return;
            }
            PAGSdk.initSuccess = true;
            callback.success();
        });
    }
}
