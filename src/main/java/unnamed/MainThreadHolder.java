/*
 * Holds one shared executor that posts through a Handler on the main looper, created with enabled
 * set to false.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHolder {
    public static final MainThreadExecutor mainThreadHandler;

    static {
        MainThreadExecutor mainThreadExecutor = new MainThreadExecutor(new Handler(Looper.getMainLooper()));
        mainThreadExecutor.enabled = Boolean.FALSE;
        mainThreadHandler = mainThreadExecutor;
    }
}
