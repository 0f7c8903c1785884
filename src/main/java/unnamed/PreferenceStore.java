package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvovia.happy.look.DramaApplication;

/**
 * The ad-revenue totals' own preferences ("TCUtil"): the first launch time ("first_launch", set
 * when the store is first made) that opens the grand total's window, and the running total.
 */
public final class PreferenceStore {
    private static volatile PreferenceStore instance;
    public final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("TCUtil", Context.MODE_PRIVATE);
        if (!prefs.contains("first_launch")) {
            prefs.edit().putLong("first_launch", System.currentTimeMillis()).apply();
        }
    }

    public static PreferenceStore getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore(DramaApplication.getApp());
                }
            }
        }
        return instance;
    }
}
