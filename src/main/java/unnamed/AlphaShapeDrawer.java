/*
 * Draws a composable's content and then a shape outline, each at its own animated alpha, as the
 * body of a drawWithContent lambda. invoke reads contentAlpha and shadowAlpha separately: a value
 * from 0.01 to 0.99 draws that pass inside a saveLayer whose paint carries the alpha, a value
 * above 0.99 draws it directly, and anything lower skips it. The outline pass gives the cached
 * Outline, layout direction and size to ShapeOutlineDrawer.drawShapeOutline and caches the Outline
 * it returns. At the end the current size and layout direction are written into their Refs, so the
 * next frame's outline call sees this frame's values.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.Ref;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AlphaShapeDrawer implements Function1 {
    /**
     * Shared by both passes; its alpha is overwritten before each saveLayer, so after invoke it
     * holds whichever alpha was set last.
     */
    public final Paint paint;
    /**
     * Holds the Outline returned by the last drawShapeOutline call, which is passed back in as the
     * previous outline on the next call.
     */
    public final Ref outlineRef;
    public final Shape shape;
    public final long color;

    public final OutlineParams outlineParams;

    /**
     * These two Refs carry the layout direction and size recorded at the end of the previous
     * invoke.
     */
    public final Ref layoutDirectionRef;
    public final Ref sizeRef;

    public final State contentAlpha;

    public final State shadowAlpha;

    /**
     * Read as a Float at draw time and passed as the elevation to drawShapeOutline.
     */
    public final MutableState elevationState;

    public AlphaShapeDrawer(Paint paint, Ref outlineRef, Shape shape, long color, OutlineParams outlineParams,
                               Ref layoutDirectionRef, Ref sizeRef, State contentAlpha,
                               State shadowAlpha, MutableState elevationState) {
        this.paint = paint;
        this.outlineRef = outlineRef;
        this.shape = shape;
        this.color = color;
        this.outlineParams = outlineParams;
        this.layoutDirectionRef = layoutDirectionRef;
        this.sizeRef = sizeRef;
        this.contentAlpha = contentAlpha;
        this.shadowAlpha = shadowAlpha;
        this.elevationState = elevationState;
    }

    @Override
    public final Object invoke(Object object) {
        ContentDrawScope scope = (ContentDrawScope)object;
        Intrinsics.checkNotNullParameter(scope, "$this$drawWithContent");
        State contentAlphaState = this.contentAlpha;
        // Example: 0.5 takes the layer path, 1.0 draws the content directly, and 0.005 draws no
        // content at all.
        float alphaValue = ((Number)contentAlphaState.getValue()).floatValue();

        Paint paintRef = this.paint;
        float threshold = 0.99F;
        if (alphaValue >= 0.01F && alphaValue <= threshold) {
            paintRef.setAlpha(((Number)contentAlphaState.getValue()).floatValue());
            Canvas canvas = scope.getDrawContext().getCanvas();
            long size = scope.getSize_NH_jbRc();
            // The layer covers the whole draw size, so the paint's alpha fades everything
            // drawContent paints until restore.
            canvas.saveLayer(SizeKt.toRect_uvyYCjk(size), paintRef);
            scope.drawContent();
            canvas.restore();
        } else if (((Number)contentAlphaState.getValue()).floatValue() >= threshold) {
            scope.drawContent();
        }

        State shadowAlphaState = this.shadowAlpha;
        float shadowValue = ((Number)shadowAlphaState.getValue()).floatValue();

        Shape shapeRef = this.shape;
        threshold = 0.99F;
        OutlineParams params = this.outlineParams;
        Ref outlineRefHolder = this.outlineRef;
        long colorVal = this.color;

        Ref layoutDirRefHolder = this.layoutDirectionRef;
        Ref sizeRefHolder = this.sizeRef;
        State elevationStateRef = this.elevationState;

        // Same three-way choice as the content pass, applied to the outline with the shadow alpha.
        if (shadowValue >= 0.01F && shadowValue <= threshold) {
            paintRef.setAlpha(((Number)shadowAlphaState.getValue()).floatValue());
            Canvas canvas = scope.getDrawContext().getCanvas();
            long size = scope.getSize_NH_jbRc();
            canvas.saveLayer(SizeKt.toRect_uvyYCjk(size), paintRef);

            float elevation = ((Number)elevationStateRef.getValue()).floatValue();
            Outline lastOutline = (Outline)outlineRefHolder.getValue();
            LayoutDirection layoutDir = (LayoutDirection)layoutDirRefHolder.getValue();
            Size canvasSize = (Size)sizeRefHolder.getValue();

            Outline newOutline = ShapeOutlineDrawer.drawShapeOutline(
                scope, shapeRef, colorVal, params, elevation, lastOutline, layoutDir, canvasSize);
            // The returned outline replaces the cached one so the next frame can reuse it.
            outlineRefHolder.setValue(newOutline);
            canvas.restore();
        } else if (((Number)shadowAlphaState.getValue()).floatValue() >= threshold) {
            float elevation = ((Number)elevationStateRef.getValue()).floatValue();
            Outline lastOutline = (Outline)outlineRefHolder.getValue();
            LayoutDirection layoutDir = (LayoutDirection)layoutDirRefHolder.getValue();
            Size canvasSize = (Size)sizeRefHolder.getValue();

            Outline newOutline = ShapeOutlineDrawer.drawShapeOutline(
                scope, shapeRef, colorVal, params, elevation, lastOutline, layoutDir, canvasSize);
            outlineRefHolder.setValue(newOutline);
        }

        // Recorded only after drawing, so the Ref values read above were the previous frame's size
        // and direction.
        long finalSize = scope.getSize_NH_jbRc();
        sizeRefHolder.setValue(Size.box_impl(finalSize));
        LayoutDirection finalLayoutDir = scope.getLayoutDirection();
        layoutDirRefHolder.setValue(finalLayoutDir);

        return Unit.INSTANCE;
    }
}
