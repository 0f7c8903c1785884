package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet showing the layout, wired by bind once its view is made. */
class CommonStyleSheet(
    activity: Activity,
    private val layoutRes: Int,
    private val bind: (View) -> Unit,
) : BottomSheetDialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(layoutRes, null, false)
        setContentView(view)
        bind(view)
    }
}
