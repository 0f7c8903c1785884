/*
 * Moves a slider by a drag offset and clamps the result: a positive position stays in
 * 0..maxOffset, a negative one in minOffset..0, and zero may go either way. Unless the state then
 * reports it is settled, the drag is reset and finished.
 */
package unnamed

import kotlin.math.abs

suspend fun snapSlider(sliderState: LoadingState, offset: Float) {
    val target1 =
        sliderState.minOffset
    val target2 =
        sliderState.maxOffset
    val toWhere1 =
        sliderState.currentOffset()
    val target = when {
        // With currentOffset 10, offset -30 and maxOffset 50, the target clamps to 0, so one call
        // never crosses from positive to negative.
        toWhere1 > 0 -> FloatRanges.clamp(
            sliderState.currentOffset() + offset,
            0f,
            target2.floatValue
        )

        else -> {
            // Offsets that end up closer than half a pixel to the rest position snap back to zero
            val toWhere =
                if (sliderState.currentOffset() < 0) FloatRanges.clamp(
                    sliderState.currentOffset() + offset,
                    target1.floatValue,
                    0f
                ) else FloatRanges.clamp(
                    sliderState.currentOffset() + offset,
                    target1.floatValue,
                    target2.floatValue
                )
            if (abs(toWhere) >= 0.5f) toWhere else 0f
        }
    }

    sliderState.animatable.snapTo(target)
    if (sliderState.isSettled()) return
    sliderState.resetDrag()
    sliderState.finishDrag()
}
