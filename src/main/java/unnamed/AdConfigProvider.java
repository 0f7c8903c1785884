package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app facts that ad requests and revenue reports carry.
 */
public final class AdConfigProvider {
    private AdConfigProvider() {
    }

    /** This app's package info; throws when the package manager cannot answer. */
    public static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }
}
