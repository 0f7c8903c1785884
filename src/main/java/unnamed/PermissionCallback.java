package unnamed;

import java.util.ArrayList;

/**
 * The outcome of a permission request: the permissions granted (allGranted when every one asked
 * for was), or the ones denied (deniedAlways when the user chose not to be asked again).
 */
public interface PermissionCallback {
    void onCalendarPermissionResult(ArrayList<?> permissions, boolean allGranted);

    void onCalendarPermissionDenied(ArrayList<?> permissions, boolean deniedAlways);
}
