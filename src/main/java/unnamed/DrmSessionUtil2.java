package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;

/**
 * Utility functions to help manage DRM sessions.
 */
public abstract class DrmSessionUtil2 {
  /**
   * Always reports {@code drmSession} as a newly created session.
   */
  public static boolean isSessionReused(DrmSession drmSession) {
    // Returns false for every argument, null included.
    return false;
  }

  /**
   * Replaces {@code oldSession} with {@code newSession}, acquiring the new session and releasing the
   * old one. The change won't take effect if the two objects are the same.
   */
  public static void replaceSession(DrmSession oldSession, DrmSession newSession) {
    // Compares by identity, not equals.
    if (oldSession == newSession) {
      // Do nothing.
      return;
    }
    // Either side may be null, meaning no session there. The new session is acquired before the
    // old one is released.
    if (newSession != null) {
      newSession.acquire(/* eventDispatcher= */ null);
    }
    if (oldSession != null) {
      oldSession.release(/* eventDispatcher= */ null);
    }
  }
}
