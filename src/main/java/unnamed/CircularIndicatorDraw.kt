package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import kotlin.math.abs
import kotlin.math.max

/** Defaults of CircularIndicator.kt's indicator: value is its usual stroke width. */
object IndicatorConstants {
    val value: Dp = Dp(4f)
}

/**
 * Draws one frame of CircularIndicator.kt's indeterminate indicator: the full track, then the
 * arc between its two animated ends. Each turn of the step counter starts the arc where the last
 * turn left it: the base rotation (286°) plus the arc's jump (290°), modulo 360.
 */
fun DrawScope.circularIndicatorDraw(
    trackColor: Color,
    stroke: Stroke,
    strokeWidth: Float,
    color: Color,
    rotationStep: State<Int>,
    endAngle: State<Float>,
    startAngle: State<Float>,
    baseRotation: State<Float>,
) {
    val stepOffset = (rotationStep.value * ((286f + 290f) % 360f)) % 360f
    val sweep = abs(endAngle.value - startAngle.value)
    val start = startAngle.value + stepOffset + baseRotation.value
    drawIndicatorTrack(this, 0f, 360f, trackColor, stroke)
    drawIndicatorTrack(this, start, max(sweep, 0.1f), color, stroke)
}
