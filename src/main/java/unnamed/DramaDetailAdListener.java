/*
 * Handles ad callbacks for a ShortVideoFragment; most events are ignored. openDetail launches the
 * drama detail page from the fragment's activity, and closing an ad resets the fragment's swipe
 * counter.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.zenvovia.happy.look.ui.detail.abtest.a.DramaDetailActivity;
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay;
import kotlin.jvm.internal.Intrinsics;

public final class DramaDetailAdListener implements AdResultListener, DetailAdListener, AdVisibilityListener {
    public final ShortVideoFragment host;

    public DramaDetailAdListener(ShortVideoFragment shortVideoFragment) {
        this.host = shortVideoFragment;
    }

    @Override
    public void onResult(String type, String cuePoint, ResultData resultData) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void openDetail(DetailItemForPlay data) {
        // mContext must be set before this runs. If it is still null, Kotlin's
        // uninitialized-property exception is thrown and no page opens.
        FragmentActivity fragmentActivity = this.host.mContext;
        if (fragmentActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        DramaDetailActivity.openDetailPage(fragmentActivity, data, "short_video");
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClose() {
        // Closing an ad resets the host's swipe counter to 0.
        this.host.countOfSwipeNext = 0;
    }
}
