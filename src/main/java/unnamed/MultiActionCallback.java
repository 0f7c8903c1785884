package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import kotlin.collections.MapsKt;

import kotlin.Lazy;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenvovia.happy.look.R;
import com.zenvovia.happy.look.net.entity.DramaInfoItem;
import com.zenvovia.happy.look.ui.activity.SplashActivity;
import com.zenvovia.happy.look.ui.detail.abtest.a.DramaDetailActivity;
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB;
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB;
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay;
import com.google.ads.mediation.moloco.MolocoInterstitialAd;
import com.google.ads.mediation.moloco.MolocoNativeAd;
import com.google.ads.mediation.moloco.MolocoRewardedAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.NativeAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;

/**
 * One two-argument callback serves several call sites. The kind value picks the branch, and target
 * and both arguments are cast to that branch's types, so a mismatched pairing fails with
 * ClassCastException.
 */
public final class MultiActionCallback implements Function2 {
	public final int kind;
	public final Object target;

	public MultiActionCallback(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Unit unit = Unit.INSTANCE;
		Pair pair = null;
		int i = 0;
		Object obj3 = this.target;
		switch (this.kind) {
			case 0:
				int intValue = (Integer) obj;
				DramaEpisodeInfoForB dramaEpisodeInfoForB = (DramaEpisodeInfoForB) obj2;
				DramaDetailActivityForB.Companion dramaDetailActivityCompanion = DramaDetailActivityForB.Companion;
				Intrinsics.m(dramaEpisodeInfoForB, "<unused var>");
				DramaDetailActivityForB dramaDetailActivityForB = (DramaDetailActivityForB) obj3;
				int i2 = dramaDetailActivityForB.currentEpisodeIndex;
				// Picking the episode that is already current does nothing.
				if (i2 != intValue) {
					// Both branches act the same way. They cancel the player view model if there
					// is one, skip the player to the chosen episode, and hide the guide view.
					if (intValue < i2) {
						PlayerViewModel playerViewModel = dramaDetailActivityForB.playerViewModel;
						if (playerViewModel != null) {
							playerViewModel.cancel();
						}
						dramaDetailActivityForB.getMBinding().videoPlayer.skip(intValue);
						dramaDetailActivityForB.getMBinding().guideView.setVisibility(8);
						return unit;
					}
					PlayerViewModel playerViewModel2 = dramaDetailActivityForB.playerViewModel;
					if (playerViewModel2 != null) {
						playerViewModel2.cancel();
					}
					dramaDetailActivityForB.getMBinding().videoPlayer.skip(intValue);
					dramaDetailActivityForB.getMBinding().guideView.setVisibility(8);
					return unit;
				}
				return unit;
			// The position argument is unboxed but unused; every item opens with the "DAILY"
			// source.
			case 1:
				DramaInfoItem dramaInfoItem = (DramaInfoItem) obj;
				((Integer) obj2).intValue();
				Intrinsics.checkNotNullParameter(dramaInfoItem, "entity");
				((HomeFragment) obj3).openDramaDetail(dramaInfoItem, "DAILY");
				return unit;
			case 2:
				InterstitialAd interstitialAd = (InterstitialAd) obj;
				MolocoAdError.AdCreateError adCreateError = (MolocoAdError.AdCreateError) obj2;
				return MolocoInterstitialAd.a((MolocoInterstitialAd) obj3, interstitialAd, adCreateError);
			case 3:
				NativeAd nativeAd = (NativeAd) obj;
				MolocoAdError.AdCreateError adCreateError2 = (MolocoAdError.AdCreateError) obj2;
				return MolocoNativeAd.b((MolocoNativeAd) obj3, nativeAd, adCreateError2);
			case 4:
				RewardedInterstitialAd rewardedInterstitialAd = (RewardedInterstitialAd) obj;
				MolocoAdError.AdCreateError adCreateError3 = (MolocoAdError.AdCreateError) obj2;
				return MolocoRewardedAd.a((MolocoRewardedAd) obj3, rewardedInterstitialAd, adCreateError3);
			case 5:
				int intValue2 = (Integer) obj;
				String str = (String) obj2;
				Intrinsics.checkNotNullParameter(str, "item");
				CollectViewModelHolder collectViewModelHolder = (CollectViewModelHolder) obj3;
				RankTitleAdapter rankTitleAdapter = (RankTitleAdapter) ((Lazy) collectViewModelHolder.titleAdapter).getValue();
				// The selected position is stored before notifyDataSetChanged, so the rebind sees
				// the new tab.
				rankTitleAdapter.setSelectedIndex(intValue2);
				rankTitleAdapter.notifyDataSetChanged();
				((RankAdapter) ((Lazy) collectViewModelHolder.rankAdapter).getValue()).setData(CollectionsKt.take((Iterable) ((RankPlace) ((CollectViewModel) collectViewModelHolder.viewModel.getValue()).tabs.get(intValue2)).getList(), 20), str, intValue2);
				RankBinding collectAction = (RankBinding) collectViewModelHolder.getBinding();
				if (collectAction != null) {
					View root = collectAction.getRoot();
					if (root != null) {
						// Posted to the root view, so it runs on the UI thread after this call
						// returns.
						root.post(new TabScrollRunnable(collectViewModelHolder, 29));
					}
				}
				// This must be set before logging, because the event reads selectedTab back as its
				// position.
				collectViewModelHolder.selectedTab = intValue2;
				Analytics.getInstance().logEvent("rank_sub_tab_view", MapsKt.mapOf(new Pair("position", String.valueOf(collectViewModelHolder.selectedTab))));
				return unit;
			case 6:
				DramaInfoItem dramaInfoItem2 = (DramaInfoItem) obj;
				int intValue3 = (Integer) obj2;
				Intrinsics.checkNotNullParameter(dramaInfoItem2, "entity");
				HashMap hashMap = new HashMap();
				hashMap.put("drama_name", dramaInfoItem2.getDrama_title());
				// The logged position is 1-based: adapter position 0 is sent as "1".
				hashMap.put("pos", String.valueOf(intValue3 + 1));
				Analytics.getInstance().logEvent("recommend_tab_item_click", hashMap);
				FragmentActivity activity = ((Fragment) obj3).getActivity();
				if (activity != null) {
					String drama_id = dramaInfoItem2.getDrama_id();
					String drama_title2 = dramaInfoItem2.getDrama_title();
					String chapter_id = dramaInfoItem2.getChapter_id();
					int chapters = dramaInfoItem2.getChapters();
					String first_frame = dramaInfoItem2.getFirst_frame();
					// An empty first frame falls back to the drama cover as the preview image.
					if (first_frame.length() == 0) {
						first_frame = dramaInfoItem2.getDrama_cover();
					}
					DetailItemForPlay detailItemForPlay = new DetailItemForPlay(drama_id, drama_title2, first_frame, chapter_id, "", chapters, dramaInfoItem2.getChapter_index(), dramaInfoItem2.getPlay_url(), null, null, 0L, 0L);
					DramaDetailActivity.Companion.getClass();
					DramaDetailActivity.openDetailPage(activity, detailItemForPlay, "recommend_tab");
				}
				return unit;
			case 7:
				View view = (View) obj;
				PermissionDialog permissionDialog = (PermissionDialog) obj2;
				TextView textView = (TextView) view.findViewById(R.id.content1);
				SplashActivity splashActivity = (SplashActivity) obj3;
				((TextView) view.findViewById(R.id.agree_btn)).setOnClickListener(new PolicyClickListener(splashActivity, permissionDialog));
				((ImageView) view.findViewById(R.id.disagree)).setOnClickListener(new PolicyClickListener(permissionDialog, splashActivity));
				SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
				String string = splashActivity.getString(R.string.rules_and_guidelines_you_must_accept);
				Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
				// Both labels are substituted first and then located by text. If a label also
				// occurs earlier in the template, its link lands on that first occurrence.
				String format = String.format(string, Arrays.copyOf(new Object[]{splashActivity.getString(R.string.terms_of_service), splashActivity.getString(R.string.privacy_policy)}, 2));
				String string2 = splashActivity.getString(R.string.terms_of_service);
				Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
				// Each label must appear verbatim in the formatted text. Otherwise indexOf gives
				// -1 and setSpan gets a negative start.
				int a0 = StringsKt.indexOf(format, string2, 0, false);
				int length = string2.length() + a0;
				String string3 = splashActivity.getString(R.string.privacy_policy);
				Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
				int a02 = StringsKt.indexOf(format, string3, 0, false);
				int length2 = string3.length() + a02;
				spannableStringBuilder.append((CharSequence) format);
				ClickableLinkSpan clickableLinkSpan = new ClickableLinkSpan(splashActivity, Color.parseColor("#E10F67"), 1);
				ClickableLinkSpan clickableLinkSpan2 = new ClickableLinkSpan(splashActivity, Color.parseColor("#E10F67"), 0);
				// 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays outside
				// the link.
				spannableStringBuilder.setSpan(clickableLinkSpan, a0, length, 33);
				spannableStringBuilder.setSpan(clickableLinkSpan2, a02, length2, 33);
				// Without LinkMovementMethod, taps never reach the ClickableSpans.
				textView.setMovementMethod(LinkMovementMethod.getInstance());
				textView.setText(spannableStringBuilder);
				return unit;
			case 8:
				CharSequence charSequence = (CharSequence) obj;
				int intValue4 = (Integer) obj2;
				Intrinsics.m(charSequence, "$this$DelimitedRangesSequence");
				// This returns the first delimiter character found at or after the start index as
				// (index, 1), or null if none remains.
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
				// One delimiter uses a plain indexOf. Otherwise each position is tried in turn,
				// and the first delimiter in list order that matches there wins. For example, with
				// ["ab", "a"] on "abc", "ab" is chosen.
				if (list.size() == 1) {
					Iterable iterable = (Iterable) list;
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
					// A negative start index is clamped to 0.
					if (intValue5 >= 0) {
						i = intValue5;
					}
					// The range runs up to the length inclusive, so an empty delimiter can still
					// match at the end.
					IntProgression intProgression = new IndexRange(i, charSequence2.length(), 1);
					boolean z = charSequence2 instanceof String;
					int i3 = intProgression.step;
					int i4 = intProgression.last;
					// String inputs use regionMatches and other CharSequences use
					// regionMatchesImpl; both compare case-sensitively.
					if (z) {
						if ((i3 > 0 && i <= i4) || (i3 < 0 && i4 <= i)) {
							while (true) {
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
								// The loop stops after testing the last index, checked before
								// stepping.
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
					// The result is (index, matched length): "ab" found at 3 gives (3, 2). It is
					// null when nothing matched.
					pair = new Pair(pair2.first, Integer.valueOf(((String) pair2.second).length()));
				}
				return pair;
		}
	}
}
