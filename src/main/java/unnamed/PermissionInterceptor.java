package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Steps in between a permission request and its callback: what happens when some permissions
 * were granted (requestCalendarPermission) and when some were denied (notifyPermissionResult).
 */
public interface PermissionInterceptor {
    void requestCalendarPermission(Activity activity, ArrayList<?> allPermissions, ArrayList<?> grantedPermissions,
                                   boolean allGranted, PermissionCallback callback);

    void notifyPermissionResult(Activity activity, ArrayList<?> allPermissions, ArrayList<?> deniedPermissions,
                                boolean deniedAlways, PermissionCallback callback);
}
