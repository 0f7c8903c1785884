/*
 * Builds an ordered list of ad pid strings for one ad kind and passes it to a loader; the action
 * field picks the kind when the object runs as a Runnable. In debug mode each kind gets a single
 * fixed debug pid. Otherwise a built-in default list is edited by include and exclude lists from
 * the remote config objects, and each entry is then rewritten in place through AdPidConfig.mapPid.
 * Native ads apply both config objects in turn. Reward, interstitial and splash ads read a remote
 * enable flag and apply only one of them. Native, reward and splash lists go to AdManager.loadAds;
 * interstitial lists go to CoreUtils.loadInterstitialAds.
 */
package unnamed;

import com.zenvovia.happy.look.DramaApplication;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.zenvovia.happy.look.ad.config.AllRemotePanglePidListConfig;
import com.zenvovia.happy.look.ad.config.AllRemotePidListConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;

/**
 * Each instance runs one job, chosen by the action code. Codes 0 to 3 build a pid list and load
 * native, reward, interstitial or splash ads. The merged library codes (4: xdpi copy, 5 to 8 and
 * any other value: queued steps) are in unnamed/lib/AdPidLoaderLibraryParts, out of the build.
 */
public final class AdPidLoader implements Runnable {
    /**
     * Set once at construction. 0 is native, 1 reward, 2 interstitial and 3 splash; the switch in
     * run has no default branch, so any other value makes run return without doing anything.
     */
    public final int action;

    public AdPidLoader(int action) {
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The counter for the in-place mapping loop. Each call runs exactly one case, so only one
        // loop uses it and it starts from 0.
        int index = 0;
        switch (this.action) {
            case 0: {
                AppLog2.log("AdHelper", "start loadAllNativeAd");
                Context context = DramaApplication.getApp();
                List pidList;
                // In debug mode the remote configs and mapPid are skipped entirely, and the loader
                // gets a one-element immutable list.
                if (AdPidConfig.debug) {
                    pidList = CollectionsKt.listOf("pid_native_debug");
                } else {
                    // Order matters: the loader receives pids in list order, so these four
                    // defaults come first and remote includes are appended after them, duplicates
                    // included.
                    ArrayList arrayList = CollectionsKt.arrayListOf(new String[]{"pid_native_global", "pid_native_global_4_2", "pid_native_global_6_8", "pid_native_global_max"});
                    arrayList.addAll(new ArrayList());
                    // get may return null; the include and exclude step for that config is then
                    // skipped and the defaults stay as they are.
                    AllRemotePidListConfig allRemotePidListConfig = AllRemotePidListConfig.get();
                    if (allRemotePidListConfig != null) {
                        List<String> includeList = allRemotePidListConfig.nativeIncludePidList;
                        if (includeList != null) {
                            arrayList.addAll((Collection) CollectionsKt.toList((Iterable) includeList));
                        }
                        List<String> excludeList = allRemotePidListConfig.nativeExcludePidList;
                        if (excludeList != null) {
                            // removeAll drops every occurrence of each excluded pid, defaults
                            // included. Because it runs after the include, exclusion wins within
                            // one config. Example: include [x] and exclude [pid_native_global_max,
                            // x] leave only the first three defaults.
                            arrayList.removeAll((Collection) CollectionsKt.toList((Iterable) excludeList));
                        }
                    }
                    // The second config is applied after the first, so its exclude list can also
                    // remove pids that the first config's include list added.
                    AllRemotePanglePidListConfig allRemotePanglePidListConfig = AllRemotePanglePidListConfig.get();
                    if (allRemotePanglePidListConfig != null) {
                        List<String> includeList = allRemotePanglePidListConfig.nativeIncludePidList;
                        if (includeList != null) {
                            arrayList.addAll((Collection) CollectionsKt.toList((Iterable) includeList));
                        }
                        List<String> excludeList = allRemotePanglePidListConfig.nativeExcludePidList;
                        if (excludeList != null) {
                            arrayList.removeAll((Collection) CollectionsKt.toList((Iterable) excludeList));
                        }
                    }
                    // Replaces each pid with AdPidConfig.mapPid's result at the same position, and
                    // keeps the pid unchanged when mapPid returns null. set never changes the
                    // list's size, so the iteration still sees every element.
                    for (Object item : arrayList) {
                        int next = index + 1;
                        // Trips only if the counter has wrapped past Integer.MAX_VALUE.
                        // throwIndexOverflow throws an ArithmeticException, so the following throw
                        // is never reached.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String pid = (String) item;
                        boolean debug = AdPidConfig.debug;
                        String mappedPid = AdPidConfig.mapPid(pid);
                        if (mappedPid != null) {
                            arrayList.set(index, mappedPid);
                        }
                        index = next;
                    }
                    Log.d("AdHelper", "get allNativePidList: local pid list " + arrayList);
                    pidList = arrayList;
                }
                AppLog2.log("AdNativeHelper", "loadAllNativeAd with pid list " + TextUtils.join(",", pidList));
                // Hands the list, in order, to the AdManager instance for the application context
                // under the "native" kind.
                AdManager.getInstance(context).loadAds("native", pidList);
                return;
            }
            // Reward ads, unlike native ones, use only one of the two config objects, chosen by
            // the remote enable flag.
            case 1: {
                List pidList;
                if (AdPidConfig.debug) {
                    pidList = CollectionsKt.listOf("pid_reward_debug");
                } else {
                    ArrayList arrayList = new ArrayList();
                    boolean pangleEnabled;
                    try {
                        // An empty remote value falls back to a JSON object with enable 0, and any
                        // parse or lookup exception also yields false. Only an enable value of 1
                        // turns the flag on, so {"enable":2} leaves it off.
                        String enableConfig = RemoteConfig.getString("pangle_m_enable");
                        if (TextUtils.isEmpty(enableConfig)) {
                            enableConfig = "{\"enable\":0}";
                        }
                        pangleEnabled = new JSONObject(enableConfig).optInt("enable") == 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                        pangleEnabled = false;
                    }
                    // With the flag on, the list starts from one default pid and only the second
                    // config edits it; with it off, it starts from two defaults and only the first
                    // config edits it.
                    if (pangleEnabled) {
                        arrayList.addAll(CollectionsKt.arrayListOf(new String[]{"pid_reward_global_pangle"}));
                        AllRemotePanglePidListConfig allRemotePanglePidListConfig = AllRemotePanglePidListConfig.get();
                        if (allRemotePanglePidListConfig != null) {
                            List<String> includeList = allRemotePanglePidListConfig.rewardIncludePidList;
                            if (includeList != null) {
                                arrayList.addAll((Collection) CollectionsKt.toList((Iterable) includeList));
                            }
                            List<String> excludeList = allRemotePanglePidListConfig.rewardExcludePidList;
                            if (excludeList != null) {
                                arrayList.removeAll((Collection) CollectionsKt.toList((Iterable) excludeList));
                            }
                        }
                    } else {
                        arrayList.addAll(CollectionsKt.arrayListOf(new String[]{"pid_reward_global", "pid_reward_global_max"}));
                        AllRemotePidListConfig allRemotePidListConfig = AllRemotePidListConfig.get();
                        if (allRemotePidListConfig != null) {
                            List<String> includeList = allRemotePidListConfig.rewardIncludePidList;
                            if (includeList != null) {
                                arrayList.addAll((Collection) CollectionsKt.toList((Iterable) includeList));
                            }
                            List<String> excludeList = allRemotePidListConfig.rewardExcludePidList;
                            if (excludeList != null) {
                                arrayList.removeAll((Collection) CollectionsKt.toList((Iterable) excludeList));
                            }
                        }
                    }
                    // The same in-place mapping as for native ads, applied after the include and
                    // exclude step.
                    for (Object item : arrayList) {
                        int next = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String pid = (String) item;
                        boolean debug = AdPidConfig.debug;
                        String mappedPid = AdPidConfig.mapPid(pid);
                        if (mappedPid != null) {
                            arrayList.set(index, mappedPid);
                        }
                        index = next;
                    }
                    Log.d("AdHelper", "get allRewardPidList: local pid list " + arrayList);
                    pidList = arrayList;
                }
                AppLog2.log("AdHelper", "start loadAllRewardAd : " + pidList);
                Context context = DramaApplication.getApp();
                Log.d("AdRewardHelper", "loadAllRewardAd with pid list " + TextUtils.join(",", pidList));
                // Passed to the same AdManager entry point as native ads, under the "reward" kind.
                AdManager.getInstance(context).loadAds("reward", pidList);
                return;
            }
            // Interstitial ads follow the same flag and config rules as reward ads, with one
            // default pid per branch and the config's int include and exclude lists.
            case 2: {
                List pidList;
                if (AdPidConfig.debug) {
                    pidList = CollectionsKt.listOf("pid_int_debug");
                } else {
                    ArrayList arrayList = new ArrayList();
                    boolean pangleEnabled;
                    try {
                        String enableConfig = RemoteConfig.getString("pangle_m_enable");
                        if (TextUtils.isEmpty(enableConfig)) {
                            enableConfig = "{\"enable\":0}";
                        }
                        pangleEnabled = new JSONObject(enableConfig).optInt("enable") == 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                        pangleEnabled = false;
                    }
                    if (pangleEnabled) {
                        arrayList.addAll(CollectionsKt.arrayListOf(new String[]{"pid_int_global_pangle"}));
                        AllRemotePanglePidListConfig allRemotePanglePidListConfig = AllRemotePanglePidListConfig.get();
                        if (allRemotePanglePidListConfig != null) {
                            List<String> includeList = allRemotePanglePidListConfig.intIncludePidList;
                            if (includeList != null) {
                                arrayList.addAll((Collection) CollectionsKt.toList((Iterable) includeList));
                            }
                            List<String> excludeList = allRemotePanglePidListConfig.intExcludePidList;
                            if (excludeList != null) {
                                arrayList.removeAll((Collection) CollectionsKt.toList((Iterable) excludeList));
                            }
                        }
                    } else {
                        arrayList.addAll(CollectionsKt.arrayListOf(new String[]{"pid_int_global"}));
                        AllRemotePidListConfig allRemotePidListConfig = AllRemotePidListConfig.get();
                        if (allRemotePidListConfig != null) {
                            List<String> includeList = allRemotePidListConfig.intIncludePidList;
                            if (includeList != null) {
                                arrayList.addAll((Collection) CollectionsKt.toList((Iterable) includeList));
                            }
                            List<String> excludeList = allRemotePidListConfig.intExcludePidList;
                            if (excludeList != null) {
                                arrayList.removeAll((Collection) CollectionsKt.toList((Iterable) excludeList));
                            }
                        }
                    }
                    for (Object item : arrayList) {
                        int next = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String pid = (String) item;
                        boolean debug = AdPidConfig.debug;
                        String mappedPid = AdPidConfig.mapPid(pid);
                        if (mappedPid != null) {
                            arrayList.set(index, mappedPid);
                        }
                        index = next;
                    }
                    Log.d("AdHelper", "get allInterstitialPidList: local pid list " + arrayList);
                    pidList = arrayList;
                }
                AppLog2.log("AdHelper", "start loadAllInterstitialAd :" + pidList);
                // Unlike the other kinds, interstitial lists go through
                // CoreUtils.loadInterstitialAds rather than AdManager.loadAds.
                CoreUtils.loadInterstitialAds(DramaApplication.getApp(), pidList);
                return;
            }
            // Splash ads follow the reward flow, using the config's splash include and exclude
            // lists and the "splash" kind.
            case 3: {
                List pidList;
                if (AdPidConfig.debug) {
                    pidList = CollectionsKt.listOf("pid_splash_debug");
                } else {
                    ArrayList arrayList = new ArrayList();
                    boolean pangleEnabled;
                    try {
                        String enableConfig = RemoteConfig.getString("pangle_m_enable");
                        if (TextUtils.isEmpty(enableConfig)) {
                            enableConfig = "{\"enable\":0}";
                        }
                        pangleEnabled = new JSONObject(enableConfig).optInt("enable") == 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                        pangleEnabled = false;
                    }
                    if (pangleEnabled) {
                        arrayList.addAll(CollectionsKt.arrayListOf(new String[]{"pid_splash_global_pangle"}));
                        AllRemotePanglePidListConfig allRemotePanglePidListConfig = AllRemotePanglePidListConfig.get();
                        if (allRemotePanglePidListConfig != null) {
                            List<String> includeList = allRemotePanglePidListConfig.splashIncludePidList;
                            if (includeList != null) {
                                arrayList.addAll((Collection) CollectionsKt.toList((Iterable) includeList));
                            }
                            List<String> excludeList = allRemotePanglePidListConfig.splashExcludePidList;
                            if (excludeList != null) {
                                arrayList.removeAll((Collection) CollectionsKt.toList((Iterable) excludeList));
                            }
                        }
                    } else {
                        arrayList.addAll(CollectionsKt.arrayListOf(new String[]{"pid_splash_global"}));
                        AllRemotePidListConfig allRemotePidListConfig = AllRemotePidListConfig.get();
                        if (allRemotePidListConfig != null) {
                            List<String> includeList = allRemotePidListConfig.splashIncludePidList;
                            if (includeList != null) {
                                arrayList.addAll((Collection) CollectionsKt.toList((Iterable) includeList));
                            }
                            List<String> excludeList = allRemotePidListConfig.splashExcludePidList;
                            if (excludeList != null) {
                                arrayList.removeAll((Collection) CollectionsKt.toList((Iterable) excludeList));
                            }
                        }
                    }
                    for (Object item : arrayList) {
                        int next = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String pid = (String) item;
                        boolean debug = AdPidConfig.debug;
                        String mappedPid = AdPidConfig.mapPid(pid);
                        if (mappedPid != null) {
                            arrayList.set(index, mappedPid);
                        }
                        index = next;
                    }
                    Log.d("AdHelper", "get allSplashPidList: local pid list " + arrayList);
                    pidList = arrayList;
                }
                AppLog2.log("AdHelper", "start loadAllSplashAd:" + pidList);
                Context context = DramaApplication.getApp();
                AppLog2.log("AdSplashHelper", "loadAllSplashAd with pid list " + TextUtils.join(",", pidList));
                AdManager.getInstance(context).loadAds("splash", pidList);
                return;
            }
        }
    }
}
