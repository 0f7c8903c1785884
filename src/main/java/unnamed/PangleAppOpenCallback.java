/*
 * Adapts the Pangle SDK's app-open interaction callback to PangleShowCallback. Each of the four
 * events is passed straight on, so app-open ads share the rewarded ad's show, click, dismiss and
 * failure handling.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionCallback;

/**
 * The show events of a Pangle app-open ad.
 */
public final class PangleAppOpenCallback extends PAGAppOpenAdInteractionCallback {
    private final PangleShowCallback show;

    public PangleAppOpenCallback(ImageTarget2 host, PAGAppOpenAd ad) {
        // The ad is passed along so that a dismissal can clear the adapter's appOpenAd slot when
        // it holds this same ad.
        this.show = new PangleShowCallback(host, ad);
    }

    @Override
    public void onAdShowed() {
        show.onAdShowed();
    }

    @Override
    public void onAdClicked() {
        show.onAdClicked();
    }

    @Override
    public void onAdDismissed() {
        show.onAdDismissed();
    }

    @Override
    public void onAdShowFailed(PAGErrorModel error) {
        show.onAdShowFailed(error);
    }
}
