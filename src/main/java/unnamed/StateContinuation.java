/*
 * Continuation that keeps a suspend function's progress between suspensions and resumes it by
 * calling owner again. That progress is held in label, index, source and result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendFunction;

public final class StateContinuation extends InterceptingContinuation {
  public int index;
  
  public Object result;
  
  public SuspendFunction source;
  
  public int label;
  
  public final SuspendFunction owner;
  
  public StateContinuation(SuspendFunction suspendFunction, InterceptingContinuation interceptingContinuation) {
    super(interceptingContinuation);
    this.owner = suspendFunction;
  }
  
  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    // The sign bit marks a resumption, so owner.invoke continues from the saved label instead of
    // starting over.
    this.label |= Integer.MIN_VALUE;
    return this.owner.invoke(0, this);
  }
}
