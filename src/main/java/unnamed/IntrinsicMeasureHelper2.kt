package unnamed

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints

object IntrinsicMeasureHelper2 {
    @JvmStatic
    fun measureMaxHeight(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<*>,
        w: Int,
    ): Int {
        // Every element must be an IntrinsicMeasurable or the cast throws; an empty list gives the
        // policy no children.
        val wrapped: ArrayList<Measurable> = ArrayList(measurables.size)
        var index = 0
        while (index < measurables.size) {
            val measurable = measurables[index] as IntrinsicMeasurable
            wrapped.add(
                DefaultIntrinsicMeasurable(
                    measurable,
                    IntrinsicMinMax.Max,
                    IntrinsicWidthHeight.Height
                )
            )
            index += 1
        }
        // Only the width is bounded: minWidth and minHeight are 0 and maxHeight is unbounded, so
        // with w = 120 the policy reports its height for a width of at most 120.
        val constraints = Constraints(maxWidth = w)
        // The policy's result is read only for its height; its placement block is not run here.
        return policy.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), wrapped, constraints).height
    }

    @JvmStatic
    fun measureMaxWidth(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<*>,
        w: Int,
    ): Int {
        val wrapped: ArrayList<Measurable> = ArrayList(measurables.size)
        var index = 0
        while (index < measurables.size) {
            val measurable = measurables[index] as IntrinsicMeasurable
            wrapped.add(
                DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width)
            )
            index += 1
        }
        // For width intrinsics the argument w bounds the height: Constraints(maxHeight = w) leaves
        // the width free, so the policy reports its width for that height.
        val constraints = Constraints(maxHeight = w)
        return policy.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), wrapped, constraints).width
    }

    @JvmStatic
    fun measureMinHeight(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<*>,
        w: Int,
    ): Int {
        val wrapped: ArrayList<Measurable> = ArrayList(measurables.size)
        var index = 0
        while (index < measurables.size) {
            val measurable = measurables[index] as IntrinsicMeasurable
            wrapped.add(
                DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height)
            )
            index += 1
        }
        // Same as the max-height path, but the children report minimum intrinsic heights, giving
        // the smallest height the policy needs at width w.
        val constraints = Constraints(maxWidth = w)
        return policy.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), wrapped, constraints).height
    }

    @JvmStatic
    fun measureMinWidth(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<*>,
        w: Int,
    ): Int {
        val wrapped: ArrayList<Measurable> = ArrayList(measurables.size)
        var index = 0
        while (index < measurables.size) {
            val measurable = measurables[index] as IntrinsicMeasurable
            wrapped.add(
                DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width)
            )
            index += 1
        }
        // Children report minimum intrinsic widths under a height bound of w, giving the narrowest
        // width the policy can take.
        val constraints = Constraints(maxHeight = w)
        return policy.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), wrapped, constraints).width
    }

    @JvmStatic
    fun maxIntrinsicHeight(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<*>,
        w: Int,
    ): Int {
        return measureMaxHeight(policy, scope, measurables, w)
    }

    @JvmStatic
    fun maxIntrinsicWidth(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<*>,
        w: Int,
    ): Int {
        return measureMaxWidth(policy, scope, measurables, w)
    }

    @JvmStatic
    fun minIntrinsicHeight(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<*>,
        w: Int,
    ): Int {
        return measureMinHeight(policy, scope, measurables, w)
    }

    @JvmStatic
    fun minIntrinsicWidth(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<*>,
        w: Int,
    ): Int {
        return measureMinWidth(policy, scope, measurables, w)
    }
}
