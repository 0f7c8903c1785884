/*
 * Wrapper that defers recycling while it is locked: recycle only marks the instance when it is
 * locked, and unlock then finishes the job. Finishing means recycling the wrapped resource,
 * dropping the reference and releasing this object to a shared static pool. Both methods are
 * synchronized, so the flag checks and the release happen as one step for each instance.
 */
package unnamed;

public final class RecyclableResource implements ResourceWrapper, PoolableResource {
    public static final ResourcePool POOL;
    public final StateVerifier stateVerifier;
    public boolean isLocked;
    public boolean isRecycled;
    public ResourceWrapper wrapped;

    @Override
    public final Class getResourceClass() {
        return this.wrapped.getResourceClass();
    }

    @Override
    public final StateVerifier getStateVerifier() {
        return this.stateVerifier;
    }

    public final synchronized void unlock() {
        this.stateVerifier.check();
        if (!this.isLocked) {
            // Unlocking twice is rejected.
            throw new IllegalStateException("Already unlocked");
        }
        this.isLocked = false;
        if (this.isRecycled) {
            this.recycle();
        }
    }

    @Override
    public final Object get() {
        return this.wrapped.get();
    }

    @Override
    public final int getSize() {
        return this.wrapped.getSize();
    }

    @Override
    public final synchronized void recycle() {
        this.stateVerifier.check();
        this.isRecycled = true;
        if (!this.isLocked) {
            this.wrapped.recycle();
            // From here on, get, getSize and getResourceClass must not be called until wrapped is
            // set again.
            this.wrapped = null;
            RecyclableResource.POOL.release(this);
        }
    }

    static {
        POOL = ResourcePoolFactory.create(20, new ImageCodec(24));
    }

    public RecyclableResource() {
        this.stateVerifier = new StateVerifier();
    }
}
