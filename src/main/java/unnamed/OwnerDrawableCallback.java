/*
 * Connects an Android Drawable's callbacks to a DrawableHost's state. Each invalidation bumps an
 * int counter and republishes the drawable's intrinsic size, so anything reading those states sees
 * a change. Scheduled frames are posted to a main-thread Handler taken lazily from DrawableSizes,
 * and removed from it again.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.compose.ui.geometry.Size;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerDrawableCallback implements Drawable.Callback {
    public final DrawableHost owner;

    public OwnerDrawableCallback(DrawableHost owner) {
        this.owner = owner;
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        DrawableHost host = this.owner;
        host.invalidateTick.setIntValue(host.invalidateTick.getIntValue() + 1);
        // The size is read from host.drawable, not from the drawable passed in; d is only
        // null-checked.
        long size = DrawableSizes.intrinsicSize(host.drawable);
        host.drawableSize.setValue(Size.box_impl(size));
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable d, Runnable what, long when) {
        Intrinsics.checkNotNullParameter(d, "d");
        // The when value goes unchanged to Handler.postAtTime, which measures it against the
        // uptime clock.
        Intrinsics.checkNotNullParameter(what, "what");
        ((Handler) ((LazyHolder) DrawableSizes.MAIN_HANDLER).getValue()).postAtTime(what, when);
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable d, Runnable what) {
        Intrinsics.checkNotNullParameter(d, "d");
        Intrinsics.checkNotNullParameter(what, "what");
        ((Handler) ((LazyHolder) DrawableSizes.MAIN_HANDLER).getValue()).removeCallbacks(what);
    }
}
