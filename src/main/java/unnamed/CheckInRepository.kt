package unnamed

import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The daily check-in, kept in MMKV: lastSignInDate is the day of the last check-in and
 * signInStreak the day number (1 to 7) it was in the run of consecutive days. A run that misses a
 * day starts again at day 1, and day 7 is followed by day 1. The second claim of a day (the
 * doubled reward behind the reward video) is the dated tag check_in_free_get.
 */
class CheckInRepository {

    /** The coin balance. */
    fun getPoints(): Int = RewardManager.getRewardCoin()

    fun isCheckedInToday(): Boolean = lastSignInDate() == currentDate()

    fun isDoubleClaimedToday(): Boolean = isFlagEnabled(FREE_GET_TAG)

    /** Checks in for today and returns today's day number. */
    fun checkIn(): Int {
        val day = todayDay(MMKV.defaultMMKV().getInt(STREAK_KEY, 0))
        MMKV.defaultMMKV().putInt(STREAK_KEY, day)
        MMKV.defaultMMKV().putString(DATE_KEY, currentDate())
        return day
    }

    /** The seven days of the grid, with today's place in the run. */
    fun days(): List<CheckInDay> {
        val today = todayDay(MMKV.defaultMMKV().getInt(STREAK_KEY, 0))
        val checkedToday = isCheckedInToday()
        return (1..DAYS).map { day ->
            CheckInDay(day, bonusForDay(day), day < today || (day == today && checkedToday), day == today)
        }
    }

    companion object {
        const val DATE_KEY = "lastSignInDate"
        const val STREAK_KEY = "signInStreak"
        const val FREE_GET_TAG = "check_in_free_get"
        const val DAYS = 7

        /** The coins of each day of the run. */
        private val BONUS = intArrayOf(100, 200, 300, 400, 500, 600, 1000)

        @JvmStatic
        fun bonusForDay(day: Int): Int = BONUS[(day - 1).mod(DAYS)]

        /** Today's day number in the run, for the stored day number of the last check-in. */
        @JvmStatic
        fun todayDay(storedStreak: Int): Int {
            val last = lastSignInDate()
            return when {
                last == currentDate() -> storedStreak.coerceIn(1, DAYS)
                last == dateDaysAgo(1) -> storedStreak.coerceIn(0, DAYS) % DAYS + 1
                else -> 1
            }
        }

        private fun lastSignInDate(): String? = MMKV.defaultMMKV().getString(DATE_KEY, null)

        private fun dateDaysAgo(days: Int): String {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, -days)
            return SimpleDateFormat(DATE_PATTERN, Locale.US).format(calendar.time)
        }

        private const val DATE_PATTERN = "yyyy-MM-dd"
    }
}

/** Today in the device's time zone, as the check-in stores it (yyyy-MM-dd). */
fun currentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

/** The coins of today's check-in, for the stored day number of the last check-in. */
fun Int.bonusAmount(): Int = CheckInRepository.bonusForDay(CheckInRepository.todayDay(this))
