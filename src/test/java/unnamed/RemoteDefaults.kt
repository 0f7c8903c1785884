/*
 * Installs the given map as Remote Config defaults inside a Robolectric test. It first creates a
 * Firebase app when none exists, then drives the main looper until the defaults task finishes.
 */
package unnamed

import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sets remote config values for a test: a local Firebase app whose Remote Config answers its defaults. */
object RemoteDefaults {
    fun set(values: Map<String, Any>) {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("local").setApiKey("local").build()
            )
        }
        val task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(values)
        var i = 0
        // Waits at most 500 rounds of 10 ms each, about five seconds. A task still unfinished
        // after that fails the assertion below.
        while (!task.isComplete && i++ < 500) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(task.isSuccessful)
    }
}
