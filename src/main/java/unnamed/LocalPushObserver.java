/*
 * Observes a lifecycle owner, and its behaviour depends on mode. With mode 0 it cancels the unique
 * work named localPush when the owner starts. When the owner stops, it schedules two
 * LocalPushWorker requests under that same name, but only while a stored count is below a count
 * taken from remote config. With any other mode it only acts on destroy, where it resets the
 * shared state in RatingSourceHolder. The start and stop handlers share the name localPush, so a
 * stop followed by a start leaves no pending pushes.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zenvovia.happy.look.DramaApplication;
import com.zenvovia.happy.look.utils.onesignal.LocalPushWorker;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Mode 0 manages the local push worker; other modes clear the held rating source on destroy.
public final class LocalPushObserver implements DefaultLifecycleObserver {
    /**
     * Only 0 is checked; every other value takes the default branch, so any non-zero mode behaves
     * the same.
     */
    public final int mode;

    public LocalPushObserver(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        switch (mode) {
            case 0:
                DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
                break;
            default:
                DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
                break;
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        switch (mode) {
            case 0:
                DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
                break;
            default:
                DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
                // -1 and null reset the shared rating source, so a later screen does not see the
                // values this owner left behind.
                RatingSourceHolder.rateUsValue = -1;
                RatingSourceHolder.currentDrama = null;
                break;
        }
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        switch (mode) {
            case 0:
                DefaultLifecycleObserver.super.onPause(lifecycleOwner);
                break;
            default:
                DefaultLifecycleObserver.super.onPause(lifecycleOwner);
                break;
        }
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        switch (mode) {
            case 0:
                DefaultLifecycleObserver.super.onResume(lifecycleOwner);
                break;
            default:
                DefaultLifecycleObserver.super.onResume(lifecycleOwner);
                break;
        }
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        switch (mode) {
            case 0:
                DefaultLifecycleObserver.super.onStart(lifecycleOwner);
                // Cancels by the same unique name that onStop enqueues under, so pushes scheduled
                // when the app went to the background are dropped once it returns.
                WorkManager workManager = WorkManager.getInstance(DramaApplication.getApp());
                Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");
                workManager.cancelUniqueWork("localPush");
                AppLog2.log("LocalPushWorker", "cancelLocalPushWorker:");
                break;
            default:
                DefaultLifecycleObserver.super.onStart(lifecycleOwner);
                break;
        }
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        int i;
        switch (this.mode) {
            case 0:
                DefaultLifecycleObserver.super.onStop(lifecycleOwner);
                int intPref = DramaUtils.getIntPref("local_push_count");
                try {
                    ShortsExperimentKeys shortsExperimentKeys = ShortsExperimentKeys.Local_Push_0613;
                    String variant = ExperimentConfig.getVariant(shortsExperimentKeys);
                    // Only the "Add" variant reads a count from the remote JSON; any other variant
                    // gives 0, so nothing is scheduled. For example, variant Add with {"count":3}
                    // and a stored count of 1 schedules, since 1 < 3; a stored count of 3 does
                    // not.
                    i = variant.equals("Add") ? new JSONObject(RemoteConfig.getString(shortsExperimentKeys.key)).optInt("count") : 0;
                } catch (Exception unused) {
                    i = 0;
                }
                // Schedule local pushes while the stored count is below the configured one
                if (intPref < i) {
                    WorkManager workManager = WorkManager.getInstance(DramaApplication.getApp());
                    Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");
                    OneTimeWorkRequest request1 = new OneTimeWorkRequest.Builder(LocalPushWorker.class).setInputData(new Data.Builder().build()).setInitialDelay(5L, TimeUnit.MINUTES).build();
                    OneTimeWorkRequest request2 = new OneTimeWorkRequest.Builder(LocalPushWorker.class).setInputData(new Data.Builder().build()).setInitialDelay(1L, TimeUnit.HOURS).build();
                    // REPLACE cancels whatever is still pending under localPush before adding
                    // these two, so repeated stops do not pile up requests.
                    workManager.enqueueUniqueWork("localPush", ExistingWorkPolicy.REPLACE, CollectionsKt.listOf(new OneTimeWorkRequest[]{request1, request2}));
                    AppLog2.log("LocalPushWorker", "startLocalPushWorker:");
                    break;
                }
                break;
            default:
                // Non-zero modes do nothing extra on stop.
                DefaultLifecycleObserver.super.onStop(lifecycleOwner);
                break;
        }
    }
}
