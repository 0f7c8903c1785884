// Library-internal part (Mintegral's loading screen) of the merged class ReminderUtils, moved
// aside: nothing in the app calls it; kept out of the build.
package unnamed.lib;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.mbridge.msdk.out.LoadingActivity;

final class ReminderUtilsLibraryParts {
    public static void registerLoadingReceiver(LoadingActivity activity, BroadcastReceiver loadingReceiver, IntentFilter intentFilter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED; this overload needs API 33.
        activity.registerReceiver(loadingReceiver, intentFilter, 4);
    }
}
