/*
 * Continuation that keeps the state of the activity's onViewPagePageSelected while it is
 * suspended: the fields hold the values it keeps between steps, and label records the step to
 * resume at.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB;
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OnViewPagePageSelectedContinuation extends ContinuationImpl {
    public DramaDetailActivityForB currentActivity;
    public DramaEpisodeInfoForB episodeInfo;
    public int episodeIndex;
    public final DramaDetailActivityForB activity;
    public int pageIndex;
    public Object result;
    public int label;
    public DetailPageData pageData;

    public OnViewPagePageSelectedContinuation(final DramaDetailActivityForB activity, final Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Stores the result, sets the top bit of label and re-enters onViewPagePageSelected with
        // this continuation, passing 0, 0 and null as the other arguments, so the activity method
        // continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.activity.onViewPagePageSelected(0, 0, null, this);
    }
}
