/*
 * Binding for the player layout. The view fields are held in ViewHolderRef, and this class keeps
 * only a dirty flag because it binds no variables. invalidateAll sets the flag and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set. viewIdMap
 * numbers the layout's view ids 1 to 19.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.SubtitleView;

import com.zenvovia.happy.look.R;
import com.zenvovia.happy.look.ui.media3play.VideoLoadingBarView;
import com.zenvovia.happy.look.ui.search.WrapFlowLayout;
import com.zenvovia.happy.look.ui.views.VideoSeekBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PlayerLayoutBinding extends ViewHolderRef {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * 0 means up to date; 1 means a rebind is pending.
     */
    public long mDirtyFlags;

    static {
        viewIdMap.put(R.id.playerView, 1);
        viewIdMap.put(R.id.SubtitleView, 2);
        viewIdMap.put(R.id.cover_iv, 3);
        viewIdMap.put(R.id.collectImg, 4);
        viewIdMap.put(R.id.EpisodeLayout, 5);
        viewIdMap.put(R.id.tvEpisode, 6);
        viewIdMap.put(R.id.progress_bar, 7);
        viewIdMap.put(R.id.loadingLayout, 8);
        viewIdMap.put(R.id.control_layout, 9);
        viewIdMap.put(R.id.playIv, 10);
        viewIdMap.put(R.id.dramaInfoLayout, 11);
        viewIdMap.put(R.id.bottom_img, 12);
        viewIdMap.put(R.id.bottom_drama_title, 13);
        viewIdMap.put(R.id.free_watch, 14);
        viewIdMap.put(R.id.dramaInfoNewLayout, 15);
        viewIdMap.put(R.id.new_bottom_img, 16);
        viewIdMap.put(R.id.new_bottom_drama_title, 17);
        viewIdMap.put(R.id.new_free_watch, 18);
        viewIdMap.put(R.id.tagsViewLayout, 19);
    }

    /**
     * Views are forwarded to ViewHolderRef in the same order. Some parameter names do not match
     * their types (constraintLayout is an AppCompatImageView), so the position, not the name,
     * decides which field each view fills.
     */
    public PlayerLayoutBinding(DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, SubtitleView subtitleView, TextView tvEpisode, RoundedImageView collectImg, ImageView progressBar, ConstraintLayout loadingLayout, AppCompatImageView constraintLayout, ConstraintLayout dramaInfoLayout, ConstraintLayout dramaInfoNewLayout, VideoLoadingBarView videoLoadingBarView, TextView textView, RoundedImageView roundedImageView, AppCompatImageView appCompatImageView, FrameLayout frameLayout, VideoSeekBar videoSeekBar, ConstraintLayout constraintLayout2, WrapFlowLayout wrapFlowLayout, AppCompatTextView appCompatTextView) {
        super(dataBindingComponent, view, linearLayout, subtitleView, tvEpisode, collectImg, progressBar, loadingLayout, constraintLayout, dramaInfoLayout, dramaInfoNewLayout, videoLoadingBarView, textView, roundedImageView, appCompatImageView, frameLayout, videoSeekBar, constraintLayout2, wrapFlowLayout, appCompatTextView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // mDirtyFlags is read and written only under this lock, so invalidateAll and
        // executeBindings see a consistent value even when they run on different threads.
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings only clears the
            // pending flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit used. requestRebind schedules the bindings, and
            // executeBindings then resets the flag to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any variable id, so every setVariable call looks accepted even though
        // nothing is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
