package unnamed;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zenvovia.happy.look.DramaApplication;
import com.zenvovia.happy.look.R;

/**
 * Starts Adjust for the app: VariantAdapter gets the attribution changes (media source, campaign
 * links), the deferred deep link and the event results; AdjustSdkHelper.sdkListener
 * (ActivityCallbacks 0) tells Adjust when an activity resumes and pauses. The FCM token is handed
 * to FcmTokenHandler. A build without an Adjust app token does not start Adjust (nothing is sent).
 */
public final class AdjustInitializer {
    private AdjustInitializer() {
    }

    public static boolean init(Application app) {
        String appToken = app.getString(R.string.adjust_app_token);
        if (appToken.isEmpty()) {
            AppLog2.log("AdjustSdkHelperTAG", "no Adjust app token: Adjust stays off");
            return false;
        }
        String environment = DramaApplication.isDebug ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(app, appToken, environment);
        config.setLogLevel(DramaApplication.isDebug ? LogLevel.VERBOSE : LogLevel.WARN);
        VariantAdapter listener = new VariantAdapter(4);
        config.setOnAttributionChangedListener(listener);
        config.setOnDeeplinkResponseListener(listener);
        config.setOnEventTrackingSucceededListener(listener);
        config.setOnEventTrackingFailedListener(listener);
        // Until Adjust answers, the time of a deferred deep link is measured from here.
        AdjustSdkHelper.lastDeeplinkTime = System.currentTimeMillis();
        Adjust.onCreate(config);
        // Impressions are reported to Adjust (AdRevenueTracker) once Adjust runs.
        AdRevenueTracker.prefs = new AppUtils(0);
        app.registerActivityLifecycleCallbacks(AdjustSdkHelper.sdkListener);
        requestFcmToken(app);
        return true;
    }

    private static void requestFcmToken(Application app) {
        try {
            if (FirebaseApp.getApps(app).isEmpty()) {
                return;
            }
            FirebaseInstanceId.getInstance().getInstanceId()
                    .continueWith(task -> task.isSuccessful() && task.getResult() != null ? (Object) task.getResult().getToken() : null)
                    .addOnCompleteListener(new VariantAdapter(8));
        } catch (RuntimeException e) {
            AppLog2.log("MyFirebaseMsgService", "no FCM token: " + e);
        }
    }
}
