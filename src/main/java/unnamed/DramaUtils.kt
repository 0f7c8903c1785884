/*
 * Gathers app-wide helpers and low-level routines: day-scoped preference values kept in MMKV, rank
 * and count text for drama cards, activity launching that falls back to intents nested in extras,
 * drawable lookup with an AppCompat fallback, a bounded UTF-8 encoder, Kotlin collection and
 * function cast checks, serialization and coroutine-context helpers, ZIP record parsing into okio
 * ZipEntry objects, and Landscapist plugin dispatch. The dated preferences share one format:
 * readDatedValue accepts only values that saveDatedValue wrote under today's date prefix, so
 * getIntPref, getLongPref and isFlagEnabled fall back to their defaults once the day changes. ZIP
 * reading goes through readCentralDirectoryZipEntry for each record, then readLocalHeader to add
 * extended timestamps to that entry, and buildEntryIndex links the entries into a directory tree
 * keyed by Path. useAppCompatDrawable is the only mutable state, shared by every getDrawableCompat
 * call.
 */
@file:JvmName("DramaUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package unnamed

import com.zenvovia.happy.look.DramaApplication

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.net.entity.HotInfo
import com.zenvovia.happy.look.net.entity.Label
import com.tencent.mmkv.MMKV
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableCollection
import kotlin.jvm.internal.markers.KMutableList
import kotlin.jvm.internal.markers.KMutableMap
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.CachedNames
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import kotlin.jvm.internal.TypeIntrinsics
import com.hjq.permissions.ActivityStarter
import com.onesignal.AlertDialogPrepromptForAndroidSettings
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.PainterImage
import com.skydoves.landscapist.components.ImagePluginComponent
import com.skydoves.landscapist.placeholder.PlaceholderPlugin
import com.skydoves.landscapist.plugins.ImagePlugin
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyTo
import okio.BufferedSource
import okio.Path
import okio.Path.Companion.toPath
import okio.SegmentedByteString
import okio.internal.ZipEntry

/**
 * Starts true and is only ever set to false, by getDrawableCompat after a NoClassDefFoundError;
 * from then on every call in the process skips the AppCompat path. It is volatile so a change made
 * on one thread is seen by drawable lookups on others.
 */
@JvmField
@Volatile
var useAppCompatDrawable = true

/**
 * isFlagEnabled treats a stored value of DEFAULT_FLAG + 1, that is 1, as on; any other number,
 * including this 0, counts as off.
 */
const val DEFAULT_FLAG = 0

/**
 * One shared empty array, returned by compactArray for null or empty input so those calls allocate
 * nothing.
 */
@JvmField
val EMPTY_DESCRIPTOR_ARRAY: Array<SerialDescriptor> = arrayOf()

// Class name of this file, dropped from the stack traces of cast failures
private const val UTILS_CLASS_NAME = "unnamed.DramaUtils"

/**
 * Builds an eight-digit year, month and day string from the current clock in the default locale
 * and timezone. It is computed on every dated read and write, so the day boundary is decided at
 * the moment of each call.
 */
fun getTodayString(): String {
    val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    val dateStr = dateFormat.format(Date())
    AppLog2.log("SPUtil", "getTodayString: $dateStr")
    return dateStr
}

/**
 * Used by encodeUtf8Chunk when a value above the three-byte range is not below 1114112, the end of
 * the valid code point range.
 */
fun throwMalformedCodePoint(codePoint: Int): Nothing {
    throw IllegalArgumentException("Malformed code-point $codePoint found")
}

// Returns the consumed char count in the high 16 bits and the written byte count in the low 16 bits
fun encodeUtf8Chunk(
    buffer: ByteBuffer,
    text: CharSequence,
    from: Int,
    to: Int,
    dstOffset: Int,
    dstLimit: Int,
): Int {
    // Both limits are capped so the consumed and produced counts each fit in the 16 bits they get
    // in the packed result; for from = 10 and to = 100000, at most the chars up to index 65545 are
    // looked at.
    val lastCharIndex = Math.min(to, from + 65535)
    var resultLimit = dstLimit

    // 限制最大索引范围
    if (resultLimit > 0xffff) {
        resultLimit = 0xffff
    }

    var index = from
    var position = dstOffset

    // ASCII chars are written one byte each here; the first non-ASCII char hands over to the
    // multibyte loops below, and the break at the end means this outer loop never runs a second
    // round.
    while (position < resultLimit && index < lastCharIndex) {
        val charAt = text[index]
        val codeUnit = charAt.code and 0xffff

        // 如果是 ASCII 字符 (< 0x80)，直接写入
        if ((codeUnit and 0xff80) == 0) {
            buffer.put(position, codeUnit.toByte())
            position++
            index++
            continue
        }

        // 非 ASCII 字符，进入多字节编码逻辑
        val fastLimit = resultLimit - 3
        while (fastLimit - position > 0 && index < lastCharIndex) {
            val next = index + 1
            var codePoint = text[index].code
            if (Character.isHighSurrogate(codePoint.toChar())) {
                // A high surrogate followed by a low surrogate inside the range is merged into one
                // code point and consumes two chars; a high surrogate at the range end or before
                // anything else becomes code point 63 and consumes one. A lone low surrogate is
                // not a high surrogate, so it is encoded as a three-byte value.
                if (next != lastCharIndex && Character.isLowSurrogate(text[next])) {
                    index += 2
                    // For the pair 0xD83D, 0xDE00: (55357 - 55232) shl 10 is 128000, 56832 - 56320
                    // is 512, and 128000 or 512 gives 128512, which takes the four-byte branch.
                    codePoint = ((codePoint - 55232) shl 10) or (text[next].code - 56320)
                } else {
                    index = next
                    codePoint = 63
                }
            } else {
                index = next
            }

            val written: Int
            // The lead byte carries the top bits with a length marker, and each following byte
            // carries 6 bits with high bits 10; for 233 the bytes are 0xC3 and 0xA9.
            if (codePoint in 0..127) {
                buffer.put(position, codePoint.toByte())
                written = 1
            } else if (codePoint in 128..2047) {
                buffer.put(position, (codePoint shr 6 and 0x1F or 0xC0).toByte())
                buffer.put(position + 1, (codePoint and 0x3F or 0x80).toByte())
                written = 2
            } else if (codePoint in 2048..65535) {
                buffer.put(position, (codePoint shr 12 and 0x0F or 0xE0).toByte())
                buffer.put(position + 1, (codePoint shr 6 and 0x3F or 0x80).toByte())
                buffer.put(position + 2, (codePoint and 0x3F or 0x80).toByte())
                written = 3
            } else {
                // Only values from 65536 up to 1114111 are written as four bytes; anything else
                // throws here.
                if (65536 > codePoint || codePoint >= 1114112) {
                    throwMalformedCodePoint(codePoint)
                }
                buffer.put(position, (codePoint shr 18 and 0x07 or 0xF0).toByte())
                buffer.put(position + 1, (codePoint shr 12 and 0x3F or 0x80).toByte())
                buffer.put(position + 2, (codePoint shr 6 and 0x3F or 0x80).toByte())
                buffer.put(position + 3, (codePoint and 0x3F or 0x80).toByte())
                written = 4
            }
            position += written
        }

        // This careful loop runs only when exactly three bytes remain. If the fast loop stopped
        // past fastLimit or ran out of chars, the call returns with what it has written.
        if (position == fastLimit) {
            while (true) {
                val remaining = resultLimit - position
                if (remaining <= 0 || index >= lastCharIndex) {
                    break
                }
                val next = index + 1
                var codePoint = text[index].code
                if (!Character.isHighSurrogate(codePoint.toChar())) {
                    index = next
                } else if (next != lastCharIndex && Character.isLowSurrogate(text[next])) {
                    index += 2
                    codePoint = ((codePoint - 55232) shl 10) or (text[next].code - 56320)
                } else {
                    index = next
                    codePoint = 63
                }

                val bytesNeeded: Int
                if (codePoint in 0..127) {
                    bytesNeeded = 1
                } else if (codePoint in 128..2047) {
                    bytesNeeded = 2
                } else if (codePoint in 2048..65535) {
                    bytesNeeded = 3
                } else {
                    if (65536 > codePoint || codePoint >= 1114112) {
                        throwMalformedCodePoint(codePoint)
                    }
                    bytesNeeded = 4
                }

                // When the code point does not fit, index steps back over the chars just consumed,
                // two for a surrogate pair and one otherwise, so the consumed count covers only
                // chars whose bytes were written and a next call can resume at that char.
                if (bytesNeeded > remaining) {
                    index -= if (bytesNeeded == 4) 2 else 1
                    break
                }

                val written: Int
                if (codePoint in 0..127) {
                    buffer.put(position, codePoint.toByte())
                    written = 1
                } else if (codePoint in 128..2047) {
                    buffer.put(position, (codePoint shr 6 and 0x1F or 0xC0).toByte())
                    buffer.put(position + 1, (codePoint and 0x3F or 0x80).toByte())
                    written = 2
                } else if (codePoint in 2048..65535) {
                    buffer.put(position, (codePoint shr 12 and 0x0F or 0xE0).toByte())
                    buffer.put(position + 1, (codePoint shr 6 and 0x3F or 0x80).toByte())
                    buffer.put(position + 2, (codePoint and 0x3F or 0x80).toByte())
                    written = 3
                } else {
                    if (65536 > codePoint || codePoint >= 1114112) {
                        throwMalformedCodePoint(codePoint)
                    }
                    buffer.put(position, (codePoint shr 18 and 0x07 or 0xF0).toByte())
                    buffer.put(position + 1, (codePoint shr 12 and 0x3F or 0x80).toByte())
                    buffer.put(position + 2, (codePoint shr 6 and 0x3F or 0x80).toByte())
                    buffer.put(position + 3, (codePoint and 0x3F or 0x80).toByte())
                    written = 4
                }
                position += written
            }
        }
        break
    }
    // Both counts are cut to 16 bits and packed; 5 chars consumed and 9 bytes written give (5 shl
    // 16) or 9 = 327689.
    val consumed = (index - from).toShort().toInt() and 0xffff
    val produced = (position - dstOffset).toShort().toInt() and 0xffff
    return (consumed shl 16) or produced
}

/**
 * Yields 0 when the key is missing, was written on another day, or holds text that is not a
 * decimal int.
 */
fun getIntPref(key: String): Int {
    return try {
        readDatedValue(key, "0").toInt()
    } catch (_: NumberFormatException) {
        0
    }
}

/**
 * Same rules as getIntPref with a Long result; a stored "3000000000" parses here but would give 0
 * from getIntPref.
 */
fun getLongPref(key: String): Long {
    return try {
        readDatedValue(key, "0").toLong()
    } catch (_: NumberFormatException) {
        0
    }
}

/**
 * Stored values look like "____T____v", where T is the date string of the day they were written.
 * With today's T, a stored "____T____7" returns "7"; a value from another day, or a missing key
 * (decodeString then returns defaultValue, which lacks the prefix), returns defaultValue.
 */
fun readDatedValue(key: String, defaultValue: String): String {
    val stored = MMKV.defaultMMKV().decodeString(key, defaultValue)
    val today = "____" + getTodayString() + "____"
    return if (stored != null && stored.startsWith(today)) {
        // The prefix is used as a regex, but it holds only underscores and the date characters, so
        // it matches itself; since stored starts with it, replaceFirst removes exactly that
        // prefix.
        val pattern = Pattern.compile(today)
        val matcher = pattern.matcher(stored)
        matcher.replaceFirst("")
    } else {
        defaultValue
    }
}

/**
 * Writes the decimal text of value, which getIntPref parses back on the same day.
 */
fun saveDatedInt(value: Int, key: String) {
    saveDatedValue(key, "" + value)
}

/**
 * Every write replaces the whole stored string, so the value also moves to today's date and stays
 * readable until the day changes.
 */
fun saveDatedValue(key: String, value: String) {
    val today = "____" + getTodayString() + "____"
    MMKV.defaultMMKV().encode(key, today + value)
}

/**
 * True only when AppLaunchUtils.getLocaleLanguage() equals one of six codes exactly; the
 * comparison is case-sensitive and calls that function again for each code tried. buildRankTitle
 * uses it to choose the rank order.
 */
fun isSpecialLocale(): Boolean {
    return "ja" == AppLaunchUtils.getLocaleLanguage() || "ko" == AppLaunchUtils.getLocaleLanguage()
            || "ru" == AppLaunchUtils.getLocaleLanguage()
            || "ar" == AppLaunchUtils.getLocaleLanguage() || "zh-TW" == AppLaunchUtils.getLocaleLanguage() ||
            "tr" == AppLaunchUtils.getLocaleLanguage()
}

/**
 * Checks the substrings in a fixed order and the first hit wins, so "MainDetailActivity" gives
 * "mainpage". Matching is case-sensitive; null, empty or unmatched names give "empty".
 */
fun getPageTypeName(pageName: String?): String {
    var result = "empty"
    if (!TextUtils.isEmpty(pageName)) {
        if (pageName!!.contains("Main")) {
            result = "mainpage"
        } else if (pageName.contains("Detail")) {
            result = "detail"
        } else if (pageName.contains("Task")) {
            result = "task"
        } else if (pageName.contains("Shorts")) {
            result = "shorts"
        }
    }

    return result
}

/**
 * True only when today's stored value is exactly 1; a stale or missing value reads as 0.
 */
fun isFlagEnabled(key: String) = getIntPref(key) == (DEFAULT_FLAG + 1)

/**
 * Maps an index one step outside the range back into it: index -1 with size 5 gives 4, and 7 with
 * size 5 gives 2. The result lies in 0 until size only when index is at least -size; -7 with size
 * 5 gives -2. Size 0 returns 0 instead of dividing by zero.
 */
fun wrapIndex(index: Int, size: Int): Int {
    if (size == 0) {
        return 0
    }
    return (index + size) % size
}

/**
 * Follows nested intents under "sub_intent_key" down to the innermost one; for A holding B holding
 * C the result is C, and an intent with no nested one is returned as is.
 */
fun getRootIntent(intent: Intent): Intent =
    getSubIntent(intent)?.let { getRootIntent(it) } ?: intent

/**
 * From API 33 the typed getParcelableExtra overload is used and older releases use the untyped
 * one; either returns null when the extra is missing.
 */
fun getSubIntent(intent: Intent): Intent? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
        "sub_intent_key",
        Intent::class.java
    ) else intent.getParcelableExtra("sub_intent_key")

/**
 * Any exception is printed, including a ClassCastException when the host is not a Fragment, and
 * the nested intent is tried next by recursion. The result is true for the first intent that
 * starts and false once the chain has no nested intent left.
 */
fun startActivitySafely(starter: ActivityStarter, intent: Intent): Boolean {
    return try {
        // 优先尝试原始 Intent
        (starter.host as Fragment).startActivity(intent)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        val subIntent = getSubIntent(intent)
        subIntent ?: return false
        // 降级：尝试内部的 SubIntent
        startActivitySafely(starter, subIntent)
    }
}

/**
 * When starter.kind is 24 the host is used as an Activity, otherwise as a Fragment. Failures move
 * down the nested-intent chain with the same requestCode, as in startActivitySafely.
 */
fun startActivityForResultSafely(starter: ActivityStarter, intent: Intent, requestCode: Int): Boolean {
    return try {
        // 优先尝试原始 Intent
        when (starter.kind) {
            24 -> (starter.host as Activity).startActivityForResult(intent, requestCode)
            else -> (starter.host as Fragment).startActivityForResult(intent, requestCode)
        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        val subIntent = getSubIntent(intent)
        subIntent ?: return false
        // 降级：尝试内部的 SubIntent
        startActivityForResultSafely(starter, subIntent, requestCode)
    }
}

/**
 * Returns the first label, in list order, whose type is known and whose value parses as an int:
 * "fav_total" maps to 1 and "play_total" to 2. A play_total label with value "12345" gives (2,
 * "12.3K"); labels with values that fail to parse are skipped, and a null or empty list gives
 * null.
 */
fun buildStatLabel(labels: List<Label>?): Pair<Int, String>? =
    labels?.takeIf { it.isNotEmpty() }?.firstNotNullOfOrNull { label ->
        try {
            when (label.type) {
                "fav_total" -> 1 to formatCount(label.value.toInt())
                "play_total" -> 2 to formatCount(label.value.toInt())
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

/**
 * Values from 1000 to 999999 are shown in thousands with one decimal and values from 1000000 in
 * millions, so 1500 gives "1.5K", 2500000 gives "2.5M" and 999 or negative values stay as digits.
 * DecimalFormat uses the default locale, so the decimal separator can be a comma.
 */
fun formatCount(count: Int?): String {
    val df: NumberFormat = DecimalFormat("0.0")
    if (count in 1000..999999) {
        return df.format(count!! / 1000.0) + "K"
    }
    if (count!! >= 1000000) {
        return df.format(count / 1E06) + "M"
    }
    return count.toString()
}

/**
 * Labels are first sorted by SortComparator with these four types and 2, then the first label in
 * that order with a known type picks the drawable; "play_hot" and "play_hot_v2" share one icon.
 * Null or empty lists, or lists with none of these types, give null.
 */
fun getLabelDrawableRes(labels: List<Label>?): Int? {
    if (!labels.isNullOrEmpty()) {
        val labelTypes = listOf("dubbed", "play_new", "play_hot", "play_hot_v2")
        val sortedLabels = labels.sortedWith(SortComparator(labelTypes, 2))
        for (item in sortedLabels) {
            when (item.type) {
                "dubbed" -> return R.drawable.ic_label_dubbed_home
                "play_new" -> return R.drawable.ic_label_new_home
                "play_hot" -> return R.drawable.ic_label_hot_home
                "play_hot_v2" -> return R.drawable.ic_label_hot_home
            }
        }
    }
    return null
}

/**
 * The app name goes into the title format and the content type into the message format through
 * String.format in the default locale. The settings button calls config.onAccept and the platform
 * "no" button calls config.onDecline.
 */
fun showPermissionDialog(
    activity: Activity,
    appName: String,
    contentType: String,
    config: AlertDialogPrepromptForAndroidSettings.Callback
) {
    val titleStr = activity.getString(R.string.permission_not_available_title)
    val title = String.format(titleStr, appName)

    val m = activity.getString(R.string.permission_not_available_message)
    val message = String.format(m, contentType)

    AlertDialog.Builder(activity).setTitle(title).setMessage(message)
        .setPositiveButton(
            R.string.permission_not_available_open_settings_option,
            { _, _ -> config.onAccept() }
        ).setNegativeButton(android.R.string.no) { _, _ -> config.onDecline() }.show()
}

/**
 * While the flag is on, the AppCompat path is tried first. NoClassDefFoundError switches it off
 * for good and falls through. IllegalStateException is rethrown when the receiver and baseContext
 * share a package, otherwise ContextCompat loads the drawable without the theme.
 * Resources.NotFoundException and a switched-off flag end at ResourcesCompat, using the given
 * theme or else baseContext's theme.
 */
fun Context.getDrawableCompat(
    baseContext: Context,
    resId: Int,
    theme: Resources.Theme?,
): Drawable? {
    try {
        if (useAppCompatDrawable) {
            return baseContext.getThemedDrawable(resId, theme)
        }
    } catch (ignored: NoClassDefFoundError) {
        // androidx.appcompat is not on the classpath, fall through to default code
        useAppCompatDrawable = false
    } catch (e: IllegalStateException) {
        if (this.packageName == baseContext.packageName) {
            throw e
        }
        return ContextCompat.getDrawable(baseContext, resId)
    } catch (ignored: Resources.NotFoundException) {
        // resId not valid in current context, fall back to ResourcesCompat
    }
    return ResourcesCompat.getDrawable(baseContext.resources, resId, theme ?: baseContext.theme)
}

/**
 * A null theme loads with this context's own theme. Otherwise the drawable is resolved through a
 * wrapper carrying the theme and the configuration of the theme's resources;
 * applyOverrideConfiguration must run before the wrapper's resources are first used, which is why
 * it follows construction at once.
 */
fun Context.getThemedDrawable(resId: Int, theme: Resources.Theme?): Drawable? {
    if (theme == null) {
        return AppCompatResources.getDrawable(this, resId)
    }

    val themedContext = ContextThemeWrapper(this, theme)
    themedContext.applyOverrideConfiguration(theme.resources.configuration)

    return AppCompatResources.getDrawable(themedContext, resId)
}

/**
 * "year_best", "new" and "trend" prefix the item's own title with its rank, and "hot_search" uses
 * the top_search string instead; recently watched or saved use fixed strings with no rank. For
 * type "trend", value 3 and title "X" the result is the rank_num_3 text, a space and "X", or the
 * reverse order without a space in the special locales. Unknown types and empty results give null.
 */
fun getHotInfoTitle(hotInfo: HotInfo?): String? {
    if (hotInfo == null || hotInfo.type.isNullOrEmpty()) return null
    val title: String = when (hotInfo.type) {
        "year_best" -> {
            buildRankTitle(hotInfo.value, hotInfo.title)
        }

        "new" -> {
            buildRankTitle(hotInfo.value, hotInfo.title)
        }

        "hot_search" -> {
            val hotSearchTitle = DramaApplication.getApp().getString(R.string.top_search)
            buildRankTitle(hotInfo.value, hotSearchTitle)
        }

        "trend" -> {
            buildRankTitle(hotInfo.value, hotInfo.title)
        }

        "recently_watch" -> {
            DramaApplication.getApp().getString(R.string.recently_viewed)
        }

        "recently_fav" -> {
            DramaApplication.getApp().getString(R.string.recently_saved)
        }

        else -> {
            ""
        }
    }
    return if (!TextUtils.isEmpty(title)) title else null
}

/**
 * Only ranks 1 to 10 have text; rank 11, a null rank, or a null or empty title give "", which
 * getHotInfoTitle turns into null. Both strings come from the application context, so the text
 * follows its locale.
 */
fun buildRankTitle(rank: Int?, hotTitle: String?): String {
    hotTitle ?: return ""
    val resId: Int? = when (rank) {
        1 -> R.string.rank_num_1
        2 -> R.string.rank_num_2
        3 -> R.string.rank_num_3
        4 -> R.string.rank_num_4
        5 -> R.string.rank_num_5
        6 -> R.string.rank_num_6
        7 -> R.string.rank_num_7
        8 -> R.string.rank_num_8
        9 -> R.string.rank_num_9
        10 -> R.string.rank_num_10
        else -> null
    }
    if (hotTitle.isEmpty() || resId == null) {
        return ""
    }
    val locale = isSpecialLocale()
    val context = DramaApplication.getApp()
    // These locales put the rank after the title
    return if (locale) hotTitle + context.getString(resId) else context.getString(resId) + ' ' + hotTitle
}

/**
 * FunctionBase reports its own arity, which covers lambdas and function references; other function
 * objects are matched against Function0 to Function10 in that order, so one implementing both
 * Function1 and Function2 counts as 1. ComposableLambda counts as 11, and non-functions always
 * give false.
 */
fun isFunctionOfArity(arity: Int, value: Any?): Boolean {
    if (value is Function<*>) {
        val actualArity = when (value) {
            is FunctionBase<*> -> value.arity
            is Function0<*> -> 0
            is Function1<*, *> -> 1
            is Function2<*, *, *> -> 2
            is Function3<*, *, *, *> -> 3
            is Function4<*, *, *, *, *> -> 4
            is Function5<*, *, *, *, *, *> -> 5
            is Function6<*, *, *, *, *, *, *> -> 6
            is Function7<*, *, *, *, *, *, *, *> -> 7
            is Function8<*, *, *, *, *, *, *, *, *> -> 8
            is Function9<*, *, *, *, *, *, *, *, *, *> -> 9
            is Function10<*, *, *, *, *, *, *, *, *, *, *> -> 10
            is ComposableLambda -> 11
            else -> -1
        }
        if (actualArity == arity) {
            return true
        }
    }
    return false
}

/**
 * Lists marked with KMappedMarker but not KMutableList are treated as read-only, while lists with
 * no marker, such as java.util.ArrayList, count as mutable.
 */
fun isMutableList(value: Any?): Boolean {
    return value is List<*> && (value !is KMappedMarker || value is KMutableList)
}

/**
 * Same marker rule as isMutableList, applied to map entries.
 */
fun isMutableMapEntry(value: Any?): Boolean {
    return value is Map.Entry<*, *> && (value !is KMappedMarker || value is KMutableMap.Entry)
}

/**
 * The message reads "<runtime class> cannot be cast to <className>", with "null" for a null value.
 * The trailing throw keeps the function ending in Nothing even if TypeIntrinsics.throwCce returns.
 */
fun throwCce(value: Any?, className: String): Nothing {
    val valueClassName = if (value == null) "null" else value.javaClass.name
    val exception = ClassCastException(valueClassName + " cannot be cast to " + className)
    TypeIntrinsics.throwCce(exception)
    throw exception
}

/**
 * Read-only Kotlin collections are rejected first; anything else goes through a cast checked only
 * against Collection, so a non-collection fails there and the error is rethrown through
 * TypeIntrinsics. Null passes through as null.
 */
fun asMutableCollection(value: Any?): Collection<Any?>? {
    if (value is KMappedMarker && value !is KMutableCollection) {
        throwCce(value, "kotlin.collections.MutableCollection")
    }
    try {
        @Suppress("UNCHECKED_CAST")
        return value as Collection<Any?>?
    } catch (e: ClassCastException) {
        TypeIntrinsics.throwCce(e)
        throw e
    }
}

/**
 * list is already typed as List, so only the marker check can reject it; any other list, or null,
 * is returned unchanged.
 */
fun asMutableList(list: List<*>?): List<*>? {
    if (list is KMappedMarker && list !is KMutableList) {
        throwCce(list, "kotlin.collections.MutableList")
    }
    try {
        return list
    } catch (e: ClassCastException) {
        TypeIntrinsics.throwCce(e)
        throw e
    }
}

/**
 * Read-only Kotlin maps fail the marker check, non-maps fail the cast, and null is returned as
 * null.
 */
fun asMutableMap(value: Any?): Map<*, *>? {
    if (value is KMappedMarker && value !is KMutableMap) {
        throwCce(value, "kotlin.collections.MutableMap")
    }
    try {
        return value as Map<*, *>?
    } catch (e: ClassCastException) {
        TypeIntrinsics.throwCce(e)
        throw e
    }
}

/**
 * Null always passes. A non-function, or a function of another arity, throws naming the expected
 * interface, so a one-argument lambda checked for arity 2 reports
 * "kotlin.jvm.functions.Function2".
 */
fun beforeCheckcastToFunctionOfArity(arity: Int, value: Any?) {
    if (value != null && !isFunctionOfArity(arity, value)) {
        throwCce(value, "kotlin.jvm.functions.Function$arity")
    }
}

/**
 * Works only when the classifier is a class. A type parameter from a non-reified generic function
 * has no runtime class, so it gets its own message; any other classifier, null included, gets the
 * general one.
 */
fun KType.toKClass(): KClass<*> {
    val typeClassifier = classifier
    if (typeClassifier is KClass<*>) {
        return typeClassifier
    }
    if (typeClassifier is KTypeParameter) {
        throw IllegalArgumentException(
            "Captured type parameter " + typeClassifier +
                    " from generic non-reified function. Such functionality cannot be supported because " + typeClassifier +
                    " is erased, either specify serializer explicitly or make calling function inline with reified " +
                    typeClassifier + "."
        )
    }
    throw IllegalArgumentException("Only KClass supported as classifier, got $typeClassifier")
}

/**
 * Local and anonymous classes have no simple name, so the message then shows the fixed
 * placeholder.
 */
fun KClass<*>.throwSerializerNotFound(): Nothing {
    val className = simpleName ?: "<local class name not available>"
    throw SerializationException(
        "Serializer for class '" + className +
                "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
    )
}

/**
 * Descriptors that already implement CachedNames return their set as is; otherwise element names
 * are collected by index, and duplicate names collapse into one entry.
 */
fun SerialDescriptor.cachedSerialNames(): Set<String> {
    if (this is CachedNames) {
        return serialNames
    }
    val result = HashSet<String>(elementsCount)
    val count = elementsCount
    for (i in 0 until count) {
        result.add(getElementName(i))
    }
    return result
}

/**
 * Null or empty input returns the shared EMPTY_DESCRIPTOR_ARRAY, so every such caller holds the
 * same instance.
 */
fun compactArray(descriptors: List<SerialDescriptor>?): Array<SerialDescriptor> =
    descriptors?.takeUnless { it.isEmpty() }?.toTypedArray() ?: EMPTY_DESCRIPTOR_ARRAY

/**
 * Always throws via throwSubtypeNotRegistered, naming klassName, which may be null, together with
 * the serializer's baseClass.
 */
fun AbstractPolymorphicSerializer<*>.findPolymorphicSerializer(decoder: CompositeDecoder, klassName: String?): Nothing {
    throwSubtypeNotRegistered(klassName, baseClass)
}

/**
 * Names the runtime class of value by its simple name, or by the KClass text for classes without
 * one, before throwing.
 */
fun AbstractPolymorphicSerializer<*>.findPolymorphicSerializer(encoder: Encoder, value: Any): Nothing {
    val valueClass = value::class
    throwSubtypeNotRegistered(valueClass.simpleName ?: valueClass.toString(), baseClass)
}

/**
 * Removing a key from a one-element context gives the empty context when the key matches and the
 * element unchanged otherwise.
 */
fun minusElementKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    return if (element.key == key) EmptyCoroutineContext else element
}

/**
 * The fold starts from element and adds context's elements after it, so an element already in
 * context with the same key as element replaces it in the result. An empty context simply yields
 * element.
 */
fun plusContext(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
    if (context === EmptyCoroutineContext) {
        return element
    }
    return context.fold<CoroutineContext>(element) { acc, next -> acc + next }
}

/**
 * A single element is folded by one call to operation with initial and that element.
 */
fun <R> foldElement(element: CoroutineContext.Element, initial: R, operation: (R, CoroutineContext.Element) -> R): R {
    return operation(initial, element)
}

/**
 * Keys are compared with ==, so only the element's own key finds it; any other key gives null.
 */
fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    if (element.key == key) {
        return element
    }
    return null
}

/**
 * Copies at most limit bytes, then closes destination with no cause so readers see a normal end of
 * stream, and returns the number of bytes copied.
 */
suspend fun copyAndClose(source: ByteReadChannel, destination: ByteWriteChannel, limit: Long): Long {
    val copied = source.copyTo(destination, limit)
    destination.close(null)
    return copied
}

/**
 * The class needs a no-argument constructor; a missing class becomes IllegalArgumentException, and
 * each of the four reflection failures becomes RuntimeException through
 * throwInstantiateGlideModuleException.
 */
fun parseGlideModule(className: String) {
    val clazz: Class<*>
    try {
        clazz = Class.forName(className)
    } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
    }
    val module: Any
    try {
        module = clazz.getDeclaredConstructor().newInstance()
    } catch (e: InstantiationException) {
        throwInstantiateGlideModuleException(clazz, e)
    } catch (e: IllegalAccessException) {
        throwInstantiateGlideModuleException(clazz, e)
    } catch (e: NoSuchMethodException) {
        throwInstantiateGlideModuleException(clazz, e)
    } catch (e: InvocationTargetException) {
        throwInstantiateGlideModuleException(clazz, e)
    }
    // No GlideModule type is available, so every instance is rejected
    throw RuntimeException("Expected instanceof GlideModule, but found: $module")
}

fun throwInstantiateGlideModuleException(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
    throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
}

/**
 * Lower-case digits with a minus sign for negatives: 255 gives "0xff" and -1 gives "0x-1".
 */
fun intToHex(value: Int): String {
    return "0x" + value.toString(16)
}

/**
 * Reads one central directory record in fixed order, every multi-byte field little-endian and
 * masked to unsigned: signature, 4 skipped bytes, flags (bit 0 set is rejected), method, time,
 * date, CRC, both sizes, the three variable lengths, 8 skipped bytes and the offset, then the
 * name, extra field and comment. On return the source sits at the start of the next record.
 */
@Throws(IOException::class)
fun readCentralDirectoryZipEntry(source: BufferedSource): ZipEntry {
    val signature = source.readIntLe()
    if (signature != 33639248) {
        throw IOException("bad zip: expected " + intToHex(33639248) + " but was " + intToHex(signature))
    }
    source.skip(4L)
    val bitFlag = source.readShortLe().toInt() and 0xffff
    if ((bitFlag and 1) != 0) {
        throw IOException("unsupported zip: general purpose bit flag=" + intToHex(bitFlag))
    }
    val compressionMethod = source.readShortLe().toInt() and 0xffff
    val time = source.readShortLe().toInt() and 0xffff
    val date = source.readShortLe().toInt() and 0xffff
    val crc = source.readIntLe().toLong() and 0xffffffffL
    // Sizes and offset are held in Ref objects passed to CentralDirectoryExtraReader, so whatever
    // it stores there is what goes into the returned ZipEntry.
    val compressedSize = Ref.LongRef()
    compressedSize.element = source.readIntLe().toLong() and 0xffffffffL
    val size = Ref.LongRef()
    size.element = source.readIntLe().toLong() and 0xffffffffL
    val nameSize = source.readShortLe().toInt() and 0xffff
    val extraSize = source.readShortLe().toInt() and 0xffff
    val commentSize = source.readShortLe().toInt() and 0xffff
    source.skip(8L)
    val offset = Ref.LongRef()
    offset.element = source.readIntLe().toLong() and 0xffffffffL
    // The name is read as nameSize bytes of UTF-8, and any NUL char in it rejects the record.
    val name = source.readUtf8(nameSize.toLong())
    if ('\u0000' in name) {
        throw IOException("bad zip: filename contains 0x00")
    }
    // Each field stored as 0xffffffff needs 8 bytes in the zip64 extra field
    var requiredZip64ExtraSize = if (size.element == 4294967295L) 8L else 0L
    if (compressedSize.element == 4294967295L) {
        requiredZip64ExtraSize += 8
    }
    if (offset.element == 4294967295L) {
        requiredZip64ExtraSize += 8
    }
    val ntfsLastModified = Ref.ObjectRef<Long?>()
    val ntfsLastAccessed = Ref.ObjectRef<Long?>()
    val ntfsCreated = Ref.ObjectRef<Long?>()
    val hasZip64Extra = Ref.BooleanRef()
    readExtra(
        source,
        extraSize,
        CentralDirectoryExtraReader(
            hasZip64Extra, requiredZip64ExtraSize, size, source, compressedSize, offset,
            ntfsLastModified, ntfsLastAccessed, ntfsCreated
        )
    )
    // If both size and offset hold 4294967295, the largest unsigned 32-bit value, 16 bytes are
    // required, and the record is rejected unless the extra reader set hasZip64Extra.
    if (requiredZip64ExtraSize > 0L && !hasZip64Extra.element) {
        throw IOException("bad zip: zip64 extra required but absent")
    }
    val comment = source.readUtf8(commentSize.toLong())
    // Names are resolved under the root, so "a/b.txt" becomes "/a/b.txt"; a trailing slash marks a
    // directory.
    val path = "/".toPath(false).resolve(name)
    val isDirectory = name.endsWith("/")
    return ZipEntry(
        path, isDirectory, comment, crc, compressedSize.element, size.element, compressionMethod,
        offset.element, date, time, ntfsLastModified.element, ntfsLastAccessed.element, ntfsCreated.element
    )
}

/**
 * Walks records of a 2-byte id, a 2-byte length and data, calling block once for each. require
 * makes the field's data buffered, so the buffer size before and after block shows how much it
 * read. With sizeBefore 100, dataSize 8 and block reading 5 bytes, the buffer holds 95 and 3 bytes
 * are skipped; reading more than dataSize throws. A total too short for a header or value also
 * throws.
 */
@Throws(IOException::class)
fun readExtra(source: BufferedSource, extraSize: Int, block: (Int, Long) -> Unit) {
    var remaining = extraSize.toLong()
    while (remaining != 0L) {
        if (remaining < 4L) {
            throw IOException("bad zip: truncated header in extra field")
        }
        val headerId = source.readShortLe().toInt() and 0xffff
        val dataSize = source.readShortLe().toLong() and 0xffffL
        remaining -= 4
        if (remaining < dataSize) {
            throw IOException("bad zip: truncated value in extra field")
        }
        source.require(dataSize)
        val buffer = source.buffer
        val sizeBefore = buffer.size
        block(headerId, dataSize)
        // Skip whatever the block left unread of this field
        val fieldRemaining = buffer.size + dataSize - sizeBefore
        if (fieldRemaining < 0L) {
            throw IOException("unsupported zip: too many bytes processed for $headerId")
        }
        if (fieldRemaining > 0L) {
            buffer.skip(fieldRemaining)
        }
        remaining -= dataSize
    }
}

/**
 * Checks the local header signature and flags, skips 18 bytes of fixed fields and the name, since
 * the central directory name is used, and leaves the source at the entry's data. With no central
 * entry the extra field is skipped and null returned; otherwise the result copies every field of
 * the central entry and adds the three extended timestamps read by LocalHeaderExtraReader.
 */
fun readLocalHeader(source: BufferedSource, centralDirectoryZipEntry: ZipEntry?): ZipEntry? {
    val signature = source.readIntLe()
    if (signature != 67324752) {
        throw IOException("bad zip: expected " + intToHex(67324752) + " but was " + intToHex(signature))
    }
    source.skip(2L)
    val bitFlag = source.readShortLe().toInt() and 0xffff
    if ((bitFlag and 1) != 0) {
        throw IOException("unsupported zip: general purpose bit flag=" + intToHex(bitFlag))
    }
    source.skip(18L)
    val fileNameLength = source.readShortLe().toLong() and 0xffffL
    val extraSize = source.readShortLe().toInt() and 0xffff
    source.skip(fileNameLength)
    if (centralDirectoryZipEntry == null) {
        source.skip(extraSize.toLong())
        return null
    }
    val extendedLastModified = Ref.ObjectRef<Int?>()
    val extendedLastAccessed = Ref.ObjectRef<Int?>()
    val extendedCreated = Ref.ObjectRef<Int?>()
    readExtra(
        source,
        extraSize,
        LocalHeaderExtraReader(source, extendedLastModified, extendedLastAccessed, extendedCreated)
    )
    val entry = centralDirectoryZipEntry
    return ZipEntry(
        entry.canonicalPath,
        entry.isDirectory,
        entry.comment,
        entry.crc,
        entry.compressedSize,
        entry.size,
        entry.compressionMethod,
        entry.offset,
        entry.dosLastModifiedAtDate,
        entry.dosLastModifiedAtTime,
        entry.ntfsLastModifiedAtFiletime,
        entry.ntfsLastAccessedAtFiletime,
        entry.ntfsCreatedAtFiletime,
        extendedLastModified.element,
        extendedLastAccessed.element,
        extendedCreated.element
    )
}

/**
 * The root is added first, then entries in path order. A new path walks up its parents, creating
 * directory entries until it reaches one already indexed, which records the child. For a lone
 * "/a/b/c.txt" this creates "/a/b" and "/a", and root lists "/a". When put finds the path already
 * present, the new entry replaces it and no parent link is added.
 */
fun buildEntryIndex(entries: ArrayList<ZipEntry>): LinkedHashMap<Path, ZipEntry> {
    val root = "/".toPath(false)
    val rootEntry = ZipEntry(root, true)
    val index = linkedMapOf(root to rootEntry)
    for (sortedEntry in entries.sortedWith(compareBy { it.canonicalPath })) {
        var entry = sortedEntry
        if (index.put(entry.canonicalPath, entry) == null) {
            // Create missing parent directories until an existing one is found
            while (true) {
                val childPath = entry.canonicalPath
                val parentPath = childPath.parent ?: break
                val parentEntry = index[parentPath]
                if (parentEntry != null) {
                    parentEntry.children.add(childPath)
                    break
                }
                entry = ZipEntry(parentPath, true)
                index[parentPath] = entry
                entry.children.add(childPath)
            }
        }
    }
    return index
}

/**
 * Binary search for pos + 1 over the first segments.size values of directory, which must be
 * ascending as binary search requires; an exact hit returns that index, otherwise the insertion
 * point. With values 3, 8, 10: pos 2 gives 0, pos 3 ends with low 1 and returns 1, and pos 9 hits
 * 10 and returns 2.
 */
fun SegmentedByteString.segmentIndex(pos: Int): Int {
    val key = pos + 1
    val directory = directory
    var low = 0
    var high = segments.size - 1
    var found = -1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midValue = directory[mid]
        if (midValue < key) {
            low = mid + 1
        } else if (midValue > key) {
            high = mid - 1
        } else {
            found = mid
            break
        }
    }
    if (found < 0) {
        found = -low - 1
    }
    return if (found >= 0) found else found.inv()
}

/**
 * Each Failure placeholder plugin with a painter draws it with the image options, in plugin order,
 * so several painters stack in the same area; other plugin types are skipped.
 */
@Composable
fun ImagePluginComponent.ComposeFailureStatePlugins(
    modifier: Modifier,
    imageOptions: ImageOptions,
    reason: Throwable?,
) {
    val failurePlugins = (plugins as Iterable<*>).filterIsInstance<PlaceholderPlugin.Failure>()
    for (plugin in failurePlugins) {
        val painter = plugin.painter
        if (painter != null) {
            PainterImage(
                painter,
                modifier,
                imageOptions.alignment,
                imageOptions.contentScale,
                imageOptions.contentDescription,
                imageOptions.alpha,
                imageOptions.colorFilter
            )
        }
    }
}

/**
 * Only loading-state plugins are composed, in list order, each given the same modifier, options
 * and executor.
 */
@Composable
fun ImagePluginComponent.ComposeLoadingStatePlugins(
    modifier: Modifier,
    imageOptions: ImageOptions,
    executor: ComposableLambda,
) {
    val loadingPlugins = (plugins as Iterable<*>).filterIsInstance<ImagePlugin.LoadingStatePlugin>()
    for (plugin in loadingPlugins) {
        plugin.compose(modifier, imageOptions, executor)
    }
}

@Composable
fun ImagePluginComponent.ComposeSuccessStatePlugins(
    modifier: Modifier,
    imageModel: Any?,
    imageOptions: ImageOptions,
    imageBitmap: ImageBitmap?,
) {
    // No success-state plugin type exists, so the plugins are only walked
    for (plugin in plugins as Iterable<*>) {
    }
}
