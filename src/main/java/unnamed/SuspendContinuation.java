package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final CollectManager owner;

    public SuspendContinuation(CollectManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells saveLocal this call is a resumption from the stored label,
        // not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return owner.saveLocal(null, null, this);
    }
}
