/*
 * Counts started and stopped activities to tell when the whole app enters and leaves the
 * foreground, and on each return decides from a remote JSON config whether to launch
 * SplashActivity again. onActivityStopped stores backgroundTime when the count reaches zero.
 * onActivityStarted, on the step from zero to one, calls shouldShowSplashAd, which checks that
 * timestamp and the daily splash counters against the config. Separately, onActivityCreated sends
 * a single app-open event built from the primary user's attribution fields, guarded by
 * EventReporter's enabled flag. currentActivity holds only a weak reference to the latest
 * BaseActivity, so it does not keep a finished screen in memory.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zenvovia.happy.look.login.UserResBean;
import com.zenvovia.happy.look.ui.activity.SplashActivity;
import com.zenvovia.happy.look.ui.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

// Tracks foreground/background transitions and relaunches the splash ad when the app returns after a long enough pause.
public final class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public static final AppUtils logger = new AppUtils(12);
    public static volatile AppForegroundTracker instance;

    /**
     * Number of started but not yet stopped activities; 0 means the app is in the background.
     */
    public int foregroundCount;
    /**
     * Wall-clock milliseconds at which the count last fell to zero. It stays 0 until the first
     * backgrounding, so a check before then sees the whole epoch time as elapsed.
     */
    public long backgroundTime;
    public WeakReference currentActivity;
    /**
     * Incremented and decremented at the same points as foregroundCount.
     */
    public final AtomicInteger activeActivities = new AtomicInteger(0);

    public AppForegroundTracker(Context context) {

    }

    /**
     * Returns true only when the config enables the feature, today's show count is below showMax,
     * the app stayed in the background at least inBackgroundTime ms, and at least internal ms have
     * passed since the last recorded splash show. Any exception gives false. Example with enable
     * 1, showMax 10, inBackgroundTime 45000 and internal 0: 3 shows today and 60 s in the
     * background give true, while 30 s in the background gives false.
     */
    public final boolean shouldShowSplashAd() {
        try {
            String jsonStr;
            try {
                jsonStr = RemoteConfig.getString("ads_app_in_background_config");
                if (TextUtils.isEmpty(jsonStr)) {
                    // Fallback used when the remote value is empty; its enable is 0, so with it
                    // the method returns false.
                    jsonStr = "{\"enable\":0,\"showMax\":10,\"internal\":0,\"inBackgroundTime\":45000}";
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An empty string makes the JSONObject constructor throw, and the outer catch
                // turns that into false.
                jsonStr = "";
            }
            JSONObject json = new JSONObject(jsonStr);

            // optInt yields 0 for a missing key, so a config without enable also disables the
            // splash.
            if (json.optInt("enable") == 0) {
                AppLog2.log("BackActivity", "onForeground: enable: false");
                return false;
            } else {
                long showMax = json.optLong("showMax");
                long todayCountSplash = DramaUtils.getLongPref("today_splash_ads_show_count");
                // A missing showMax reads as 0, and any count is at least 0, so it blocks every
                // show.
                if (todayCountSplash >= showMax) {
                    AppLog2.log("BackActivity", "onForeground: todayCount:" + todayCountSplash);
                    return false;
                } else {
                    long inBackgroundTime = json.optLong("inBackgroundTime");
                    if ((System.currentTimeMillis() - backgroundTime) >= inBackgroundTime) {
                        long internal = json.optLong("internal");
                        long preShowTimeSplash = DramaUtils.getLongPref("today_splash_ads_show_pre_time");
                        // internal is the minimum gap since the last splash show; 0 allows a show
                        // right after any earlier one.
                        if ((System.currentTimeMillis() - preShowTimeSplash) >= internal) {
                            AppLog2.log("BackActivity", "canShowSplashAD true");
                            return true;
                        } else {
                            AppLog2.log("BackActivity", "preShowTime:" + (System.currentTimeMillis() - preShowTimeSplash) + ", internal:" + internal);
                            return false;
                        }
                    } else {
                        AppLog2.log("BackActivity", "onForeground:mBackgroundTime:" + (System.currentTimeMillis() - backgroundTime) + " internal:" + inBackgroundTime);
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Only BaseActivity subclasses become currentActivity.
        if (activity instanceof BaseActivity) {
            currentActivity = new WeakReference(activity);
            Activity created = (Activity) currentActivity.get();
            AppLog2.log("BackActivity", "onActivityCreated " + (created != null ? created.getClass().getSimpleName() : null));
        }

        // Once the flag is set, this returns early, so the report goes out at most once while the
        // flag stays true. The flag is set before the report is built, so a failure further down
        // does not cause a retry.
        if (EventReporter.INSTANCE.getEventEnabled()) return;
        try {
            if (BaseUtils.isUserLoggedIn()) {
                // report the app-open event once, with the logged-in user's attribution data
                EventReporter.INSTANCE.setEventEnabled(true);
                Log.d("EventEngine", "parseAppOpen");
                UserResBean user = BaseUtils.getPrimaryUser();
                String createdAt;
                String regTime = null;
                // regTime stays null when there is no user or no creation time; otherwise it is
                // passed through normalizeTimestamp.
                if (user != null && (createdAt = user.getCreated_at()) != null) {
                    regTime = EventReporter.INSTANCE.normalizeTimestamp(createdAt);
                }
                // The primary user is fetched again before each field, so each value reflects what
                // getPrimaryUser returns at that moment.
                user = BaseUtils.getPrimaryUser();
                String ip = user != null ? user.getIp() : null;
                user = BaseUtils.getPrimaryUser();
                String campaignId = user != null ? user.getCampain_id() : null;
                user = BaseUtils.getPrimaryUser();
                String dramaId = null;
                if (user != null) {
                    int id = user.getDrama_id();
                    // A drama id of -1 is sent as an empty string instead of "-1"; with no user
                    // the value stays null. sid below follows the same rule.
                    dramaId = id == -1 ? "" : String.valueOf(id);
                }
                user = BaseUtils.getPrimaryUser();
                Integer chapterIndex = user != null ? Integer.valueOf(user.getChapter_index()) : null;
                user = BaseUtils.getPrimaryUser();
                String sid = null;
                if (user != null) {
                    int sidValue = user.getSid();
                    sid = sidValue != -1 ? String.valueOf(sidValue) : "";
                }
                user = BaseUtils.getPrimaryUser();
                String schan = user != null ? user.getSchan() : null;
                user = BaseUtils.getPrimaryUser();
                String userId = user != null ? user.getId() : null;
                user = BaseUtils.getPrimaryUser();
                String attributionId = user != null ? user.getAttribution_id() : null;
                // Falls back to the Adjust id when the user's attribution id is missing or empty.
                if (attributionId == null || attributionId.length() == 0) {
                    attributionId = AdjustSdkHelper.getAdjustId();
                }
                user = BaseUtils.getPrimaryUser();
                String country = user != null ? user.getCountry() : null;
                Integer eventCode = 104;
                Integer eventSubCode = 1041;
                user = BaseUtils.getPrimaryUser();
                Integer reason = user != null ? user.getRearr_reason() : null;
                // A missing rearr reason is sent as 0.
                Integer rearrReason = reason != null ? reason : 0;
                user = BaseUtils.getPrimaryUser();
                String rearrRegTimeRaw;
                String rearrRegTime = null;
                if (user != null && (rearrRegTimeRaw = user.getRearr_regtime()) != null) {
                    rearrRegTime = EventReporter.INSTANCE.normalizeTimestamp(rearrRegTimeRaw);
                }
                user = BaseUtils.getPrimaryUser();
                String rearrIp = user != null ? user.getRearr_ip() : null;
                user = BaseUtils.getPrimaryUser();
                String rearrCampaignId = user != null ? user.getRearr_campain_id() : null;
                user = BaseUtils.getPrimaryUser();
                String rearrDramaId = user != null ? user.getRearr_drama_id() : null;
                user = BaseUtils.getPrimaryUser();
                String rearrChapterIndex = user != null ? user.getRearr_chapter_index() : null;
                user = BaseUtils.getPrimaryUser();
                String rearrSid = user != null ? user.getRearr_sid() : null;
                user = BaseUtils.getPrimaryUser();
                String rearrSchan = user != null ? user.getRearr_schan() : null;
                user = BaseUtils.getPrimaryUser();
                String rearrAfid = user != null ? user.getRearr_afid() : null;
                user = BaseUtils.getPrimaryUser();
                String arrPlatform = user != null ? user.getArr_platform() : null;
                user = BaseUtils.getPrimaryUser();
                String rearrPlatform = user != null ? user.getRearr_platform() : null;
                user = BaseUtils.getPrimaryUser();
                String rearrCountry = user != null ? user.getRearr_country() : null;
                // ReportParams takes its values by position, and the nulls fill slots this event
                // leaves unset. Adding or removing an argument shifts every later field.
                EventReporter.INSTANCE.sendReport(new ReportParams(regTime, ip, campaignId, dramaId, null, chapterIndex, null, sid,
                        schan, userId, attributionId, country, null, null, null, null, null, null, null, eventCode,
                        eventSubCode, null, null, rearrReason, rearrRegTime, rearrIp, rearrCampaignId, rearrDramaId,
                        rearrChapterIndex, rearrSid, rearrSchan, rearrAfid, arrPlatform, rearrPlatform, rearrCountry,
                        null, null, null, null));
            }
        } catch (Exception e) {
        }

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Clears the reference only if the destroyed activity is the one held, so destroying an
        // older activity keeps the newer reference.
        if (currentActivity != null) {
            Activity current = (Activity) currentActivity.get();
            if (current != null && current.equals(activity)) {
                currentActivity = null;
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Keeps the most recently resumed BaseActivity as currentActivity.
        if (activity instanceof BaseActivity) {
            currentActivity = new WeakReference(activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activeActivities.incrementAndGet();
        // The step from zero to one means the app is coming to the foreground; later starts only
        // raise the count.
        if (foregroundCount == 0) {
            foregroundCount++;
            String actionName = activity.getIntent() != null ? activity.getIntent().getAction() : null;
            AppLog2.log("BackActivity", "onForeground " + activity.getClass().getSimpleName() + "  " + actionName + " " + (activity.getIntent() != null ? activity.getIntent().getCategories() : null));

            // A non-BaseActivity or the splash screen itself never triggers the check, so an
            // incoming SplashActivity does not start another one on top of itself.
            if (!(activity instanceof BaseActivity) || (activity instanceof SplashActivity)) {
                return;
            }

            if (shouldShowSplashAd()) {
                Log.d("BackActivity", "startActivity SplashActivity");
                // Launches the splash on top of the activity that brought the app back.
                activity.startActivity(new Intent(activity, SplashActivity.class));
            }
        } else {
            foregroundCount++;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activeActivities.decrementAndGet();
        // Android starts the next activity before it stops the previous one, so moving between
        // screens inside the app never drops the count to zero. Only leaving the app stores
        // backgroundTime for shouldShowSplashAd.
        foregroundCount--;
        if (foregroundCount == 0) {
            AppLog2.log("BackActivity", "onBackground " + activity.getClass().getSimpleName());
            backgroundTime = System.currentTimeMillis();
        }
    }
}
