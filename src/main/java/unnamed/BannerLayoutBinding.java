/*
 * Data binding for a banner layout with no bound variables: a static table maps five view ids to
 * slot indices, and the dirty-flag methods only track whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenvovia.happy.look.R;
import com.zhpan.bannerview.BannerViewPager;

public final class BannerLayoutBinding extends BaseViewBinding {

    /**
     * Maps R.id values to the binding's view slots; filled once in the static block.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Non-zero means a rebind is pending; every read and write happens under this object's lock.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.bg, 1);
        VIEW_IDS.put(R.id.banner_view, 2);
        VIEW_IDS.put(R.id.layout_indicator, 3);
        VIEW_IDS.put(R.id.play, 4);
        VIEW_IDS.put(R.id.indicator_view, 5);
    }

    public BannerLayoutBinding(DataBindingComponent component, View root, BannerViewPager bannerViewPager,
        ConstraintLayout layoutIndicator, RelativeLayout play) {
        super(component, root, bannerViewPager, layoutIndicator, play);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting the flag before requestRebind lets hasPendingBindings report true until
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int flag, Object value, int flag2) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Returns true for any id, so every variable is reported as accepted and then ignored.
        return true;
    }
}
