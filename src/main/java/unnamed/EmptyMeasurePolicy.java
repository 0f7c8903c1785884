/*
 * Compose measure policy that lays out nothing: it reports a size equal to the minimum width and
 * height the constraints allow and never measures or places the measurables it is given. Intrinsic
 * size queries are handed to a shared helper together with this policy. The policy has no state,
 * so one shared INSTANCE serves every caller.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import java.util.List;

public final class EmptyMeasurePolicy implements MeasurePolicy {
    public static final EmptyMeasurePolicy INSTANCE;

    static {
        INSTANCE = new EmptyMeasurePolicy();
    }

    @Override
    public final int maxIntrinsicHeight(final IntrinsicMeasureScope intrinsicMeasureScope, final List list, final int n) {
        return IntrinsicMeasureHelper2.measureMaxHeight(this, intrinsicMeasureScope, list, n);
    }

    @Override
    public final int maxIntrinsicWidth(final IntrinsicMeasureScope intrinsicMeasureScope, final List list, final int n) {
        return IntrinsicMeasureHelper2.measureMaxWidth(this, intrinsicMeasureScope, list, n);
    }

    @Override
    public final MeasureResult measure_3p2s80s(final MeasureScope measureScope, final List list, final long n) {
        // For constraints with minWidth 100 and minHeight 40 the result is 100 by 40 however many
        // children there are, and the placement block is a shared empty one.
        return MeasureScope.s(measureScope, Constraints.getMinWidth_impl(n), Constraints.getMinHeight_impl(n), null, AlignmentHolder.EMPTY_PLACEMENT, 4, null);
    }

    @Override
    public final int minIntrinsicHeight(final IntrinsicMeasureScope intrinsicMeasureScope, final List list, final int n) {
        return IntrinsicMeasureHelper2.measureMinHeight(this, intrinsicMeasureScope, list, n);
    }

    @Override
    public final int minIntrinsicWidth(final IntrinsicMeasureScope intrinsicMeasureScope, final List list, final int n) {
        return IntrinsicMeasureHelper2.measureMinWidth(this, intrinsicMeasureScope, list, n);
    }
}
