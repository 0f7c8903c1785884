/*
 * Static helpers for the app's session and device features. They schedule and remove a daily
 * calendar reminder, switch and persist the UI locale, and keep the signed-in user. They turn
 * incoming links into DeepLinkState for the application model and send analytics through AppLog,
 * with small serialization, random and ktor buffer utilities alongside. MMKV is the shared store:
 * the two calendar methods share one event-id key, setAppLocale reads back the locale keys it
 * writes, and storePrimaryUser writes the JSON user that getPrimaryUser parses. Within this class
 * only cacheUser assigns currentUser, which getPrimaryUser checks before MMKV.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.collections.MapsKt;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.applog.AppLog;
import com.zenvovia.happy.look.login.UserResBean;
import com.tencent.mmkv.MMKV;

import io.ktor.utils.io.core.InsufficientSpaceException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.encoding.Encoder;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random;
import kotlin.reflect.KClass;
import kotlinx.serialization.SerializationStrategy;
import io.ktor.utils.io.bits.MemoryJvmKt;
import com.hjq.permissions.AndroidManifestInfo;
import com.skydoves.landscapist.ImageLoadState;
import com.skydoves.landscapist.glide.GlideImageState;
import com.skydoves.landscapist.glide.GlideRequestType;
import android.graphics.drawable.Drawable;

/**
 * Abstract only so subclasses can pick a kind; every static helper works without an instance.
 */
public abstract class BaseUtils {
    /**
     * Fixed at construction; 15 makes toString return the Kotlin simple class name and hashCode
     * hash that name, while any other value keeps Object's behavior.
     */
    public final int kind;
    public static final char[] EMPTY_CHARS = {};
    public static final Random randomSource = Random.Default;
    /**
     * Process-wide cache of the primary user; null means getPrimaryUser must read and parse the
     * MMKV copy again.
     */
    public static UserResBean currentUser;
    public static AppData cachedSession;

    public BaseUtils(int kind) {
        this.kind = kind;
    }

    /**
     * Inserts a one-hour event into the first visible calendar, starting at the next 08:00 local
     * time and repeating daily with no end, adds a 5-minute alert reminder and remembers the event
     * id in MMKV for clearDailyEvents. Returns that id, or -1 if no visible calendar exists, the
     * insert gives no URI, or an exception is thrown before the id is parsed; an exception after
     * parsing still returns the id, though the reminder or stored id may then be absent.
     */
    public static final long addDailyCalendarEvent(FragmentActivity activity, String reminderTag, String content) {
        long insertedEventId = -1L;
        try {
            // Only the _ID column is read, and the empty sort order leaves row order to the
            // provider, so which visible calendar comes first is not fixed here.
            Cursor calendarCursor = activity.getContentResolver().query(
                    CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars._ID},
                    "visible = 1",
                    null,
                    ""
            );
            long targetCalendarId = -1L;
            // Only the first row is taken; a null or empty cursor leaves the id at -1 and nothing
            // is inserted.
            if (calendarCursor != null && calendarCursor.moveToFirst()) {
                targetCalendarId = calendarCursor.getLong(0);
                calendarCursor.close();
            }

            if (targetCalendarId != -1L) {
                Calendar calendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
                calendar.set(Calendar.HOUR_OF_DAY, 8);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // If 08:00 has already passed today the series starts tomorrow: at 09:30 the first
                // event is tomorrow 08:00, at 07:15 it is today 08:00.
                if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                }

                long startTimeMillis = calendar.getTimeInMillis();
                ContentValues eventValues = new ContentValues();
                eventValues.put("calendar_id", targetCalendarId);
                eventValues.put("title", reminderTag);
                eventValues.put("description", content);
                eventValues.put("dtstart", startTimeMillis);
                eventValues.put("dtend", startTimeMillis + TimeUnit.HOURS.toMillis(1L));
                // The provider requires an event time zone; the device default keeps the start at
                // 08:00 local time.
                eventValues.put("eventTimezone", TimeZone.getDefault().getID());
                // An RRULE with no COUNT or UNTIL, so the event repeats every day without end.
                eventValues.put("rrule", "FREQ=DAILY");

                Uri insertedEventUri = activity.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, eventValues);
                if (insertedEventUri != null) {
                    insertedEventId = ContentUris.parseId(insertedEventUri);
                    if (insertedEventId != -1L) {
                        ContentValues reminderValues = new ContentValues();
                        reminderValues.put("event_id", insertedEventId);
                        // Alert 5 minutes before the start; method 1 is
                        // CalendarContract.Reminders.METHOD_ALERT.
                        reminderValues.put("minutes", 5);
                        reminderValues.put("method", 1);
                        activity.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminderValues);
                        // Same key clearDailyEvents reads; each new call overwrites it, so only
                        // the latest event can be removed that way.
                        String record = "write_calendar_eventid_".concat("task");
                        MMKV.defaultMMKV().putLong(record, insertedEventId);
                    }
                }
            }
        } catch (Exception ex) {
            return insertedEventId;
        }
        return insertedEventId;
    }

    /**
     * Deletes the daily reminder event addDailyCalendarEvent added (its id is kept in MMKV) and
     * forgets it. Returns whether an event was deleted.
     */
    public static final boolean clearDailyEvents(Context context) {
        // Must match the key written in addDailyCalendarEvent.
        String record = "write_calendar_eventid_".concat("task");
        long eventId = MMKV.defaultMMKV().getLong(record, -1L);
        if (eventId == -1L) {
            return false;
        }
        // The id is forgotten before the delete runs, so after a failed or zero-row delete later
        // calls return false at once.
        MMKV.defaultMMKV().remove(record);
        try {
            Uri eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
            return context.getContentResolver().delete(eventUri, null, null) > 0;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Appends one element as text. A transform, when given, decides the text for every element and
     * must return a CharSequence; otherwise CharSequences go in as they are, null is appended by
     * StringBuilder as the text null, a Character as one char, and anything else through toString.
     */
    public static void appendValue(StringBuilder sb, Object element, Function1 transform) throws IOException {
        if (transform != null) {
            sb.append((CharSequence) transform.invoke(element));
            return;
        }
        if (element == null ? true : element instanceof CharSequence) {
            sb.append((CharSequence) element);
        } else if (element instanceof Character) {
            sb.append(((Character) element).charValue());
        } else {
            sb.append((CharSequence) element.toString());
        }
    }

    /**
     * Builds the message for an empty half-open range; (5, 5) gives Random range is empty: [5, 5).
     */
    public static final String randomRangeEmptyMessage(Number number, Number number2) {
        return "Random range is empty: [" + number + ", " + number2 + ").";
    }

    /**
     * A null handler yields null instead of a proxy. Otherwise the proxy implements only cls and
     * is defined in BaseUtils's class loader, so cls must be an interface visible from that loader
     * or Proxy throws IllegalArgumentException.
     */
    public static Object createProxy(Class cls, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return cls.cast(Proxy.newProxyInstance(BaseUtils.class.getClassLoader(), new Class[]{cls}, handler));
    }

    /**
     * Applies the locale to the activity's resources, saves its language and country in MMKV, then
     * applies the saved pair to the application context's resources.
     */
    public static void setAppLocale(Activity activity, Locale locale) {
        Resources resources = activity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        int sdkInt = Build.VERSION.SDK_INT;
        // LocaleList exists from API 24; older devices only get the single locale.
        if (sdkInt >= 24) {
            config.setLocale(locale);
            config.setLocales(new LocaleList(locale));
            activity.createConfigurationContext(config);
        } else {
            config.setLocale(locale);
        }
        resources.updateConfiguration(config, dm);
        String lang = locale.getLanguage();
        MMKV.defaultMMKV().putString("locale_language", lang);
        String country = locale.getCountry();
        MMKV.defaultMMKV().putString("locale_country", country);
        Context applicationContext = activity.getApplicationContext();
        // Reads back the pair just saved. If the language is non-empty and either part differs
        // from the application context's locale, a Locale built from the saved pair replaces it:
        // fr_FR saved while the application is in en_US gives new Locale("fr", "FR"), and an empty
        // language, as from Locale.ROOT, keeps the current one.
        Locale currentLocale = getCurrentLocale(applicationContext);
        String lang2 = MMKV.defaultMMKV().getString("locale_language", "");
        String country2 = MMKV.defaultMMKV().getString("locale_country", "");
        if (!TextUtils.isEmpty(lang2)) {
            String lang3 = currentLocale.getLanguage();
            String country3 = currentLocale.getCountry();
            if (!lang3.equals(lang2) || !country3.equals(country2)) {
                currentLocale = new Locale(lang2, country2);
            }
        }
        Configuration appConfig = applicationContext.getResources().getConfiguration();
        appConfig.setLocale(currentLocale);
        Resources appResources = applicationContext.getResources();
        appResources.updateConfiguration(appConfig, appResources.getDisplayMetrics());
    }

    /**
     * Checks that permission s is declared among the manifest entries and that its maxSdkVersion
     * reaches i. The first entry with an equal name is used, and none throws
     * IllegalStateException. A maxSdkVersion below i throws IllegalArgumentException: a declared
     * 28 with i = 29 asks for at least 29, while i = Integer.MAX_VALUE means no cap is allowed, so
     * the message asks to delete the attribute.
     */
    public static void checkPermissionDeclared(List list, String s, int i) {
        Object obj = null;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            AndroidManifestInfo.PermissionInfo entry = (AndroidManifestInfo.PermissionInfo) next;
            if (TextUtils.equals((CharSequence) entry.name, s)) {
                obj = next;
                break;
            }
        }
        AndroidManifestInfo.PermissionInfo permissionTuple = (AndroidManifestInfo.PermissionInfo) obj;
        if (permissionTuple == null) {
            throw new IllegalStateException("Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\"" + s + "");
        }
        int i2 = permissionTuple.maxSdkVersion;
        if (i2 < i) {
            StringBuilder sb = new StringBuilder("The AndroidManifest.xml file <uses-permission android:name=\"" + s + "\" android:maxSdkVersion=\"" + i2 + "\" /> does not meet the requirements, ");
            if (i != Integer.MAX_VALUE) {
                sb.append("the minimum requirement for maxSdkVersion is " + i);
            } else {
                sb.append("please delete the android:maxSdkVersion=\"" + i2 + "\" attribute");
            }
            throw new IllegalArgumentException(sb.toString());
        }
    }

    /**
     * Clears every MMKV key, which also drops the stored user, locale, calendar event id and first
     * launch time, then deletes the default shared preferences file, the cache directory and the
     * databases directory. Any exception ends the clean-up silently. currentUser is not reset
     * here, so getPrimaryUser keeps returning it until cacheUser replaces it.
     */
    public static void clearAppData(Context context) {
        try {
            MMKV.defaultMMKV().clearAll();
            // Paths are built from the package name; deleteRecursively does nothing for any that
            // don't exist.
            File xmlFile = new File("data/data/" + context.getPackageName() + "/shared_prefs/" + context.getPackageName() + "_preferences.xml");
            File cacheDir = new File("data/data/" + context.getPackageName() + "/cache");
            File dbDir = new File("data/data/" + context.getPackageName() + "/databases");
            deleteRecursively(xmlFile);

            deleteRecursively(cacheDir);
            deleteRecursively(dbDir);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Deletes depth first because File.delete fails on a directory that still has entries. A
     * missing path is a no-op, and a directory whose listing is null or empty is deleted directly.
     * Every delete result is ignored, so a file that can't be removed leaves its parent
     * directories in place.
     */
    public static void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
                return;
            }
            if (file.isDirectory()) {
                File[] filesList = file.listFiles();
                if (filesList != null && filesList.length != 0) {
                    Iterator iterator = ArrayIteratorKt.iterator(filesList);
                    while (iterator.hasNext()) {
                        File child = (File) iterator.next();
                        Intrinsics.checkNotNull(child);
                        deleteRecursively(child);
                    }
                    file.delete();
                    return;
                }
                file.delete();
            }
        }
    }

    /**
     * A nullable serializer writes null itself, so the value goes straight to it. Otherwise null
     * is written as a null marker, and a non-null value is preceded by encodeNotNullMark so the
     * decoder can tell the two apart.
     */
    public static void encodeNullableSerializable(Encoder encoder, SerializationStrategy serializer, Object value) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        if (serializer.getDescriptor().isNullable()) {
            encoder.encodeSerializableValue(serializer, value);
        } else if (value == null) {
            encoder.encodeNull();
        } else {
            encoder.encodeNotNullMark();
            encoder.encodeSerializableValue(serializer, value);
        }
    }

    /**
     * From API 24 the first entry of the locale list is the primary locale; earlier devices expose
     * only the deprecated single locale field.
     */
    public static Locale getCurrentLocale(Context context) {
        Configuration config = context.getResources().getConfiguration();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 24) {
            return config.getLocales().get(0);
        } else {
            return config.locale;
        }
    }

    /**
     * Returns the cached user if set. Otherwise it parses the JSON that storePrimaryUser saved
     * under SP_PRIMARY_USER, caches a non-null result so later calls skip parsing, and returns it.
     * Missing or empty JSON gives null without touching the cache.
     */
    public static UserResBean getPrimaryUser() {
        UserResBean cached = currentUser;
        if (cached != null) {
            return cached;
        }
        String userInfo = MMKV.defaultMMKV().getString("SP_PRIMARY_USER", "");
        AppLog2.log("UserPersist", "PrimaryUser:" + userInfo);
        if (userInfo != null && userInfo.length() != 0) {
            UserResBean user = JsonCodec.gson().fromJson(userInfo, UserResBean.class);
            if (user != null) {
                cacheUser(user);
            }
            return user;
        }
        return null;
    }

    /**
     * The app's one-time setup: records the first launch time (read by AppLaunchUtils) if none is
     * stored yet, and returns it.
     */
    public static long setupAndGetTime() {
        MMKV kv = MMKV.defaultMMKV();
        long first = kv.getLong("sp_first_launched_ts", 0L);
        if (first == 0L) {
            first = System.currentTimeMillis();
            kv.putLong("sp_first_launched_ts", first);
        }
        return first;
    }

    /**
     * Logged in means a primary user exists and its id is non-empty; a user with a null or empty
     * id counts as logged out.
     */
    public static boolean isUserLoggedIn() {
        UserResBean user = getPrimaryUser();
        String id = null;
        if (user != null) {
            String userId = user.getId();
            if (userId != null && userId.length() > 0) {
                id = userId;
            }
        }
        return id != null;
    }

    public static void handleDeepLink(String uriText, DeepLinkType type, String source) {
        String variantRaw;
        Intrinsics.checkNotNullParameter(type, "type");
        if (uriText == null || uriText.length() == 0) {
            return;
        }
        try {
            Uri uri = Uri.parse(uriText);
            String bookId = uri.getQueryParameter("bookId");
            bookId = bookId == null ? "" : bookId;
            String chapterId = uri.getQueryParameter("chapterId");
            String chapter = chapterId == null ? "1" : chapterId;
            String nativeId = uri.getQueryParameter("spread_id");
            nativeId = nativeId == null ? "" : nativeId;
            String queryParameter = uri.getQueryParameter("from_a");
            String variant = queryParameter == null ? "" : queryParameter;
            queryParameter = uri.getQueryParameter("type_a");
            variantRaw = queryParameter == null ? "" : queryParameter;
            // The in_app_event analytics event needs both from_a and type_a, and it is sent even
            // if the link is dropped below.
            if (variant.length() > 0 && variantRaw.length() > 0) {
                Analytics.getInstance().logEvent("in_app_event", MapsKt.mapOf(new Pair("from_a", variant), new Pair("type_a", variantRaw)));
            }
            if (type == DeepLinkType.adjust_deeplink) {
                if (bookId.length() > 0) {
                }
            }

            // Only links with a book id are dispatched, and only while the application model has
            // no error state; otherwise the link is dropped, not queued.
            if (bookId.length() > 0) {
                if (AppHolder.getApplicationModel().getErrorState().getValue() == null) {
                    int ordinal = type.ordinal();
                    AppHolder.getApplicationModel().handleDeeplink(new DeepLinkState(uriText, bookId, chapter, nativeId, ordinal, source));
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Works like handleDeepLink for widget, shorts and task links, with three differences. The
     * chapter defaults to an empty string rather than "1". The DeepLinkState always gets kind 3
     * instead of a type ordinal. No analytics event is sent.
     */
    public static void handleWidgetLink(String uriText, String source) {
        DeepLinkType type = DeepLinkType.fb;
        if (uriText == null || uriText.length() == 0) {
            return;
        }
        try {
            Uri uri = Uri.parse(uriText);
            String bookId = uri.getQueryParameter("bookId");
            bookId = bookId == null ? "" : bookId;
            String chapterId = uri.getQueryParameter("chapterId");
            chapterId = chapterId == null ? "" : chapterId;
            String nativeId = uri.getQueryParameter("spread_id");
            nativeId = nativeId == null ? "" : nativeId;

            // Links without a book id are only accepted for the shorts, task and widget entry points.
            if (bookId.length() <= 0) {
                // The last path segment is compared lower-cased, so /Shorts and /TASK match. The
                // Widget test on the full path is case sensitive: /home/MyWidget passes,
                // /home/widget does not.
                String lastPathSegment = uri.getLastPathSegment();
                String lowerPath = lastPathSegment != null ? lastPathSegment.toLowerCase(Locale.ROOT) : null;
                Boolean shortsMatch = TextUtils.equals(lowerPath, "shorts");
                if (shortsMatch == false) {
                    lastPathSegment = uri.getLastPathSegment();
                    lowerPath = lastPathSegment != null ? lastPathSegment.toLowerCase(Locale.ROOT) : null;
                    Boolean taskMatch = TextUtils.equals(lowerPath, "task");
                    if (taskMatch == false) {
                        String path = uri.getPath();
                        if (path == null || !StringsKt.contains(path, "Widget", false)) return;
                    }
                }
            }

            // A link is dispatched only while the application model has no error state.
            if (AppHolder.getApplicationModel().getErrorState().getValue() == null) {
                AppHolder.getApplicationModel().handleDeeplink(new DeepLinkState(uriText, bookId, chapterId, nativeId, 3, source));
            }

        } catch (Exception e) {
        }
    }

    /**
     * API levels: 29 is Android 10, 30 Android 11, 33 Android 13 and 26 Android 8.0.
     */
    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public static boolean isAndroidOOrLater() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * Returns a uniform int between first and last inclusive, using only those two ends of the
     * progression; an empty one throws IllegalArgumentException.
     */
    public static final int randomInt(IntProgression range) {
        Random.Default companion = Random.Default;
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        int start = range.getFirst();
        int end = range.getLast();
        // Shift the bounds so the inclusive end never overflows.
        if (end < Integer.MAX_VALUE) {
            // nextInt's upper bound is exclusive, so 1..6 calls nextInt(1, 7).
            return companion.nextInt(start, end + 1);
        } else if (start > Integer.MIN_VALUE) {
            // Here last is Integer.MAX_VALUE, so it draws one lower and adds 1. For MAX_VALUE - 2
            // .. MAX_VALUE, nextInt(MAX_VALUE - 3, MAX_VALUE) gives at most MAX_VALUE - 1, and +1
            // lands back in the range.
            return 1 + companion.nextInt(start - 1, end);
        } else {
            // The range covers every int, so an unbounded nextInt is already uniform over it.
            return companion.nextInt();
        }
    }

    /**
     * Copies the map into a JSON object, keeping only entries whose key and value are non-empty,
     * logs the event name with the whole map, and sends it through AppLog.onEventV3. Keys must be
     * Strings and values CharSequences, since a ClassCastException is not caught. A JSONException
     * stops the copy, but the event is still sent with what was copied. An empty map sends an
     * empty object.
     */
    public static void reportEvent(String str, Map map) {
        JSONObject jSONObject = new JSONObject();
        try {
            if (!map.isEmpty()) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (entry != null && !TextUtils.isEmpty((CharSequence) entry.getKey()) && !TextUtils.isEmpty((CharSequence) entry.getValue())) {
                        jSONObject.put((String) entry.getKey(), entry.getValue());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog2.log("Report", str + "_____" + map);
        AppLog.onEventV3(str, jSONObject);
    }

    /**
     * Replaces the in-memory user; passing null clears it so the next getPrimaryUser reads MMKV
     * again. The stored JSON is not changed.
     */
    public static void cacheUser(UserResBean user) {
        UserResBean previous = currentUser;
        if (previous != null) {
            String previousToken = previous.getSchan();
            if (previousToken == null || previousToken.length() == 0) {
                if (user != null) {
                    String newToken = user.getSchan();
                }
            }
        }
        currentUser = user;
    }

    /**
     * Sets one user profile property through AppLog.profileSet and swallows every failure. A null
     * value makes JSONObject.put remove the key, so an empty object is sent.
     */
    public static void setProfileProperty(String str, String value) {
        try {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(str, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppLog.profileSet(jSONObject);
        } catch (Exception unused) {
        }
    }

    /**
     * Persists the user as JSON under SP_PRIMARY_USER, then updates the cache, so getPrimaryUser
     * sees it at once and after a restart. A null user is ignored; neither the stored copy nor the
     * cache is cleared.
     */
    public static void storePrimaryUser(UserResBean user) {
        if (user != null) {
            String json = JsonCodec.gson().toJson(user);
            AppLog2.log("UserPersist", "storePrimaryUser:" + json);
            MMKV.defaultMMKV().putString("SP_PRIMARY_USER", json);
            cacheUser(user);
        }
    }

    /**
     * Always throws SerializationException for a failed polymorphic lookup. A null name means no
     * class discriminator was present; otherwise the message names the missing subclass and how to
     * register it.
     */
    public static final void throwSubclassSerializerMissing(String str, KClass baseClass) {
        String scope = "in the polymorphic scope of '" + baseClass.getSimpleName() + "'";
        String msg;
        if (str == null) {
            msg = "Class discriminator was missing and no default serializers were registered " + scope + '.';
        } else {
            StringBuilder sb = new StringBuilder("Serializer for subclass '" + str + "' is not found " + scope + ".\nCheck if class with serial name '");
            sb.append(str).append("' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '").append(str).append("' has to be '@Serializable', and the base class '");
            sb.append(baseClass.getSimpleName());
            sb.append("' has to be sealed and '@Serializable'.");
            msg = sb.toString();
        }
        throw new SerializationException(msg);
    }

    /**
     * Maps each landscapist load state to its Glide counterpart. Success keeps its data and data
     * source and adds the request type. Failure keeps its data only when it is a Drawable, else
     * null, plus its reason. Any other subtype throws NoWhenBranchMatchedException.
     */
    public static final GlideImageState toGlideIcon(ImageLoadState icon, GlideRequestType glideRequestType) {
        Intrinsics.checkNotNullParameter(icon, "<this>");
        Intrinsics.checkNotNullParameter(glideRequestType, "glideRequestType");
        if (icon instanceof ImageLoadState.None) {
            return GlideImageState.None.INSTANCE;
        }
        if (icon instanceof ImageLoadState.Loading) {
            return GlideImageState.Loading.INSTANCE;
        }
        if (icon instanceof ImageLoadState.Success) {
            ImageLoadState.Success uriIcon = (ImageLoadState.Success) icon;
            return new GlideImageState.Success(uriIcon.getData(), uriIcon.getDataSource(), glideRequestType);
        }
        if (icon instanceof ImageLoadState.Failure) {
            ImageLoadState.Failure drawableIcon = (ImageLoadState.Failure) icon;
            boolean isNotEmpty = drawableIcon.getData() instanceof Drawable;
            return new GlideImageState.Failure(!isNotEmpty ? null : (Drawable) drawableIcon.getData(), drawableIcon.getReason());
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Copies every remaining byte of byteBuffer into the ktor buffer at its write position and
     * commits them. The space check runs before anything moves: write position 10, limit 16 and 8
     * bytes remaining give 6 available and an InsufficientSpaceException, leaving both buffers
     * unchanged.
     */
    public static final void writeBuffer(io.ktor.utils.io.core.Buffer bufferWrapper, ByteBuffer byteBuffer) {
        try {
            Intrinsics.checkNotNullParameter(bufferWrapper, "<this>");
            int bytesToWrite = byteBuffer.remaining();
            int offset = bufferWrapper.getWritePosition();
            int availableSpace = bufferWrapper.getLimit() - offset;
            if (availableSpace < bytesToWrite) {
                throw new InsufficientSpaceException("Not enough free space to write buffer content of " + bytesToWrite + " bytes, available " + availableSpace + " bytes.");
            }
            ByteBuffer destBuffer = KtorMemory.of(bufferWrapper);

            Intrinsics.checkNotNullParameter(destBuffer, "destination");
            // array() throws on read-only buffers, so those, like direct buffers, take the
            // slice-and-put path below.
            if (byteBuffer.hasArray() && !byteBuffer.isReadOnly()) {
                byte[] dataArray = byteBuffer.array();

                Intrinsics.checkNotNullExpressionValue(dataArray, "array()");
                int arrayOffset = byteBuffer.arrayOffset();
                int position = byteBuffer.position();
                int remaining = byteBuffer.remaining();
                // Offsetting by arrayOffset plus position makes index 0 of the slice the first
                // unread byte, which is why the copy starts at 0.
                ByteBuffer srcView = ByteBuffer.wrap(dataArray, position + arrayOffset, remaining)
                        .slice()
                        .order(ByteOrder.BIG_ENDIAN);

                Intrinsics.checkNotNullExpressionValue(srcView, "wrap(this, offset, lengt\u2026der(ByteOrder.BIG_ENDIAN)");

                KtorMemory.copyTo(srcView, destBuffer, 0, remaining, offset);
                // The array copy leaves the source's position alone, so it is moved to the limit
                // by hand to mark every byte as read, as put does on the other path.
                Buffer buff = byteBuffer;
                int limit = byteBuffer.limit();
                buff.position(limit);
            } else {
                MemoryJvmKt.sliceSafe(destBuffer, offset, byteBuffer.remaining()).put(byteBuffer);
            }
            // Advances the write position by the number of bytes copied.
            bufferWrapper.commitWritten(bytesToWrite);
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked exceptions included, without wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * For kind 15 the hash comes from the simple class name, so all such instances of one class
     * hash alike; other kinds keep the identity hash.
     */
    @Override
    public int hashCode() {
        switch (this.kind) {
            case 15:
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 15:
                String rawName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
                Intrinsics.checkNotNull(rawName);
                return rawName;
            default:
                return super.toString();
        }
    }

    // Passes a checked exception on without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrowUnchecked(t) where a
        // statement must end the path.
        throw (T) thrown;
    }
}
