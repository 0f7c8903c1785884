/* Stand-in for the Pangle SDK (not served): the banner sizes Pangle's banners serve. */
package com.bytedance.sdk.openadsdk.adapter;

import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;

import java.util.ArrayList;
import java.util.List;

public class PangleBannerAd {
    public static PAGMBannerUtils.PAGMBannerCollection getBannerSizeCollection() {
        List<PAGMBannerSize> sizes = new ArrayList<>();
        sizes.add(new PAGMBannerSize(320, 50));
        sizes.add(new PAGMBannerSize(300, 250));
        return new PAGMBannerUtils.PAGMBannerCollection(sizes);
    }
}
