package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat

/** The views of one switch row: the row (what a tap lands on), its label and its switch. */
class ToggleView(@JvmField val row: View, @JvmField val title: TextView, @JvmField val switch: SwitchCompat) {
    fun show(item: ToggleItem) {
        title.setText(item.titleRes)
        switch.isChecked = item.checked
    }
}
