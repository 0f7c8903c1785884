package unnamed;

import com.bytedance.sdk.openadsdk.api.init.PAGMSdk;

/**
 * The answer to the Pangle SDK start: success resumes the waiting load; a failure is passed to
 * the listener as a failed load (0), so the app goes on without the ad.
 */
public final class PangleInitListener implements PAGMSdk.PAGInitCallback {
    public final PangleAdapter adapter;
    public final InitCallback callback;

    public PangleInitListener(PangleAdapter adapter, InitCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void success() {
        Logger.info("simple", "pangle init success");
        callback.onInitialized();
    }

    @Override
    public void fail(int code, String message) {
        Logger.info("simple", "pangle init fail : " + code + " " + message);
        if (adapter.getAdCallback() != null) {
            adapter.getAdCallback().onLoadFailed(0);
        }
    }
}
