/*
 * Declares five fixed ImageCodec instances that differ only by kind, with a companion of static
 * helpers that read neither kind nor any instance state. The helpers send two behaviour tags to
 * OneSignal and analytics, turn a base64 image data URL into a byte stream, reach app-wide
 * objects, launch the collect tip, and format dates as yyyy-MM-dd in the default locale.
 */
package unnamed

import android.util.Base64
import android.util.Log
import android.widget.ImageView
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.utils.UserBehaviorManager.UserBehaviorTagBean
import java.io.ByteArrayInputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's static helpers (behaviour tags, dates, the app-wide models, the collect tip). The
 * loader, encoder and callback interfaces this merged class also served, chosen by kind, are in
 * ImageCodecLibraryParts.kt, out of the build. KIND_FIVE is LazyImpl's "not yet set" mark.
 */
class ImageCodec(val kind: Int) {
    companion object {
        @JvmField
        val KIND_ONE = ImageCodec(1)
        @JvmField
        val KIND_TWO = ImageCodec(2)
        @JvmField
        val KIND_THREE = ImageCodec(3)
        @JvmField
        val KIND_FOUR = ImageCodec(4)
        @JvmField
        val KIND_FIVE = ImageCodec(5)
        @JvmStatic
        suspend fun sendBehaviorTags(userBehaviorTagBean: UserBehaviorTagBean) {
            // Each tag is computed on the IO dispatcher and then sent on the caller's context, so
            // the second computation starts only after the first tag is sent and logged.
            val highDailyOpen: Boolean = withContext(Dispatchers.IO) { HighDailyOpenTask(userBehaviorTagBean) }
            Log.d("UserBehaviorManager", "sendHighDailyOpenTag: $highDailyOpen")
            com.onesignal.OneSignal.sendTag("high_daily_open", highDailyOpen.toString())
            Analytics.getInstance().logEvent("high_daily_open", highDailyOpen.toString())
            val wachDromeTime: Boolean = withContext(Dispatchers.IO) { WatchDramaTimeTask(userBehaviorTagBean) }
            Log.d("UserBehaviorManager", "watchDramaTime: $wachDromeTime")
            com.onesignal.OneSignal.sendTag("watch_drama_time", wachDromeTime.toString())
            Analytics.getInstance().logEvent("watch_drama_time", wachDromeTime.toString())
        }
        /**
         * Accepts only "data:image" strings whose part before the first comma ends with ";base64";
         * for "data:image/png;base64,XYZ" the metadata is "data:image/png;base64" and "XYZ" is
         * decoded. Invalid base64 in the payload makes Base64.decode throw
         * IllegalArgumentException, like the checks here.
         */
        @JvmStatic
        fun dataUrlToStream(dataUrl: String): ByteArrayInputStream {
            if (!dataUrl.startsWith("data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }
            // Only the first comma splits, so any later comma stays in the payload handed to the
            // decoder.
            val commaIndex = dataUrl.indexOf(',')
            if (commaIndex == -1) {
                throw IllegalArgumentException("Missing comma in data URL.")
            }
            val metaData = dataUrl.substring(0, commaIndex)
            if (!metaData.endsWith(";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }
            val base64Data = dataUrl.substring(commaIndex + 1)
            val imageBytes = Base64.decode(base64Data, Base64.DEFAULT)
            return ByteArrayInputStream(imageBytes)
        }
        @JvmStatic
        fun getApp(): DramaApplication {
            return DramaApplication.getApp()
        }
        @JvmStatic
        fun getApplicationModel(): LaunchViewModel {
            return AppHolder.getApplicationModel()
        }
        @JvmStatic
        fun getTaskViewModel(): TaskViewModel {
            return AppHolder.taskViewModel
        }
        /**
         * Returns at once; showCollectTip runs later in AppScope.scope with flag and listener
         * passed through as given, nulls included.
         */
        @JvmStatic
        fun loadImage(imageView: ImageView, imageUrl: String, flag: Boolean? = null, imageLoadingListener: ActivityDetailBBinding? = null) {
            AppScope.scope.launch {
                showCollectTip(flag, imageLoadingListener, imageView)
            }

        }
        /**
         * Calendar arithmetic rolls across month and year ends, so days = 1 on the first of a
         * month gives the previous month's last day; 0 gives today and a negative value moves
         * forward.
         */
        @JvmStatic
        fun dateDaysAgo(days: Int): String {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, -days)
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return sdf.format(calendar.time)
        }
        /**
         * Same pattern as dateDaysAgo, so today() equals dateDaysAgo(0) when both run on the same
         * day.
         */
        @JvmStatic
        fun today(): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return sdf.format(Date())
        }


    }

}
