/*
 * Pins two rules outside the UI. The first is how many failures PollingRetryPredicate lets the
 * attribution poll retry. The second is how ExperimentConfig.getVariant reads an experiment group
 * from Firebase Remote Config defaults, which are installed on a FirebaseApp created here when
 * none exists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** Rules the attribution and experiment code rests on. */
@RunWith(RobolectricTestRunner.class)
public class AttributionRulesTest {

    /** The attribution polling flow retries its first three failures, then gives up. */
    @Test
    public void pollingRetriesThreeTimesThenStops() {
        PollingRetryPredicate predicate = new PollingRetryPredicate(4, null);
        for (long attempt = 0; attempt < 3; attempt++) {
            // Attempts 0, 1 and 2 answer TRUE, meaning retry; attempt 3 answers FALSE.
            assertEquals(Boolean.TRUE, predicate.invoke(null, new IOException("timeout"), attempt, null));
        }
        assertEquals(Boolean.FALSE, predicate.invoke(null, new IOException("timeout"), 3L, null));
    }

    /**
     * An experiment group is the plain remote value, or the "variant" of a JSON value that also
     * carries the group's parameters (Local_Push_0613 with its count); unset is "".
     */
    @Test
    public void experimentGroupComesFromPlainOrJsonValue() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Read before any default is set, so an unset key must give the empty string.
        assertEquals("", ExperimentConfig.getVariant(ShortsExperimentKeys.home_tab_style_0811));

        // initializeApp throws if the default app already exists, so it runs only when none does.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("local").setApiKey("local").build());
        }
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        java.util.Map<String, Object> defaults = new java.util.HashMap<>();
        defaults.put("Local_Push_0613", "{\"variant\":\"Add\",\"count\":2}");
        defaults.put("App_Exit_Dialog_0728", "Add");
        defaults.put("Shorts_Exp_0523", "{\"count\":2}");
        Task<Void> set = config.setDefaultsAsync(defaults);
        // setDefaultsAsync completes on its own schedule, so the loop waits up to 500 × 10 ms,
        // idling the main looper so its callbacks can run.
        for (int i = 0; i < 500 && !set.isComplete(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(set.isSuccessful());

        assertEquals("Add", ExperimentConfig.getVariant(ShortsExperimentKeys.Local_Push_0613));
        assertEquals("Add", ExperimentConfig.getVariant(ShortsExperimentKeys.App_Exit_Dialog_0728));
        // A JSON value without variant gives an empty group, while getString still returns the
        // whole JSON, count included.
        assertEquals("", ExperimentConfig.getVariant(ShortsExperimentKeys.Shorts_Exp_0523));
        assertTrue(RemoteConfig.getString("Local_Push_0613").contains("\"count\":2"));
    }
}
