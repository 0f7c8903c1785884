/*
 * Continuation for a suspend read on owner, with fields that keep buffer, offset, length, result
 * and state between suspensions. invokeSuspend stores the result, sets the top bit of state, and
 * calls owner.read again with placeholder arguments and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendFunction;

public final class SuspendContinuation2 extends InterceptingContinuation {
  public SuspendFunction delegate;

  public byte[] buffer;

  public int bufferOffset;

  public int bufferLength;

  public Object result;

  public int state;

  public final SuspendFunction owner;

  public SuspendContinuation2(SuspendFunction owner,
      InterceptingContinuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.state |= 0x80000000;
    return owner.read(null, 0, 0, this);
  }
}
