// Library-internal parts (Moloco's AdMob mediation adapter: ad-create callbacks; kotlin.text: DelimitedRangesSequence's next-delimiter finders) of the merged class MultiActionCallback, moved aside: nothing in the app builds these kinds; kept out of the build.
package unnamed.lib;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.google.ads.mediation.moloco.MolocoInterstitialAd;
import com.google.ads.mediation.moloco.MolocoNativeAd;
import com.google.ads.mediation.moloco.MolocoRewardedAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.NativeAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;

import unnamed.IndexRange;
import unnamed.StringUtils;

/**
 * Callable object that does one of several jobs chosen by kind. For kinds 2 to 4, target is the ad
 * adapter that the created ad is handed to. For kind 8 it is a char array of delimiters, and for
 * every other kind it is a list of delimiter strings.
 */
public final class MultiActionCallbackLibraryParts {
	public final int kind;
	public final Object target;

	public MultiActionCallbackLibraryParts(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	/**
	 * Both arguments arrive untyped and are cast per kind, so a wrong argument type fails with
	 * ClassCastException. Kind 8 and the default kind return null when no delimiter is found, and
	 * otherwise a Pair of the match index and the match length.
	 */
	public final Object invoke(Object obj, Object obj2) {
		Pair pair = null;
		int i = 0;
		Object obj3 = this.target;
		switch (this.kind) {
			case 2:
				InterstitialAd interstitialAd = (InterstitialAd) obj;
				MolocoAdError.AdCreateError adCreateError = (MolocoAdError.AdCreateError) obj2;
				// The created ad and its create error go to the adapter's static handler, and its
				// result is returned unchanged.
				return MolocoInterstitialAd.a((MolocoInterstitialAd) obj3, interstitialAd, adCreateError);
			case 3:
				NativeAd nativeAd = (NativeAd) obj;
				MolocoAdError.AdCreateError adCreateError2 = (MolocoAdError.AdCreateError) obj2;
				return MolocoNativeAd.b((MolocoNativeAd) obj3, nativeAd, adCreateError2);
			case 4:
				RewardedInterstitialAd rewardedInterstitialAd = (RewardedInterstitialAd) obj;
				MolocoAdError.AdCreateError adCreateError3 = (MolocoAdError.AdCreateError) obj2;
				return MolocoRewardedAd.a((MolocoRewardedAd) obj3, rewardedInterstitialAd, adCreateError3);
			case 8:
				CharSequence charSequence = (CharSequence) obj;
				int intValue4 = (Integer) obj2;
				Intrinsics.m(charSequence, "$this$DelimitedRangesSequence");
				// Kind 8 finds the first char from the array at or after the start index,
				// case-sensitively, and each char match has length 1. Example: in "a,b" from 0
				// with delimiters {','} the result is (1, 1); an index of -1 yields null.
				int b0 = StringsKt.indexOfAny(charSequence, (char[]) obj3, intValue4, false);
				if (b0 >= 0) {
					Integer valueOf = Integer.valueOf(b0);
					Integer num = 1;
					pair = new Pair(valueOf, num);
				}
				return pair;
			default:
				// Finds the first of the delimiter strings at or after the start index
				CharSequence charSequence2 = (CharSequence) obj;
				int intValue5 = (Integer) obj2;
				Intrinsics.m(charSequence2, "$this$DelimitedRangesSequence");
				Collection list = (Collection) (List) obj3;
				Pair pair2 = null;
				// A single delimiter string uses a plain indexOf. With several, positions are
				// tried one by one from the start.
				if (list.size() == 1) {
					Iterable iterable = (Iterable) list;
					// Takes out the only element; the size check above means exactly one element
					// is present here.
					if (iterable instanceof List) {
						obj3 = CollectionsKt.single((List) iterable);
					} else {
						Iterator it = iterable.iterator();
						if (!it.hasNext()) {
							throw new NoSuchElementException("Collection is empty.");
						}
						obj3 = it.next();
						if (it.hasNext()) {
							throw new IllegalArgumentException("Collection has more than one element.");
						}
					}
					String str2 = (String) obj3;
					int a03 = StringsKt.indexOf(charSequence2, str2, intValue5, false);
					if (a03 >= 0) {
						pair2 = new Pair(Integer.valueOf(a03), str2);
					}
				} else {
					// A negative start index is clamped to 0, while i stays 0 otherwise.
					if (intValue5 >= 0) {
						i = intValue5;
					}
					// The progression runs from the clamped start toward the text length with step
					// 1; the loops below visit positions up to its last value.
					IntProgression intProgression = new IndexRange(i, charSequence2.length(), 1);
					boolean z = charSequence2 instanceof String;
					int i3 = intProgression.step;
					int i4 = intProgression.last;
					// Strings use regionMatches directly, and other CharSequences go through the
					// general helper; both loops search in the same way.
					if (z) {
						// An empty progression skips the search, so the result stays null.
						if ((i3 > 0 && i <= i4) || (i3 < 0 && i4 <= i)) {
							while (true) {
								// At each position the delimiters are tried in list order, and the
								// first that matches there wins. With ["ab", "a"] on "xab", the
								// match at index 1 is "ab" with length 2.
								Iterator it2 = ((Iterable) list).iterator();
								while (true) {
									if (it2.hasNext()) {
										obj3 = it2.next();
										String str3 = (String) obj3;
										if (StringsKt.regionMatches(str3, 0, (String) charSequence2, i, str3.length(), false)) {
											break;
										}
									} else {
										obj3 = null;
										break;
									}
								}
								String str4 = (String) obj3;
								if (str4 != null) {
									pair2 = new Pair(Integer.valueOf(i), str4);
									break;
								}
								// Stops after the last position rather than stepping past it.
								if (i == i4) {
									break;
								}
								i += i3;
							}
						}
					} else if ((i3 > 0 && i <= i4) || (i3 < 0 && i4 <= i)) {
						while (true) {
							Iterator it3 = ((Iterable) list).iterator();
							while (true) {
								if (it3.hasNext()) {
									obj3 = it3.next();
									String str5 = (String) obj3;
									if (StringUtils.regionMatchesImpl(str5, 0, charSequence2, i, str5.length(), false)) {
										break;
									}
								} else {
									obj3 = null;
									break;
								}
							}
							String str6 = (String) obj3;
							if (str6 != null) {
								pair2 = new Pair(Integer.valueOf(i), str6);
								break;
							}
							if (i == i4) {
								break;
							}
							i += i3;
						}
					}
				}
				if (pair2 != null) {
					// The matched string is replaced by its length, so both search kinds return
					// (index, length).
					pair = new Pair(pair2.first, Integer.valueOf(((String) pair2.second).length()));
				}
				return pair;
		}
	}
}
