/*
 * Copies readable details of an AdMob native ad into a string map. Each field is read in its own
 * try block, so a missing part such as a null icon skips only that key.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.HashMap;

public final class NativeAdInfoCollector {
	/**
	 * This map is not assigned here and must be set before collectAdFields runs; otherwise every
	 * put fails inside its try and nothing is recorded.
	 */
	public HashMap fields;

	public final void collectAdFields(NativeAd nativeAd) {
		try {
			putField("sdk", "admob");
		} catch (Exception unused) {
		}
		try {
			putField("title", nativeAd.getHeadline());
		} catch (Exception unused2) {
		}
		try {
			putField("detail", nativeAd.getBody());
		} catch (Exception unused3) {
		}
		try {
			putField("advertiser", nativeAd.getAdvertiser());
		} catch (Exception unused4) {
		}
		try {
			putField("price", nativeAd.getPrice());
		} catch (Exception unused5) {
		}
		try {
			putField("store", nativeAd.getStore());
		} catch (Exception unused6) {
		}
		try {
			ArrayList arrayList = new ArrayList();
			for (NativeAd.Image image : nativeAd.getAdChoicesInfo().getImages()) {
				arrayList.add(image.getUri().toString());
			}
			// The value is the AdChoices text, a dash, then the list's toString form, giving
			// "<text>-[<uri>, ...]".
			putField("choice", nativeAd.getAdChoicesInfo().getText().toString() + "-" + arrayList.toString());
		} catch (Exception unused7) {
		}
		try {
			ArrayList arrayList2 = new ArrayList();
			for (NativeAd.Image image2 : nativeAd.getImages()) {
				arrayList2.add(image2.getUri().toString());
			}
			putField("media", arrayList2.toString());
		} catch (Exception unused8) {
		}
		try {
			putField("cta", nativeAd.getCallToAction());
		} catch (Exception unused9) {
		}
		try {
			putField("icon", nativeAd.getIcon().getUri().toString());
		} catch (Exception unused10) {
		}
		try {
			// A null star rating throws here, so the "rate" key is simply left out.
			putField("rate", nativeAd.getStarRating().toString());
		} catch (Exception unused11) {
		}
	}

	public final void putField(String str, String str2) {
		this.fields.put(str, str2);
	}
}
