package unnamed;

import java.util.ArrayList;

/** Hands a permission grant on to the request's callback, when it has one. */
public final class PermissionDispatcher {
    private PermissionDispatcher() {
    }

    public static void dispatch(ArrayList<?> grantedPermissions, boolean allGranted, PermissionCallback callback) {
        if (callback != null) {
            callback.onCalendarPermissionResult(grantedPermissions, allGranted);
        }
    }
}
