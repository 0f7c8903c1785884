package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.zenvovia.happy.look.DramaApplication

/**
 * Fetches Firebase Remote Config once at start-up. The fetch result goes to AdEventHandler's
 * OnCompleteListener (activates the values, logs the cost since [startTime], sets
 * ConfigStore.fetched). Without a Firebase app for this build there is nothing to fetch and the
 * attempt counts as done at once.
 */
class ConfigFetcher {
    @JvmField
    var startTime = 0L

    fun fetch() {
        startTime = System.currentTimeMillis()
        val config = RemoteConfig.remote()
        if (config == null) {
            AppLog2.log("RemoteConfigManager", "no Firebase app: remote config stays on its defaults")
            ConfigStore.fetched = true
            return
        }
        // A debug build fetches every time; a release build at most once an hour.
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(if (DramaApplication.isDebug) 0L else 3600L)
            .build()
        config.setConfigSettingsAsync(settings)
        config.fetch().addOnCompleteListener(AdEventHandler(this, 30))
    }
}
