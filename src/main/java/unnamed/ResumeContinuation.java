/*
 * Continuation for a suspended readAvailable call on owner: on resumption it saves the result,
 * sets state's top bit and calls readAvailable again with itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public final ContinuationOwner owner;
    public Object result;
    public int state;
    public ContinuationOwner owner2;
    public byte[] buffer;
    public int offset;
    public int length;

    public ResumeContinuation(ContinuationOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.owner.readAvailable(null, 0, 0, this);
    }
}
