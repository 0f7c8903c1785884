/*
 * Decides whether caching is allowed from a count of entries in FdCounter.fdDir, kept in shared
 * static state under FdCounter.lock and refreshed lazily, and treats an image size as large when
 * neither dimension is a pixel value of 100 or less.
 */
package unnamed;

import android.os.SystemClock;

public final class CacheSizePolicy extends AppLog2 {
    // Re-counts the open file descriptors at most every 30 calls or every 30 seconds.
    @Override
    public final boolean isCacheAllowed() {
        boolean allowed;
        synchronized (FdCounter.lock) {
            // checkCount++ compares the old value, so the 31st call after a reset sees 30 and
            // forces a recount; a null listing counts as zero entries.
            if (FdCounter.checkCount++ >= 30 || SystemClock.uptimeMillis() > FdCounter.lastCheckTime + 30000) {
                FdCounter.checkCount = 0;
                FdCounter.lastCheckTime = SystemClock.uptimeMillis();
                String[] files = FdCounter.fdDir.list();
                // Fewer than 800 entries allows caching; 800 or more blocks it until a later
                // recount.
                FdCounter.belowLimit = (files == null ? new String[0] : files).length < 800;
            }
            allowed = FdCounter.belowLimit;
        }
        return allowed;
    }

    @Override
    public final boolean isLargeImagePair(ImageSize imageSize) {
        AppLog2 width = imageSize.width;
        boolean isPixels = width instanceof PixelDimension;
        int i = Integer.MAX_VALUE;
        // A dimension that is not a PixelDimension counts as Integer.MAX_VALUE and passes the
        // test, so a 200 px width with a non-pixel height returns true.
        if ((isPixels ? ((PixelDimension) width).px : Integer.MAX_VALUE) > 100) {
            AppLog2 height = imageSize.height;
            if ((height instanceof PixelDimension ? ((PixelDimension) height).px : i) > 100) {
                return true;
            }
        }
        return false;
    }
}
