/*
 * Routes activity lifecycle events to one of several behaviours, chosen by the mode given at
 * construction. Mode 0 brackets each foreground period with Adjust resume and pause calls. Mode 1
 * aligns every newly created activity with a locale saved in MMKV. When nothing is saved, mode 1
 * keeps the system language if the app lists it, and otherwise forces English. Any other mode
 * starts a background IO task each time an activity is created.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.adjust.sdk.Adjust
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.R
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Arrays
import java.util.Locale

/**
 * The mode never changes after construction. Modes other than 0 and 1 act only in
 * onActivityCreated, because the other callbacks have no branch for them.
 */
class ActivityCallbacks(val mode: Int) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (mode) {
            0 -> return
            1 -> {
                val language = MMKV.defaultMMKV().getString("locale_language", "")
                val country = MMKV.defaultMMKV().getString("locale_country", "")
                // With a language stored (a country too, or none), the locale is reapplied only
                // when the activity's current locale differs from them.
                if (!TextUtils.isEmpty(language)) {
                    val locale = BaseUtils.getCurrentLocale(activity)
                    val currentLang = locale.language
                    val currentCountry = locale.country
                    val prefLang = MMKV.defaultMMKV().getString("locale_language", "")
                    val prefCountry = MMKV.defaultMMKV().getString("locale_country", "")
                    // The locale is reapplied when either part differs. For example, a saved "fr"
                    // with country "" against a current fr_FR differs on country, so the locale is
                    // set to fr with an empty country.
                    if (currentLang != prefLang || currentCountry != prefCountry) {
                        BaseUtils.setAppLocale(activity, Locale(language!!, country!!))
                    }
                } else if (TextUtils.isEmpty(language)) {
                    try {
                        val context = DramaApplication.getApp()
                        // Lazily creates the shared helper that holds the application context
                        if (AppContextHolder.instance == null) {
                            synchronized(AppContextHolder::class.java) {
                                if (AppContextHolder.instance == null) {
                                    val helper = AppContextHolder(0)
                                    helper.context = context.applicationContext
                                    AppContextHolder.instance = helper
                                }
                            }
                        }
                        val helper = AppContextHolder.instance!!
                        val helperContext = helper.context
                        val sysLocale: Locale? = try {
                            // On API 24 and above, the first entry of the locale list is used.
                            // Older versions read the single locale field. Any failure here leaves
                            // sysLocale null.
                            if (Build.VERSION.SDK_INT >= 24) {
                                helperContext.resources.configuration.locales.get(0)
                            } else {
                                helperContext.resources.configuration.locale
                            }
                        } catch (ignored: Exception) {
                            null
                        }
                        val systemLang: String? = sysLocale?.language
                        val array = context.resources.getStringArray(R.array.languages_key)
                        val availableLangs = Arrays.asList(*array)
                        // Keep the system language if the app supports it
                        if (availableLangs.contains(systemLang!!.lowercase(Locale.getDefault()))) {
                            return
                        }
                    } catch (ignored: Exception) {
                    }
                    // Reached both when the system language is not listed and when the lookup
                    // above threw.
                    BaseUtils.setAppLocale(activity, Locale("en", "us"))
                }
            }
            else -> {
                try {
                    // The task runs in a new scope that is not tied to the activity. The try only
                    // covers the launch call itself, not failures inside the task.
                    CoroutineScope(Dispatchers.IO).launch(block = AppIoTask(2, null))
                } catch (ignored: Exception) {
                }
            }
        }
    }

    private fun onCreatedHook(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {
        when (mode) {
            0, 1 -> return
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (mode) {
            0 -> {
                // Mode 0 pairs this with Adjust.onPause in onActivityPaused, so every resumed
                // activity reports a matching pause.
                Adjust.onResume()
            }
            1 -> return
        }
    }

    private fun onStartedHook(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
        when (mode) {
            0 -> {
                Adjust.onPause()
            }
            1 -> return
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (mode) {
            0, 1 -> return
        }
    }

    private fun onResumedHook(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        when (mode) {
            0 -> return
        }
    }

    private fun onSaveHook(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        when (mode) {
            0, 1 -> return
        }
    }

    private fun onPausedHook(activity: Activity) {}

    private fun onStoppedHook(activity: Activity) {}
}
