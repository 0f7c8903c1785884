package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment

/** Base of the app's fragments. */
abstract class BaseFragment : Fragment() {
    /** The view the fragment shows for its content view; the content view itself by default. */
    open fun wrapView(inflater: LayoutInflater, view: View): View = view
}
