/*
 * Draws a shape filled with a solid color, then paints a brush from outlineParams over it, with
 * the brush and alpha taken at the given progress. Non-rectangular shapes return the Outline they
 * used, so the caller can pass it back on the next call as cShapeOutline together with the size
 * and layout direction it was built for.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.LayoutDirection

abstract class ShapeOutlinesDrawer {


     companion object {
        @JvmStatic
        fun drawShapeOutline(
            contentDrawScope: ContentDrawScope,
            shape: Shape,
            color: Color,
            outlineParams: OutlineParams,
            progress: Float,
            cShapeOutline: Outline?,
            direction: LayoutDirection,
            size: Size
        ): Outline? {
            var shapeOutline = cShapeOutline
            // Rectangles are drawn over the whole draw scope without building an outline, so null
            // is returned.
            if (shape == RectangleShape) {
                contentDrawScope.drawRect(color = color)
                contentDrawScope.drawRect(
                    brush = outlineParams.brush(progress, contentDrawScope.size),
                    alpha = outlineParams.alpha(progress)
                )
                return null
            } else {
                // Reuse the cached outline only while size and layout direction are unchanged
                if (cShapeOutline == null || size != contentDrawScope.size || contentDrawScope.layoutDirection != direction) {
                    shapeOutline =
                        shape.createOutline(contentDrawScope.size, contentDrawScope.layoutDirection, contentDrawScope)
                }

                // The solid color is drawn first and the brush layer after it, so the brush
                // appears on top of the color.
                contentDrawScope.drawOutline(shapeOutline!!, color)
                contentDrawScope.drawOutline(
                    shapeOutline, outlineParams.brush(progress, contentDrawScope.size), alpha = outlineParams.alpha(progress)
                )
            }
            // When size and direction match, this is the same Outline object that was passed in.
            return shapeOutline
        }
    }
}
