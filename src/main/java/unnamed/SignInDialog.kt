package unnamed

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.zenvovia.happy.look.R

/** The Rewards tab's "Loading…" card while the server check-in is asked (DialogStateCollector). */
class SignInDialog(activity: Activity) : BaseBindingDialog(activity) {
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.dialog_loading, null, false)
        return ViewBinding { view }
    }

    override fun bindView(binding: ViewBinding) {
        setCancelable(false)
    }
}
