/*
 * Implements several two-argument callbacks in one class, with the kind chosen at construction
 * picking the branch in invoke. Each branch casts the stored target and both arguments to the
 * types that its kind expects, so a mismatched pairing fails with ClassCastException. The branches
 * switch the playing episode, open a drama from the home screen, change the selected rank tab,
 * open a recommended drama, and fill the privacy consent dialog. Every handled kind returns Unit,
 * and any kind without a branch throws IllegalArgumentException.
 */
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

import java.util.Arrays;
import java.util.HashMap;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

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
				// The episode object is only checked for null; only the index is used.
				Intrinsics.checkNotNullParameter(dramaEpisodeInfoForB, "<unused var>");
				DramaDetailActivityForB dramaDetailActivityForB = (DramaDetailActivityForB) obj3;
				int i2 = dramaDetailActivityForB.currentEpisodeIndex;
				// Tapping the episode that is already playing does nothing. Any other index
				// cancels the player view model's pending work, skips the player to that index and
				// hides the guide overlay.
				if (i2 != intValue) {
					if (intValue < i2) {
						PlayerViewModel playerViewModel = dramaDetailActivityForB.playerViewModel;
						if (playerViewModel != null) {
							playerViewModel.cancel();
						}
						dramaDetailActivityForB.getMBinding().videoPlayer.skip(intValue);
						dramaDetailActivityForB.getMBinding().guideView.setVisibility(View.GONE);
						return unit;
					}
					PlayerViewModel playerViewModel2 = dramaDetailActivityForB.playerViewModel;
					if (playerViewModel2 != null) {
						playerViewModel2.cancel();
					}
					dramaDetailActivityForB.getMBinding().videoPlayer.skip(intValue);
					dramaDetailActivityForB.getMBinding().guideView.setVisibility(View.GONE);
					return unit;
				}
				return unit;
			case 1:
				DramaInfoItem dramaInfoItem = (DramaInfoItem) obj;
				((Integer) obj2).intValue();
				Intrinsics.checkNotNullParameter(dramaInfoItem, "entity");
				((HomeFragment) obj3).openDramaDetail(dramaInfoItem, "DAILY");
				return unit;
			case 5:
				int intValue2 = (Integer) obj;
				String str = (String) obj2;
				Intrinsics.checkNotNullParameter(str, "item");
				CollectViewModelHolder collectViewModelHolder = (CollectViewModelHolder) obj3;
				RankTitleAdapter rankTitleAdapter = (RankTitleAdapter) ((Lazy) collectViewModelHolder.titleAdapter).getValue();
				rankTitleAdapter.setSelectedIndex(intValue2);
				rankTitleAdapter.notifyDataSetChanged();
				((RankAdapter) ((Lazy) collectViewModelHolder.rankAdapter).getValue()).setData(CollectionsKt.take((Iterable) ((RankPlace) ((CollectViewModel) collectViewModelHolder.viewModel.getValue()).tabs.get(intValue2)).getList(), 20), str, intValue2);
				RankBinding collectAction = (RankBinding) collectViewModelHolder.getBinding();
				if (collectAction != null) {
					View root = collectAction.getRoot();
					if (root != null) {
						// The scroll is posted to the root view so that it runs after the new data
						// has been laid out.
						root.post(new TabScrollRunnable(collectViewModelHolder, 29));
					}
				}
				collectViewModelHolder.selectedTab = intValue2;
				// The position is logged from the saved selectedTab, so tapping tab 2 logs "2".
				Analytics.getInstance().logEvent("rank_sub_tab_view", MapsKt.mapOf(new Pair("position", String.valueOf(collectViewModelHolder.selectedTab))));
				return unit;
			case 6:
				DramaInfoItem dramaInfoItem2 = (DramaInfoItem) obj;
				int intValue3 = (Integer) obj2;
				Intrinsics.checkNotNullParameter(dramaInfoItem2, "entity");
				HashMap hashMap = new HashMap();
				hashMap.put("drama_name", dramaInfoItem2.getDrama_title());
				// Positions are logged 1-based, so the item at index 0 is logged as "1".
				hashMap.put("pos", String.valueOf(intValue3 + 1));
				Analytics.getInstance().logEvent("recommend_tab_item_click", hashMap);
				FragmentActivity activity = ((Fragment) obj3).getActivity();
				// A fragment that is no longer attached to an activity has already logged the
				// click but opens nothing.
				if (activity != null) {
					String drama_id = dramaInfoItem2.getDrama_id();
					String drama_title2 = dramaInfoItem2.getDrama_title();
					String chapter_id = dramaInfoItem2.getChapter_id();
					int chapters = dramaInfoItem2.getChapters();
					String first_frame = dramaInfoItem2.getFirst_frame();
					// An empty first-frame URL falls back to the drama cover, so the detail page
					// always gets an image string.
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
				// The consent text has the terms and privacy names filled into the format string,
				// and their positions are then found in the result.
				String format = String.format(string, Arrays.copyOf(new Object[]{splashActivity.getString(R.string.terms_of_service), splashActivity.getString(R.string.privacy_policy)}, 2));
				String string2 = splashActivity.getString(R.string.terms_of_service);
				Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
				// Both names must appear word for word in the formatted text; otherwise indexOf
				// returns -1 and setSpan rejects the range.
				int a0 = StringsKt.indexOf(format, string2, 0, false);
				int length = string2.length() + a0;
				String string3 = splashActivity.getString(R.string.privacy_policy);
				Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
				int a02 = StringsKt.indexOf(format, string3, 0, false);
				int length2 = string3.length() + a02;
				spannableStringBuilder.append((CharSequence) format);
				ClickableLinkSpan clickableLinkSpan = new ClickableLinkSpan(splashActivity, Color.parseColor("#E10F67"), 1);
				ClickableLinkSpan clickableLinkSpan2 = new ClickableLinkSpan(splashActivity, Color.parseColor("#E10F67"), 0);
				// Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not
				// added to a link. The two spans differ only in their last argument, 1 for terms
				// and 0 for privacy.
				spannableStringBuilder.setSpan(clickableLinkSpan, a0, length, 33);
				spannableStringBuilder.setSpan(clickableLinkSpan2, a02, length2, 33);
				// LinkMovementMethod is what lets taps on the spans reach their click handlers.
				textView.setMovementMethod(LinkMovementMethod.getInstance());
				textView.setText(spannableStringBuilder);
				return unit;
			default:
				// The library kinds (2 to 4, 8 and up) are in lib/MultiActionCallbackLibraryParts.
				throw new IllegalArgumentException("kind " + this.kind);
		}
	}
}
