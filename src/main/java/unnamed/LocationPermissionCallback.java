/*
 * Handles the result of the location permission request. The static initializer registers one
 * instance with PermissionsActivity under the key "LOCATION" when the class is initialized. On
 * acceptance or rejection it passes 1 or 2 to the OneSignal helper calls.
 */
package unnamed;

import android.app.Activity;

import com.zenvovia.happy.look.R;
import com.onesignal.PermissionsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionCallback implements PermissionCallback {
	public static final int locationCode;

	static {
		locationCode = 0;
		PermissionsActivity.registerAsCallback("LOCATION", new LocationPermissionCallback());
	}

	@Override
	public final void onAccept() {
		com.onesignal.m.i(1, true);
		com.onesignal.m.j();
	}

	@Override
	public final void onReject(boolean z) {
		com.onesignal.m.i(2, true);
		// The settings dialog is shown only when the flag is true and an activity is available;
		// otherwise only the status calls run.
		if (z) {
			Activity activity = com.onesignal.c0.h();
			if (activity != null) {
				String string = activity.getString(R.string.location_permission_name_for_title);
				Intrinsics.l(string, "activity.getString(R.str\u2026ermission_name_for_title)");
				String string2 = activity.getString(R.string.location_permission_settings_message);
				Intrinsics.l(string2, "activity.getString(R.str\u2026mission_settings_message)");
				DramaUtils.showPermissionDialog(activity, string, string2, new NotificationConfig(activity, 0));
			}
		}
		// This runs on every rejection, whether or not the dialog was shown.
		com.onesignal.m.c();
	}
}
