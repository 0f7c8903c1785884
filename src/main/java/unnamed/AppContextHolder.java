package unnamed;

import android.content.Context;

import com.zenvovia.happy.look.DramaApplication;

/**
 * Holds the application context for code that runs outside an activity (the locale check of
 * ActivityCallbacks keeps one instance).
 */
public final class AppContextHolder {
    public static volatile AppContextHolder instance;
    public final int kind;
    public Context context;

    public AppContextHolder(int kind) {
        this.kind = kind;
    }

    public static Context getContext() {
        return DramaApplication.getApp();
    }
}
