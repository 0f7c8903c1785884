// Library-internal parts (a screen-density xdpi hack, OneSignal pending-task steps) of the merged class AdPidLoader, moved aside: nothing in the app builds these kinds; kept out of the build.
package unnamed.lib;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.zenvovia.happy.look.DramaApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.GmsClient;
import unnamed.LocationGms;
import unnamed.PlayItemCollector;
import unnamed.StateHandler;
import unnamed.StateResult;
import unnamed.StateSynchronizer;

/**
 * Runs one of several unrelated steps, picked by action, on whatever thread calls run.
 */
public final class AdPidLoaderLibraryParts implements Runnable {
    public final int action;

    public AdPidLoaderLibraryParts(int action) {
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 4: {
                // Push the system xdpi into every DisplayMetrics held by the system Resources
                Resources system = Resources.getSystem();
                // The xdpi read from the system metrics is written back to the system and
                // application metrics, then to every DisplayMetrics field found by reflection.
                float xdpi = Resources.getSystem().getDisplayMetrics().xdpi;
                Resources system2 = Resources.getSystem();
                system2.getDisplayMetrics().xdpi = xdpi;
                Resources resources = DramaApplication.getApp().getResources();
                resources.getDisplayMetrics().xdpi = xdpi;
                // The reflected fields are cached statically in PlayItemCollector.metricsFields;
                // null means no scan has run yet, so the first run scans and later runs reuse the
                // list.
                ArrayList cachedFields = PlayItemCollector.metricsFields;
                if (cachedFields == null) {
                    PlayItemCollector.metricsFields = new ArrayList();
                    Class<?> type = system.getClass();
                    Field[] declaredFields = type.getDeclaredFields();
                    // Walks the class and then its superclasses; the loop leaves through the
                    // return once getSuperclass gives null, and also ends if a class declares no
                    // fields.
                    while (declaredFields != null && declaredFields.length > 0) {
                        for (Field field : declaredFields) {
                            // Only fields whose type is assignable from DisplayMetrics and whose
                            // value is non-null are cached and updated; a read that throws leaves
                            // the field out.
                            if (field.getType().isAssignableFrom(DisplayMetrics.class)) {
                                field.setAccessible(true);
                                DisplayMetrics displayMetrics = null;
                                try {
                                    displayMetrics = (DisplayMetrics) field.get(system);
                                } catch (Exception ignored) {
                                }
                                if (displayMetrics != null) {
                                    PlayItemCollector.metricsFields.add(field);
                                    displayMetrics.xdpi = xdpi;
                                }
                            }
                        }
                        type = type.getSuperclass();
                        if (type != null) {
                            declaredFields = type.getDeclaredFields();
                        } else {
                            return;
                        }
                    }
                    return;
                }
                // Later runs update only the cached fields, printing and skipping any field whose
                // read fails.
                for (Object item : cachedFields) {
                    Field field = (Field) item;
                    try {
                        DisplayMetrics displayMetrics = (DisplayMetrics) field.get(system);
                        if (displayMetrics != null) {
                            displayMetrics.xdpi = xdpi;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 5:
                try {
                    GmsClient client = LocationGms.client;
                    // Blocks the running thread for 30 seconds before the three calls below; an
                    // interrupt during the sleep skips all of them.
                    Thread.sleep(30000L);
                    com.onesignal.c0.a(4, "Location permission exists but GoogleApiClient timed out. Maybe related to mismatch google-play aar versions.", null);
                    com.onesignal.m.c();
                    com.onesignal.m.h(com.onesignal.m.g);
                    return;
                } catch (InterruptedException ignored) {
                    return;
                }
            case 6:
                try {
                    // Lets the checked JSONException catch below compile
                    if (false) {
                        throw (JSONException) null;
                    }
                    com.onesignal.c0.b();
                    return;
                } catch (JSONException e) {
                    com.onesignal.c0.a(2, "FATAL Error registering device!", e);
                    return;
                }
            case 7:
                com.onesignal.c0.q.getClass();
                AppUtils.logError("Running setExternalUserId() operation from pending task queue.");
                com.onesignal.c0.M();
                return;
            case 8: {
                // Fetches state with the negation of c0.K; a successful fetch sets K, so later
                // runs pass false.
                StateResult stateResult = StateSynchronizer.fetchState(!com.onesignal.c0.K);
                if (stateResult.success) {
                    com.onesignal.c0.K = true;
                }
                ArrayList handlers = com.onesignal.c0.Q;
                // The handler list stays locked while each queued handler is called and the list
                // is then emptied, so each handler added before this run is called once and
                // removed.
                synchronized (handlers) {
                    for (Object item : handlers) {
                        StateHandler handler = (StateHandler) item;
                        // A handler gets null instead of the result when the result is null or
                        // when the StateResult's own string form is "{}".
                        handler.onState((JSONObject) stateResult.result != null && !stateResult.toString().equals("{}") ? (JSONObject) stateResult.result : null);
                    }
                    com.onesignal.c0.Q.clear();
                }
                return;
            }
            // Every action other than 4 to 8 lands here.
            default:
                com.onesignal.c0.q.getClass();
                AppUtils.logError("Running onAppLostFocus() operation from a pending task queue.");
                com.onesignal.c0.e();
                return;
        }
    }
}
