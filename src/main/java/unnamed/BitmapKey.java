/*
 * Recyclable key pairing an int size with a bitmap config, compared by value and handed back to
 * its owning pool on release.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapKey implements Poolable {
    public Bitmap.Config config;
    public final BitmapKeyPool pool;
    public int size;

    public BitmapKey(BitmapKeyPool bitmapKeyPool) {
        this.pool = bitmapKeyPool;
    }

    @Override
    public final void release() {
        this.pool.put(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitmapKey)) {
            return false;
        }
        BitmapKey bitmapKey = (BitmapKey) obj;
        // Keys match when both size and config agree; hashCode reads the same fields, so neither
        // may change while the key sits in a hash map.
        if (this.size == bitmapKey.size && CharArrayHolder.areEqual(this.config, bitmapKey.config)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.size * 31;
        Bitmap.Config config = this.config;
        // For example, size 4 with a null config hashes to 124.
        return result + (config != null ? config.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return BitmapUtil.formatKey(this.size, this.config);
    }
}
