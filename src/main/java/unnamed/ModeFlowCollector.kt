package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that, depending on [mode], maps a Compose Size (0) or Constraints (any other
 * mode) to a TargetSize, or passes on numbers other than -1 (1), and forwards the result to the
 * downstream collector. Null results are dropped.
 */
class ModeFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Each mode casts the value, so a value of the wrong type throws ClassCastException.
        val result: Any? = when (mode) {
            0 -> {
                // Size mode
                val size = value as Size
                // Unspecified is forwarded as UNSPECIFIED, not dropped.
                if (size == Size.Unspecified) {
                    TargetSize.UNSPECIFIED
                } else if (size.width >= 0.5f && size.height >= 0.5f) {
                    val width = size.width
                    val height = size.height
                    // An infinite or NaN side becomes UNDEFINED instead of a pixel count.
                    TargetSize(
                        if (!width.isInfinite() && !width.isNaN()) PixelDimension(AppFlags.roundToInt(size.width)) else Dimensions.UNDEFINED,
                        if (!height.isInfinite() && !height.isNaN()) PixelDimension(AppFlags.roundToInt(size.height)) else Dimensions.UNDEFINED
                    )
                } else null
            }
            1 -> {
                // -1 is dropped, any other number is passed on
                if ((value as Number).toInt() != -1) value else null
            }
            else -> {
                // Constraints mode
                val constraints = value as Constraints
                // Zero-area constraints, with either maximum 0, emit nothing.
                if (constraints.isZero) {
                    null
                } else {
                    // Unbounded axes become UNDEFINED. Example: maxWidth 1080 with unbounded
                    // height gives (1080, UNDEFINED).
                    TargetSize(
                        if (constraints.hasBoundedWidth) PixelDimension(constraints.maxWidth) else Dimensions.UNDEFINED,
                        if (constraints.hasBoundedHeight) PixelDimension(constraints.maxHeight) else Dimensions.UNDEFINED
                    )
                }
            }
        }
        if (result != null) {
            downstream.emit(result)
        }
    }
}
