/*
 * Answers the four intrinsic size queries for a multi-content layout by running its
 * MultiContentMeasurePolicy on wrapped children. Each method wraps every child of every content
 * group in a DefaultIntrinsicMeasurable tagged Min or Max and Width or Height. It then measures
 * inside an IntrinsicsMeasureScope built from the caller's scope and layout direction, and returns
 * the resulting layout's width or height. The Int argument fixes the opposite axis.
 */
package unnamed

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints

object MultiContentIntrinsicMeasures {
    fun maxIntrinsicWidth(
        multiContentMeasurePolicy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        list: List<List<IntrinsicMeasurable>>,
        constraints: Int
    ): Int {
        // Wrapping keeps the nested list shape, so the policy still sees its content groups in
        // order; e.g. groups of sizes 2 and 1 give two wrapped lists of sizes 2 and 1.
        val measurables = List<List<DefaultIntrinsicMeasurable>>(list.size) {
            val list2 = list[it]
            List(list2.size) {
                DefaultIntrinsicMeasurable(list2[it], IntrinsicMinMax.Max, IntrinsicWidthHeight.Width)
            }
        }
        // A width query passes the given height as maxHeight, leaving width unbounded from 0, so
        // the policy's own sizing of the wrapped children decides the reported width.
        return with(multiContentMeasurePolicy) {
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ).measure(measurables, Constraints(maxHeight = constraints))
        }.width
    }

    /**
     * Same as maxIntrinsicWidth, but the given width bounds maxWidth and the result's height is
     * returned.
     */
    fun maxIntrinsicHeight(
        multiContentMeasurePolicy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        list: List<List<IntrinsicMeasurable>>,
        constraints: Int
    ): Int {
        val measurables = List<List<DefaultIntrinsicMeasurable>>(list.size) {
            val list2 = list[it]
            List(list2.size) {
                DefaultIntrinsicMeasurable(list2[it], IntrinsicMinMax.Max, IntrinsicWidthHeight.Height)
            }
        }
        return with(multiContentMeasurePolicy) {
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ).measure(measurables, Constraints(maxWidth = constraints))
        }.height
    }

    /**
     * Min variant of the width query: children are wrapped with IntrinsicMinMax.Min instead of
     * Max.
     */
    fun minIntrinsicWidth(
        multiContentMeasurePolicy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        list: List<List<IntrinsicMeasurable>>,
        constraints: Int
    ): Int {
        val measurables = List<List<DefaultIntrinsicMeasurable>>(list.size) {
            val list2 = list[it]
            List(list2.size) {
                DefaultIntrinsicMeasurable(list2[it], IntrinsicMinMax.Min, IntrinsicWidthHeight.Width)
            }
        }
        return with(multiContentMeasurePolicy) {
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ).measure(measurables, Constraints(maxHeight = constraints))
        }.width
    }

    /**
     * Min variant of the height query, with the given width passed as maxWidth.
     */
    fun minIntrinsicHeight(
        multiContentMeasurePolicy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        list: List<List<IntrinsicMeasurable>>,
        constraints: Int
    ): Int {
        val measurables = List<List<DefaultIntrinsicMeasurable>>(list.size) {
            val list2 = list[it]
            List(list2.size) {
                DefaultIntrinsicMeasurable(list2[it], IntrinsicMinMax.Min, IntrinsicWidthHeight.Height)
            }
        }
        return with(multiContentMeasurePolicy) {
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ).measure(measurables, Constraints(maxWidth = constraints))
        }.height
    }
}
