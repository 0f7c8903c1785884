package unnamed

import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

/** The status-bar setup of fragment's screen. */
class BarDelegate(fragment: Fragment) {
    val bar: ImmersionBar = ImmersionBar.with(fragment)
}
