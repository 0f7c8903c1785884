package unnamed

/** One day of the check-in grid: its day number and coins, whether it is checked, whether it is today. */
data class CheckInDay(val day: Int, val coins: Int, val checked: Boolean, val today: Boolean)
