/*
 * Continuation for a suspended NextShowHolder.load call. result receives the value the coroutine
 * resumes with, label carries its progress, and resuming re-enters load with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.CoroutineScope;

public final class SuspendResumeState extends ContinuationImpl {
    public int label;
    public final NextShowHolder owner;
    public Object result;
    public CoroutineScope scope;

    public SuspendResumeState(NextShowHolder nextShowHolder, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.owner = nextShowHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the state machine as resumed before re-entering the suspended call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
