/*
 * Stand-in for the Pangle SDK's mediation API (not served): picks the banner size an adapter
 * serves for the requested one.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.banner;

import android.os.Bundle;

import java.util.List;

public class PAGMBannerUtils {

    /**
     * The supported size equal to the requested one; when there is none and the collection allows
     * it, the largest supported size that fits inside the requested one; else null.
     */
    public static PAGMBannerSize mappingSize(Bundle serverParameters, PAGMBannerSize requested, PAGMBannerCollection collection) {
        if (requested == null || collection == null) {
            return null;
        }
        PAGMBannerSize fit = null;
        for (PAGMBannerSize size : collection.sizes) {
            if (size.getWidth() == requested.getWidth() && size.getHeight() == requested.getHeight()) {
                return size;
            }
            if (collection.fitSmaller && size.getWidth() <= requested.getWidth() && size.getHeight() <= requested.getHeight()
                    && (fit == null || size.getWidth() * size.getHeight() > fit.getWidth() * fit.getHeight())) {
                fit = size;
            }
        }
        return fit;
    }

    public static class PAGMBannerCollection {
        final List<PAGMBannerSize> sizes;
        final boolean fitSmaller;

        public PAGMBannerCollection(List<PAGMBannerSize> sizes) {
            this(sizes, false);
        }

        public PAGMBannerCollection(List<PAGMBannerSize> sizes, boolean fitSmaller) {
            this.sizes = sizes;
            this.fitSmaller = fitSmaller;
        }
    }
}
