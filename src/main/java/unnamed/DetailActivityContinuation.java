/*
 * Holds the continuation state for DramaDetailActivityForB.fetchDetail: the value it was resumed
 * with and a label. On resumption it re-enters fetchDetail, passing itself.
 */
package unnamed;

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DetailActivityContinuation extends ContinuationImpl {
    public Object result;
    public final DramaDetailActivityForB activity;
    public int label;

    public DetailActivityContinuation(DramaDetailActivityForB dramaDetailActivityForB, Continuation continuation) {
        super(continuation);
        this.activity = dramaDetailActivityForB;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets fetchDetail tell a resumption apart from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.activity.fetchDetail(this);
    }
}
