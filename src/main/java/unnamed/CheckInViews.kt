package unnamed

import android.view.View
import android.widget.TextView

/** The check-in bar's views that SwitchFunction kind 14 sets for the day's check-in state. */
class CheckInViews(val bar: View, val label: TextView, val badge: View)
