package com.zenvovia.happy.look;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.google.firebase.FirebaseApp;
import com.onesignal.OneSignal;
import com.tencent.mmkv.MMKV;

import unnamed.AdEventHandler;
import unnamed.AdManager;
import unnamed.AdPidLoader;
import unnamed.AppCallbacks;

/**
 * The application: holds the process-wide instance and the debug flag, and sets up MMKV and
 * Firebase before any activity reads them. The application model is held by AppHolder.
 */
public class DramaApplication extends Application {
    /** True for a debuggable build. */
    public static boolean isDebug;
    /** Set once the start-up dialog queue has run for this process (MainActivity). */
    public static boolean launchDialogHandled;

    private static DramaApplication instance;

    public static DramaApplication getApp() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // MMKV must be ready before anything (an activity, a callback) reads a preference.
        MMKV.initialize(this);
        // Firebase needs the project's options from resources; without them it stays off and
        // Analytics and RemoteConfig fall back to their offline behaviour.
        try {
            FirebaseApp.initializeApp(this);
        } catch (RuntimeException ignored) {
        }
        // OneSignal 4: pushes it receives go to the service extension named in the manifest
        // (NotificationServiceExtension), which shows them through PushDisplayProcessor. Without an
        // app id for this build it registers nothing.
        OneSignal.initWithContext(this);
        String oneSignalAppId = getString(R.string.onesignal_app_id);
        if (!oneSignalAppId.isEmpty()) {
            OneSignal.setAppId(oneSignalAppId);
        }
        AppCallbacks.register(this);
        // The ad layer: ads stay off on a VPN when the remote config says so, and each format's
        // placement list (native, reward, interstitial, splash) is built and preloaded.
        AdManager.getInstance(this).adSwitch = new AdEventHandler(this, 0);
        for (int action = 0; action < 4; action++) {
            new AdPidLoader(action).run();
        }
    }
}
