/*
 * Carries the resume state of the suspending noviceProtection call on the B detail activity: each
 * resumption stores the incoming value and calls that method again with this object.
 */
package unnamed;

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NoviceProtectionContinuation extends ContinuationImpl {
	public long timestamp;
	public Object result;
	public int label;
	public final DramaDetailActivityForB activity;

	public NoviceProtectionContinuation(DramaDetailActivityForB dramaDetailActivityForB, Continuation continuation) {
		super(continuation);
		this.activity = dramaDetailActivityForB;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// The resumed value is stored so that noviceProtection can read it when it is entered
		// again.
		this.result = obj;
		// Marks the continuation as resumed
		this.label |= Integer.MIN_VALUE;
		return this.activity.noviceProtection(this);
	}
}
