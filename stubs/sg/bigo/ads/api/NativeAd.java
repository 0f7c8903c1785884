/* Stand-in for the Bigo Ads SDK (not served): a native ad with placeholder assets (an image creative). */
package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NativeAd extends Ad {
    public enum CreativeType {IMAGE, VIDEO}

    public String getTitle() {
        return "Bigo native title";
    }

    public String getDescription() {
        return "Bigo native description";
    }

    public String getCallToAction() {
        return "Open";
    }

    public CreativeType getCreativeType() {
        return CreativeType.IMAGE;
    }

    /** Only video creatives have one. */
    public VideoController getVideoController() {
        return null;
    }

    public void registerViewForInteraction(ViewGroup container, MediaView mediaView, ImageView icon, AdOptionsView options, List<View> clickViews) {
        for (View view : clickViews) {
            if (view != null) {
                view.setOnClickListener(v -> listener.onAdClicked());
            }
        }
        trackView(container);
    }
}
