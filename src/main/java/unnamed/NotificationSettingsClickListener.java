/*
 * Dialog button handler whose behaviour depends on two numbers: its own action and the config's
 * kind. Action 0 opens a system settings screen for this app, the app details page for kind 0 and
 * the notification settings page otherwise, and then calls into OneSignal classes. Any other
 * action only makes a OneSignal call chosen by kind.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.DeadSystemException;

public final class NotificationSettingsClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final NotificationConfig config;

    public NotificationSettingsClickListener(final NotificationConfig config, final int action) {
        this.action = action;
        this.config = config;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        try {
            switch (this.action) {
                case 0: {
                    switch (config.kind) {
                        default: {
                            final Context context = this.config.context;
                            final Intent intent = new Intent();
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            // The context need not be an activity, and starting an activity from a
                            // context that is not an activity requires a new task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("app_package", context.getPackageName());
                            // The ApplicationInfo is fetched once and kept in a static field; a
                            // failed lookup stores nothing, so a later click tries again.
                            ApplicationInfo applicationInfo = ServiceLocator.cachedApplicationInfo;
                            if (applicationInfo == null) {
                                PackageManager packageManager = context.getPackageManager();
                                try {
                                    // Flag 128 is PackageManager.GET_META_DATA.
                                    applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                                    ServiceLocator.cachedApplicationInfo = applicationInfo;
                                }
                                catch (RuntimeException ex2) {
                                    applicationInfo = null;
                                    // A RuntimeException caused by DeadSystemException leaves
                                    // applicationInfo null, so the intent is sent without app_uid;
                                    // any other RuntimeException propagates to the caller.
                                    if (!(ex2.getCause() instanceof DeadSystemException)) {
                                        throw ex2;
                                    }
                                }
                            }
                            if (applicationInfo != null) {
                                intent.putExtra("app_uid", applicationInfo.uid);
                            }
                            // The package is put in under both the app_package key and the
                            // platform's EXTRA_APP_PACKAGE key.
                            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                            context.startActivity(intent);
                            // Reached only after startActivity returns, so a failed launch leaves
                            // this field unchanged.
                            com.onesignal.p.b = true;
                            break;
                        }
                        case 0: {
                            final Context context2 = config.context;
                            final Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            // The package: URI names this app to the application details screen.
                            intent2.setData(Uri.parse("package:" + context2.getPackageName()));
                            context2.startActivity(intent2);
                            com.onesignal.m.i(2, true);
                            break;
                        }
                    }
                    break;
                }
                default: {
                    switch (config.kind) {
                        default: {
                            com.onesignal.p.c(false);
                            break;
                        }
                        case 0: {
                            com.onesignal.m.i(2, true);
                            break;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
