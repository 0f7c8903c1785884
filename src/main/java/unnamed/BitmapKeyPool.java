/*
 * Pool whose createPoolable makes a PoolKey when type is 0 and a BitmapKey for any other type.
 */
package unnamed;

public final class BitmapKeyPool extends BaseKeyPool {
    public final int type;

    public BitmapKeyPool(int i) {
        super(0);
        type = i;
    }

    public final Poolable createPoolable() {
        switch (type) {
            case 0:
                return new PoolKey(this);
            default:
                return new BitmapKey(this);
        }
    }
}
