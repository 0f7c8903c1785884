/*
 * Wraps another drawable and repeats it across its bounds. draw scales the child uniformly so its
 * intrinsic height fills the bounds height, then lays copies along the scaled width. tileCount
 * picks the layout: negative gives edge-to-edge tiles, otherwise that many tiles are centred in
 * equal slots. Alpha and a color filter, either the explicit one or one built from the tint list
 * and mode, are pushed to the child at draw time, and the setters invalidate so each change is
 * redrawn.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class TiledDrawable extends Drawable {
    public int alpha;
    public ColorFilter colorFilter;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public PorterDuffColorFilter tintFilter;
    public TiledDrawableState constantState;
    public Drawable drawable;
    public int tileCount;

    public final void setTileCount(int count) {
        tileCount = count;
        invalidateSelf();
    }

    /**
     * Rebuilds tintFilter from the tint colour for the current state. It returns whether a redraw
     * is needed: true when a filter was built or an existing one was removed.
     */
    public final boolean updateTintFilter() {
        ColorStateList list = tintList;
        if (list == null || tintMode == null) {
            boolean hadFilter = (tintFilter != null);
            tintFilter = null;
            return hadFilter;
        }
        int state = list.getColorForState(getState(), 0);
        tintFilter = new PorterDuffColorFilter(state, tintMode);
        return true;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.width() == 0 || bounds.height() == 0) return;

        int saveCount = canvas.save();
        canvas.translate((float) bounds.left, (float) bounds.top);

        int targetWidth = bounds.width();
        int targetHeight = bounds.height();

        drawable.setAlpha(alpha);
        // An explicit color filter takes priority over the tint filter.
        ColorFilter filter = colorFilter;
        if (filter == null) {
            filter = tintFilter;
        }
        if (filter != null) {
            drawable.setColorFilter(filter);
        }

        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Example: bounds of 300x30 with a 20x10 child give scale 3 and an effectiveWidth of 100,
        // measured in the child's own units.
        float scale = (float) targetHeight / (float) intrinsicHeight;
        canvas.scale(scale, scale);
        float effectiveWidth = targetWidth / scale;

        // Negative count: tiles start at 0 and step by the intrinsic width while the start is
        // below effectiveWidth. A 20-wide child over 100 gives five tiles, and the last one may
        // reach past the edge.
        if (tileCount < 0) {
            int pos = 0;
            int elementWidth = drawable.getIntrinsicWidth();
            while (pos < effectiveWidth) {
                drawable.setBounds(pos, 0, pos + elementWidth, intrinsicHeight);
                drawable.draw(canvas);
                pos += elementWidth;
            }
        } else {
            // Fixed count: each tile is centred in one of tileCount equal slots. With 4 tiles over
            // 100, the interval is 25, the first centre is 12.5 and its bounds round to 3..23. A
            // count of 0 draws nothing.
            float interval = effectiveWidth / (float) tileCount;
            for (int i = 0; i < tileCount; i++) {
                int elementWidth = drawable.getIntrinsicWidth();
                float center = ((float) i + 0.5f) * interval;
                float start = center - (elementWidth / 2.0f);
                float end = center + (elementWidth / 2.0f);
                drawable.setBounds(Math.round(start), 0, Math.round(end), intrinsicHeight);
                drawable.draw(canvas);
            }
        }
        canvas.restoreToCount(saveCount);
    }

    @Override public final int getAlpha() { return alpha; }
    @Override public final ColorFilter getColorFilter() { return colorFilter; }
    @Override public final Drawable.ConstantState getConstantState() { return constantState; }
    @Override public final int getOpacity() { return -3; }
    @Override public final boolean isStateful() {
        ColorStateList list = tintList;
        return list != null && list.isStateful();
    }
    /**
     * Mutates the wrapped drawable, so alpha and filter changes do not reach other drawables
     * sharing its state.
     */
    @Override
    public final Drawable mutate() {
        drawable = drawable.mutate();
        return this;
    }
    /**
     * Returns true only when the tint filter was rebuilt or dropped, which asks for a redraw.
     */
    @Override public final boolean onStateChange(int[] states) { return updateTintFilter(); }
    @Override
    public final void setAlpha(int newAlpha) {
        if (alpha != newAlpha) {
            alpha = newAlpha;
            invalidateSelf();
        }
    }
    @Override
    public final void setColorFilter(ColorFilter filter) {
        colorFilter = filter;
        invalidateSelf();
    }
    @Override
    public final void setTint(int color) { setTintList(ColorStateList.valueOf(color)); }
    @Override
    public final void setTintList(ColorStateList list) {
        tintList = list;
        if (updateTintFilter()) invalidateSelf();
    }
    @Override
    public final void setTintMode(PorterDuff.Mode mode) {
        tintMode = mode;
        if (updateTintFilter()) invalidateSelf();
    }
}
