/*
 * Dialog shown over DramaDetailActivityForB with a carousel of covers taken from dramaList.
 * bindView fills the carousel, selects a near-centre page, wires the favorite, close and action
 * buttons, and picks the title text from the Recommendation_title experiment variant. reportClick
 * logs back_recommend_dialog events, describing the drama from RecommendPlayerManager when it has
 * one and from dramaList at currentIndex otherwise. show and onBackPressed hook into that
 * reporting and the shared player manager.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zenvovia.happy.look.R;
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB;
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay;
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponse;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendCarouselAdapter extends BaseBindingDialog {

    public RecommendCarouselAdapter(DramaDetailActivityForB detailActivity, ArrayList dramaList) {
        super(detailActivity);
        this.detailActivity = detailActivity;
        this.dramaList = dramaList;
        this.extras = new HashMap();
    }

    public final DramaDetailActivityForB detailActivity;
    public final ArrayList dramaList;

    public final HashMap extras;
    /**
     * Index into dramaList used by reportClick as a fallback. An out-of-range value means no event
     * is logged.
     */
    public int currentIndex;
    /**
     * Stays 0 unless the Title_update4 variant picks a title, which sets it to 1 through 3; it is
     * sent as title_index.
     */
    public int titleIndex;
    public boolean titleShown;
    public DetailActivityCallback refreshTrigger;
    public DismissCallback dismissCallback;
    public static final int VERSION_CODE_PLACEHOLDER = 0;

    /**
     * Static so that listeners can call it with the adapter. favorited picks the collected icon
     * and favorited label, otherwise the gray icon and add-to-list label, both resolved through
     * detailActivity.
     */
    public static final void updateFavoriteState(RecommendCarouselAdapter adapter, RecommendDialogBinding dialogBinding,
            boolean favorited) {
        Context context = adapter.detailActivity;
        TextView favoriteText = dialogBinding.favoriteText;
        AppCompatImageView favoriteIcon = dialogBinding.favoriteIcon;
        if (favorited) {
            favoriteIcon.setImageResource(R.drawable.ic_collected);
            favoriteText.setText(context.getString(R.string.favorited));
            return;
        }
        favoriteIcon.setImageResource(R.drawable.ic_gray_collect);
        favoriteText.setText(context.getString(R.string.add_to_my_list));
    }

    @Override
    public final ViewBinding inflateBinding() {
        RecommendDialogBinding inflate = RecommendDialogBinding.inflate(this.detailActivity.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public final void bindView(ViewBinding binding) {
        // Both the parameter and this.binding are read as RecommendDialogBinding. The carousel is
        // reached through this.binding, the other views through the parameter.
        RecommendDialogBinding dialogBinding = (RecommendDialogBinding) binding;
        RecommendDialogBinding binding1 = (RecommendDialogBinding) this.binding;
        ArrayList drama = this.dramaList;
        ArrayList posterList = new ArrayList(CollectionsKt.collectionSizeOrDefault(drama, 10));
        // One cover per list entry, with a null entry or null cover becoming an empty string, so
        // carousel positions line up with dramaList indices.
        for (final Iterator iterator = drama.iterator(); iterator.hasNext(); ) {
            Object o = iterator.next();
            String dramaCover = null;
            TopNResponse it = (TopNResponse) o;
            if (it != null) {
                dramaCover = it.getDramaCover();

            }
            if (dramaCover == null) {
                dramaCover = "";
            }
            posterList.add(dramaCover);
        }
        binding1.carousel.refreshData(posterList);
        ((RecommendDialogBinding) this.binding).carousel.setonPageSelectedListener(new RewardHolder(26, this, dialogBinding));
        RecommendDialogBinding binding3 = (RecommendDialogBinding) this.binding;
        // Starts just left of centre: 5 items give 5 / 2 - 1 = 1, 6 items give 2, and 0 or 1 items
        // clamp to 0.
        int defaultPosition = Math.max(drama.size() / 2 - 1, 0);
        binding3.carousel.skip(defaultPosition );
        dialogBinding.loadingView.setVisibility(View.VISIBLE);
        dialogBinding.carouselContainer.setVisibility(View.VISIBLE);
        dialogBinding.favoriteButton.setVisibility(View.VISIBLE);
        dialogBinding.loadingView.setVisibility(View.GONE);
        // Listener codes 0 and 1 tell favorite and close apart. The action listener gets a fresh
        // BooleanRef shared only with that listener.
        dialogBinding.favoriteButton.setOnClickListener(new AdapterClickListener(this,0));
        dialogBinding.closeButton.setOnClickListener(new AdapterClickListener(this,1));
        Ref.BooleanRef refreshedBySelection = new Ref.BooleanRef();
        dialogBinding.actionButton.setOnClickListener(new SwitchClickListener(this, refreshedBySelection, 3, dialogBinding));
        RateDialog.show("recommend_popup", null);
        // Original and any unlisted variant keep the layout's own title. Title_update1 to 3 use
        // fixed strings.
        String variant = ExperimentConfig.getVariant(ShortsExperimentKeys.Recommendation_title);
        if (!variant.equals("Original")) {
            Context context = this.detailActivity;
            if (variant.equals("Title_update1")) {
                String text = context.getString(R.string.recommend_title1);
                Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                setTitleText(dialogBinding, text);
            } else if (variant.equals("Title_update2")) {
                String text = context.getString(R.string.recommend_title2);
                Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                setTitleText(dialogBinding, text);
            } else if (variant.equals("Title_update3")) {
                String text = context.getString(R.string.recommend_title3);
                Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                setTitleText(dialogBinding, text);
            } else if (variant.equals("Title_update4")) {
                try {
                    // Title_update4 rotates through a string array with a persisted counter: a
                    // count of 4 picks index 4 % 3 = 1, sets titleIndex to 2 and stores 5.
                    int openCount = MMKV.defaultMMKV().getInt("recommend_back_title", 0);
                    int str1Index = openCount % 3;
                    this.titleIndex = str1Index + 1;
                    String[] stringArray = getContext().getResources().getStringArray(R.array.recommend_title_4);
                    Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                    List list = kotlin.collections.ArraysKt.toList(stringArray);
                    // The counter is saved before the title is set, so a later failure still
                    // advances the rotation. The second modulo keeps the index inside arrays
                    // shorter than 3. An empty array throws ArithmeticException, which is
                    // swallowed, leaving the default title.
                    MMKV.defaultMMKV().putInt("recommend_back_title", openCount + 1);
                    Object text = list.get(str1Index % list.size());
                    Intrinsics.checkNotNullExpressionValue(text, "get(...)");
                    setTitleText(dialogBinding, (String) text);
                } catch (Exception e) {
                }
            }
        }
        // The height is set to 60 dp in pixels on the root's existing LayoutParams object.
        ViewGroup.LayoutParams layoutParams = dialogBinding.root.getLayoutParams();
        int px = (int) AppLaunchUtils.dpToPx(60);
        layoutParams.height = px;
    }

    /**
     * Replacing the title also hides subtitleText and hintView.
     */
    public static void setTitleText(final RecommendDialogBinding recommendCarouselAdapter, String text) {
        recommendCarouselAdapter.titleText.setText(text);
        recommendCarouselAdapter.subtitleText.setVisibility(View.GONE);
        recommendCarouselAdapter.hintView.setVisibility(View.GONE);
    }

    @Override
    public final void show(Activity activity) {
        // The RecommendPlayerManager value is released before the dialog is shown.
        RecommendPlayerManager.Companion.getLazyLock().getValue().release();
        super.show(activity);
    }

    public final void reportClick(String clickType) {
        // Prefers the item from RecommendPlayerManager, falls back to dramaList at currentIndex,
        // and logs nothing when neither exists. Both paths send click_type, name, title_index and
        // id.
        DetailItemForPlay itemData = RecommendPlayerManager.Companion.getLazyLock().getValue().buildDetailItem();
        if (itemData != null) {
            Analytics analyticsClient = Analytics.getInstance();
            Pair pair1 = new Pair("click_type", clickType);
            String drama_title = itemData.getDrama_title();
            Pair pair3 = new Pair("name", drama_title);
            String num = String.valueOf(titleIndex);
            Pair pair4 = new Pair("title_index", num);
            String drama_id = itemData.getDrama_id();
            Map map = MapsKt.mapOf(pair1, pair3, pair4, new Pair("id", drama_id));
            analyticsClient.logEvent("back_recommend_dialog", map);
            return;
        }
        ArrayList fusedList = dramaList;
        TopNResponse dataForCurrentIndex = (TopNResponse) CollectionsKt.getOrNull(fusedList, this.currentIndex);
        if (dataForCurrentIndex != null) {
            Analytics analyticsClient = Analytics.getInstance();
            Pair pair1 = new Pair("click_type", clickType);
            String dramaTitle = dataForCurrentIndex.getDramaTitle();
            Pair pair3 = new Pair("name", dramaTitle);
            String s = String.valueOf(titleIndex);
            Pair pair4 = new Pair("title_index", s);
            String dramaId = dataForCurrentIndex.getDramaId();
            Map map = MapsKt.mapOf(pair1, pair3, pair4, new Pair("id", dramaId));
            analyticsClient.logEvent("back_recommend_dialog", map);
        }
    }

    @Override
    public final void onBackPressed() {
        // The dismiss callback runs before the close click is reported.
        if (this.dismissCallback != null) {
            this.dismissCallback.invoke();
        }
        this.reportClick("close");
    }
}
