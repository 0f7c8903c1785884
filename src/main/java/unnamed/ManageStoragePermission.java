/*
 * Special-cases the all-files-access permission in three permission-checker hooks and passes every
 * other permission to the base class. For that permission no rationale is shown, the grant comes
 * from Environment.isExternalStorageManager, and the settings intent falls back in steps.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

public class ManageStoragePermission extends BasePermissionChecker {

    @Override
    public boolean shouldShowRationale(Activity act, String perm) {
        if (PermissionUtils.isSamePermission(perm, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            return false;
        } else {
            return super.shouldShowRationale(act, perm);
        }
    }

    @Override
    public Intent getPermissionIntent(Activity act, String perm) {
        if (PermissionUtils.isSamePermission(perm, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            // Tries the per-app all-files screen with the package URI first, then the general
            // all-files list, then the app's settings screen when neither resolves.
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            Uri uri = PermissionUtils.getPackageUri(act);
            intent.setData(uri);
            if (!PermissionUtils.isIntentAvailable(act, intent)) {
                intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
            }
            if (!PermissionUtils.isIntentAvailable(act, intent)) {
                intent = ServiceLocator.getAppSettingsIntent(act);
            }
            return intent;
        }
        return super.getPermissionIntent(act, perm);
    }

    @Override
    public boolean isPermissionGranted(Activity act, String perm) {
        if (PermissionUtils.isSamePermission(perm, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            return Environment.isExternalStorageManager();
        }
        return super.isPermissionGranted(act, perm);
    }
}
