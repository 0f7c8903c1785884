/*
 * Static helpers used across the app: launch and install timing kept in the default MMKV store,
 * locale and country lookup, compact count text, Glide bitmap loading wrapped as a suspend call,
 * the notification check, click wiring and the KOL entry rule. The sp_first_launched_ts key is
 * shared. daysSinceFirstLaunch and isFirstLaunchToday only read it, while shouldShowKolEntry
 * writes the current time there when neither the package info nor the store gives an install time.
 * Several helpers read the application through DramaApplication.getApp, so they need the
 * application object to exist first.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.LazyKt;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.zenvovia.happy.look.DramaApplication;
import com.zenvovia.happy.look.R;
import com.tencent.mmkv.MMKV;

import java.text.Format;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public abstract class AppLaunchUtils {
    public static final int defaultValue;
    public static long firstLaunchTime = 0;

    static {
        defaultValue = 0;
        // Two lazy values that nothing reads; their providers (kinds 10 and 11) are not in the tree.
        LazyKt.lazy(() -> null);
        LazyKt.lazy(() -> null);
    }

    /**
     * Counts calendar days, not 24-hour spans, between the stored first-launch time and now.
     * Example: first launch at 23:50 on day 1 and a call at 00:10 on day 3 gives 2.
     */
    public static final int daysSinceFirstLaunch() {
        int days = 0;
        try {
            long firstLaunchTimestamp = MMKV.defaultMMKV().getLong("sp_first_launched_ts", 0L);
            // A stored 0 means no first launch was recorded, so the result stays 0. A timestamp in
            // the future gives a negative count.
            if (firstLaunchTimestamp != 0) {
                Calendar now = Calendar.getInstance();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(firstLaunchTimestamp);
                // Both dates are truncated to midnight.
                now.set(Calendar.HOUR_OF_DAY, 0);
                now.set(Calendar.MINUTE, 0);
                now.set(Calendar.SECOND, 0);
                now.set(Calendar.MILLISECOND, 0);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Rounded so that across a daylight-saving change a 23-hour or 25-hour day still
                // counts as one day.
                days = (int) Math.round((now.getTimeInMillis() - calendar.getTimeInMillis()) / 86400000.0);
            }
        } catch (Exception ignored) {
        }
        // Any exception from the store or the calendar is swallowed, and 0 is returned.
        return days;
    }

    /**
     * Produces one decimal at most, always formatted with Locale.US so the separator is a dot
     * whatever the device locale.
     */
    public static final String formatCompactCount(float count) {
        if (count >= 1000.0f) {
            // Counts of 1000 and above are shown in thousands with a trailing ".0" dropped.
            // Examples: 1500 gives "1.5K", 2000 gives "2K", and 999999 rounds to "1000K".
            return StringsKt.removeSuffix(String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(count / 1000)}, 1)), ".0") + "K";
        }
        String format = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(count)}, 1));
        // Below 1000, trailing zeros and then a bare dot are stripped. Examples: "12.0" becomes
        // "12", "0.0" becomes "0" and 3.25 gives "3.2".
        return StringsKt.trimEnd(StringsKt.trimEnd(format, '0'), '.');
    }

    /**
     * Returns the country of the app's current resource configuration, not the stored locale
     * override.
     */
    public static final String getCountryCode() {
        Configuration configuration = DramaApplication.getApp().getResources().getConfiguration();
        // From API 24 the first entry of the configuration's locale list is used; older releases
        // read the single locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            String country = configuration.getLocales().get(0).getCountry();
            Intrinsics.checkNotNull(country);
            return country;
        }
        String country2 = configuration.locale.getCountry();
        Intrinsics.checkNotNull(country2);
        return country2;
    }

    /**
     * A stored language override wins. Otherwise the system default locale is normalized and
     * accepted only when it appears in the languages_key array, with "en" as the fallback.
     */
    public static final String getLocaleLanguage() {
        String string = MMKV.defaultMMKV().getString("locale_language", "");
        String string2 = MMKV.defaultMMKV().getString("locale_country", "");
        // The stored override is normalized but not checked against languages_key.
        if (string != null && string.length() != 0) {
            return normalizeLocale(string, string2);
        }
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        Intrinsics.checkNotNull(language);
        String normalizeLocale = normalizeLocale(language, country);
        String[] stringArray = DramaApplication.getApp().getResources().getStringArray(R.array.languages_key);
        Intrinsics.checkNotNull(stringArray);
        // Example: a system locale of zh_TW gives "zh-TW", accepted if that key is listed. zh_CN
        // normalizes to "en", and an unlisted language also yields "en".
        return ArraysKt.indexOf(stringArray, normalizeLocale) != -1 ? normalizeLocale : "en";
    }

    /**
     * The value is read from the default MMKV store with an empty-string default. checkNotNull
     * throws if the store hands back null.
     */
    public static final String getMediaSource() {
        String string = MMKV.defaultMMKV().getString("sp_media_source", "");
        Intrinsics.checkNotNull(string);
        return string;
    }

    /**
     * True when the stored first-launch time and now format to the same string under
     * DateFormats.dayFormat. With nothing stored, 0 is formatted, which is the epoch instant.
     */
    public static final boolean isFirstLaunchToday() {
        long firstLaunchTimestamp = MMKV.defaultMMKV().getLong("sp_first_launched_ts", 0L);
        long currentTimeMillis = System.currentTimeMillis();
        Format dateFormat = DateFormats.dayFormat;
        String format = dateFormat.format(Long.valueOf(currentTimeMillis));
        String format2 = dateFormat.format(Long.valueOf(firstLaunchTimestamp));
        return Intrinsics.areEqual(format2, format);
    }

    /**
     * Bridges Glide's callback loading to a coroutine. getResult returns the suspend marker until
     * BitmapLoadTarget, which receives the continuation, completes it.
     */
    public static final Object loadBitmapSuspend(Object source, int cornerRadiusDp, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        RequestBuilder bitmapRequest = Glide.with(DramaApplication.getApp().getApplicationContext()).asBitmap();
        Intrinsics.checkNotNullExpressionValue(bitmapRequest, "asBitmap(...)");
        RequestBuilder request = (RequestBuilder) bitmapRequest.transform(new CenterCrop());
        Intrinsics.checkNotNullExpressionValue(request, "transform(...)");
        if (cornerRadiusDp != 0) {
            // Converts the dp radius to pixels with system density, rounding to nearest. Example:
            // density 2.75 and 8 dp give 22.5, which truncates to 22 px.
            RoundedCorners corners = new RoundedCorners((int) ((Resources.getSystem().getDisplayMetrics().density * cornerRadiusDp) + 0.5f));
            // CenterCrop is listed before the corners, so the image is cropped to the target first
            // and its corners are rounded afterwards.
            request = request.apply(new RequestOptions().transform(new CenterCrop(), corners));
            Intrinsics.checkNotNullExpressionValue(request, "apply(...)");
        }
        request.load(source).into(new BitmapLoadTarget(cancellableContinuationImpl));
        return cancellableContinuationImpl.getResult();
    }

    /**
     * Any exception while asking the platform is treated as notifications being disabled.
     */
    public static final boolean areNotificationsEnabled() {
        try {
            NotificationManagerCompat from = NotificationManagerCompat.from(DramaApplication.getApp());
            Intrinsics.checkNotNullExpressionValue(from, "from(...)");
            return from.areNotificationsEnabled();
        } catch (Exception ignored) {
            return false;
        }
    }

    public static final float dpToPx(int dp) {
        // System metrics, so density 3 turns 16 dp into 48 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Resumes only while the continuation is active, so a late result after cancellation or an
     * earlier resume is dropped rather than delivered twice.
     */
    public static final void resumeIfActive(CancellableContinuation cancellableContinuation, Object value) {
        Intrinsics.checkNotNullParameter(cancellableContinuation, "<this>");
        if (cancellableContinuation.isActive()) {
            cancellableContinuation.resumeWith(value);
        }
    }

    /**
     * The click handler is a ViewClickListener built with kind 4, the view and the callback.
     */
    public static final void setOnSafeClickListener(View view, Function1 callback) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setOnClickListener(new ViewClickListener(4, view, callback));
    }

    /**
     * Decides whether the KOL entry is shown. It is hidden only when the feature is enabled, the
     * media source is in the allowed channels and the install is recent; every other path,
     * including parse errors, returns true.
     */
    public static final boolean shouldShowKolEntry() {
        boolean show = true;
        try {
            String mediaSource = getMediaSource();
            // An empty media source skips the whole rule and returns true.
            if (mediaSource.length() != 0) {
                // Built-in default, replaced by the remote "kol_config" value when present
                String configJson = "{\"enable\":true,\"max_install_mill\":259200000,\"allowed_channels\":[\"TikTok Game Live Andriod\",\"KOL\"]}";
                try {
                    String remoteConfig = RemoteConfig.getString("kol_config");
                    if (!TextUtils.isEmpty(remoteConfig)) {
                        configJson = remoteConfig;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Missing keys fall back to enable true and a window of 259200000 ms, which is 72
                // hours. A malformed remote value makes this constructor throw, and the outer
                // catch then returns true.
                JSONObject jSONObject = new JSONObject(configJson);
                boolean optBoolean = jSONObject.optBoolean("enable", true);
                long optLong = jSONObject.optLong("max_install_mill", 259200000L);
                ArrayList arrayList = new ArrayList();
                JSONArray optJSONArray = jSONObject.optJSONArray("allowed_channels");
                if (optJSONArray != null) {
                    int length = optJSONArray.length();
                    for (int i = 0; i < length; i++) {
                        String string = optJSONArray.getString(i);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        arrayList.add(string);
                    }
                }
                if (optBoolean) {
                    long firstInstallTime;
                    try {
                        Context context = DramaApplication.getApp();
                        firstInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
                    } catch (Exception e) {
                        e.printStackTrace();
                        firstInstallTime = 0L;
                    }
                    // When the package manager gives no install time, the stored first-launch time
                    // is used. If that is missing too, now is used and stored, which starts the
                    // window and also sets the value that daysSinceFirstLaunch reads.
                    if (firstInstallTime <= 0) {
                        firstInstallTime = MMKV.defaultMMKV().getLong("sp_first_launched_ts", 0L);
                        if (firstInstallTime == 0) {
                            firstInstallTime = System.currentTimeMillis();
                            MMKV.defaultMMKV().putLong("sp_first_launched_ts", firstInstallTime);
                        }
                    }
                    // Example with the default window: an install 10 hours ago from an allowed
                    // channel hides the entry, while an install 80 hours ago shows it.
                    boolean withinInstallWindow = System.currentTimeMillis() - firstInstallTime < optLong;
                    boolean contains = arrayList.contains(mediaSource);
                    if (withinInstallWindow && contains) {
                        show = false;
                    }
                    return show;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return show;
    }

    /**
     * Only Chinese is special-cased: "zh" with "TW" gives "zh-TW", and "zh" with any other or null
     * country maps to "en". All other languages are returned unchanged.
     */
    public static final String normalizeLocale(String lang, String country) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        return "zh".equals(lang) ? "TW".equals(country) ? lang + "-" + country : "en" : lang;
    }
}
