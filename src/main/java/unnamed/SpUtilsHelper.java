/*
 * Returns a process-wide SharedPrefsWrapper for the preferences file named "Utils", creating it on
 * first use and caching it in SharedPrefsWrapper.instances, and checks whether any activity can
 * handle an intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.List;

public abstract class SpUtilsHelper {
    public static SharedPrefsWrapper getSpUtils() {
        String name = "Utils";
        HashMap instances = SharedPrefsWrapper.instances;
        // A blank name falls back to the default "spUtils" file
        int i = 0;
        // Example: "Utils" has no whitespace at index 0, so the loop breaks at once and the name
        // stays "Utils"; only a name of five whitespace characters would reach i = 5.
        while (true) {
            if (i >= 5) {
                name = "spUtils";
                break;
            }
            if (!Character.isWhitespace("Utils".charAt(i))) {
                break;
            }
            i++;
        }
        SharedPrefsWrapper spUtils;
        // Double-checked lookup: a first read under the class lock, then a second read inside the
        // creation block, so two threads that both miss the first read still create only one
        // wrapper.
        synchronized (SharedPrefsWrapper.class) {
            spUtils = (SharedPrefsWrapper) instances.get(name);
        }
        if (spUtils == null) {
            SharedPrefsWrapper created;
            synchronized (SharedPrefsWrapper.class) {
                created = (SharedPrefsWrapper) instances.get(name);
                if (created == null) {
                    created = new SharedPrefsWrapper();
                    // Mode 0 is Context.MODE_PRIVATE.
                    created.sharedPreferences = ServiceLocator.getApp().getSharedPreferences(name, 0);
                    instances.put(name, created);
                }
            }
            return created;
        }
        return spUtils;
    }

    public static boolean isIntentResolvable(Intent intent) {
        Context app = ServiceLocator.getApp();
        PackageManager packageManager = app.getPackageManager();
        int flags = PackageManager.MATCH_DEFAULT_ONLY;
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the category
        // startActivity adds to implicit intents.
        List apps = packageManager.queryIntentActivities(intent, flags);
        int appCount = apps.size();
        return appCount > 0;
    }
}
