/*
 * Permission policy that handles ACCEPT_HANDOVER with direct self-permission checks on the
 * activity and passes every other permission to the superclass.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class HandoverPermissionPolicy extends PermissionPolicyBase {
    @Override
    public boolean shouldRequestPermission(Activity context, String permission) {
        if (PermissionUtils.isSame(permission, Manifest.permission.ACCEPT_HANDOVER)) {
            // A request is advised only when the permission is missing and no rationale is due; a
            // granted permission, or one that needs a rationale first, gives false.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                    && !PermissionUtils.shouldShowRationale(context, permission)) {
                return true;
            } else {
                return false;
            }
        }
        return super.shouldRequestPermission(context, permission);
    }

    @Override
    public boolean isPermissionGranted(Activity context, String permission) {
        if (PermissionUtils.isSame(permission, Manifest.permission.ACCEPT_HANDOVER)) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }

        return super.isPermissionGranted(context, permission);
    }

}
