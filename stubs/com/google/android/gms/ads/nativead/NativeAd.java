/* Stand-in for the Google Mobile Ads (AdMob) API, play-services-ads (not served): a native ad with placeholder assets. */
package com.google.android.gms.ads.nativead;

import android.net.Uri;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public static class Image {
        private final Uri uri;

        Image(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }

    public static class AdChoicesInfo {
        public List<Image> getImages() {
            return Collections.singletonList(new Image(Uri.parse("https://example.invalid/adchoices.png")));
        }

        public CharSequence getText() {
            return "AdChoices";
        }
    }

    private final ResponseInfo responseInfo = new ResponseInfo();
    private OnPaidEventListener onPaidEventListener;

    /**
     * Each getter in this stub returns a fixed value or null, whereas the real NativeAd returns
     * the assets of the ad that was loaded.
     */
    public String getHeadline() {
        return "AdMob native headline";
    }

    public String getBody() {
        return "AdMob native body";
    }

    public String getAdvertiser() {
        return "Advertiser";
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return "Google Play";
    }

    public AdChoicesInfo getAdChoicesInfo() {
        return new AdChoicesInfo();
    }

    public List<Image> getImages() {
        return Collections.singletonList(new Image(Uri.parse("https://example.invalid/admob-media.png")));
    }

    public String getCallToAction() {
        return "Install";
    }

    public Image getIcon() {
        return new Image(Uri.parse("https://example.invalid/admob-icon.png"));
    }

    public Double getStarRating() {
        return null;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * The listener is stored but never called here; the real SDK calls it when the ad earns money.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void destroy() {
    }
}
