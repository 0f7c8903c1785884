/*
 * Draws an indeterminate circular progress indicator in Compose. A single infinite transition
 * drives four animated values: an integer step counter, a base rotation, and two arc angles. Their
 * State objects go to circularIndicatorDraw inside a fixed-size Canvas, which reads them while
 * drawing. drawIndicatorTrack draws an arc inset by half the stroke width, so the stroke stays
 * inside the canvas bounds.
 */
package unnamed

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

private val indicatorConstant = IndicatorConstants.value
private val unusedDp = Dp(240f)
/**
 * Fixes the canvas at 40 dp square, and drawIndicatorTrack relies on that because it uses the
 * width for both arc dimensions.
 */
val CircularIndicatorSize = Dp(40f)

private val easingA = CubicBezierEasing(0.2f, 0.0f, 0.8f, 1.0f)
private val easingB = CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f)
private val easingC = CubicBezierEasing(0.0f, 0.0f, 0.65f, 1.0f)
private val easingD = CubicBezierEasing(0.1f, 0.0f, 0.45f, 1.0f)
val FastOutSlowInEasing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)

@Composable
fun CircularProgressIndicator(
    strokeWidth: Float,
    modifier: Modifier = Modifier,
    color: Color,
    trackColor: Color = Color.Transparent,
    strokeCap: StrokeCap = StrokeCap.Square
) {
    val density = LocalDensity.current
    // strokeWidth is taken as dp and converted with the current density, so 4 at density 2.5
    // becomes a 10 px stroke.
    val stroke = Stroke(
        width = with(density) { (Dp(strokeWidth).toPx()) },
        cap = strokeCap
    )
    val infiniteTransition = rememberInfiniteTransition()
    // Counts linearly from 0 to 5 over 6660 ms, which is five 1332 ms cycles, so each integer step
    // lasts about one cycle of the other animations.
    val arcRotationStepProgress = infiniteTransition.animateValue(
        initialValue = 0,
        targetValue = 5,
        typeConverter = Int.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 6660,
                easing = LinearEasing
            )
        )
    )
    // Turns linearly from 0 to 286 degrees every 1332 ms, then jumps back to 0 and repeats.
    val baseRotation = infiniteTransition.animateFloat(
        initialValue = 0f, // 基础旋转角度
        targetValue = 286f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1332,
                easing = LinearEasing
            )
        )
    )
    // Rises from 0 to 290 during the first half of each cycle. Its only keyframe is at the target
    // value, so it then holds 290 until 1332 ms.
    val fromArcAngle = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 290f,
        animationSpec = infiniteRepeatable(
            keyframes {
                this.durationMillis = 1332
                0f at 0
                290f at 666
            }
        )
    )
    // Holds 0 for the first 666 ms, then rises to 290 by 1332 ms, so the two angles move in turns.
    // At 333 ms fromArcAngle is about 145 while this is still 0.
    val toArcAngle = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 290f,
        animationSpec = infiniteRepeatable(
            keyframes {
                this.durationMillis = 1332
                0f at 666
                290f at 1332
            }
        )
    )

    // Used without arguments, progressSemantics marks the indicator as indeterminate for
    // accessibility services.
    Canvas(
        modifier
            .progressSemantics()
            .size(CircularIndicatorSize)) {
        // The State objects are passed rather than their values, so the animated values are read
        // inside the draw lambda on each frame.
        circularIndicatorDraw(
            trackColor,
            stroke,
            strokeWidth,
            color,
            arcRotationStepProgress,
            fromArcAngle,
            toArcAngle,
            baseRotation
        )
    }
}

fun drawIndicatorTrack(
    scope: DrawScope,
    startAngle: Float,
    sweepAngle: Float,
    color: Color,
    stroke: Stroke
) {
    // Insets the arc by half the stroke. For example, a 100 px canvas with a 10 px stroke gives an
    // offset of 5 and a 90 px box, so the stroke's outer edge meets the canvas edges.
    val strokeOffset = stroke.width / 2
    val arcDimen = scope.size.width - 2 * strokeOffset
    scope.drawArc(
        color = color,
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        useCenter = false,
        topLeft = Offset(strokeOffset, strokeOffset),
        size = Size(arcDimen, arcDimen),
        style = stroke
    )
}
