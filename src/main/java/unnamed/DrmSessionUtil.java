/*
 * Swaps DRM session references with reference counting: the incoming session is acquired before
 * the outgoing one is released, and passing the same instance twice does nothing.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSession;

public abstract class DrmSessionUtil {
    public static void replaceSession(final DrmSession drmSession, final DrmSession drmSession2) {
        if (drmSession == drmSession2) {
            return;
        }
        if (drmSession2 != null) {
            drmSession2.acquire(null);
        }
        if (drmSession != null) {
            drmSession.release(null);
        }
    }

    public static boolean shouldKeepSession(final DrmSession drmSession) {
        return false;
    }
}
