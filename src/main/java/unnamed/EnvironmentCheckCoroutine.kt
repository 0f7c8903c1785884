/*
 * Ten times, one second apart, shows a centered long toast and logs an error saying release and
 * test builds cannot overwrite each other.
 */
package unnamed

import android.util.Log
import android.view.Gravity
import android.widget.Toast
import kotlinx.coroutines.delay

suspend fun checkEnvironment() {
    for (i in 0..9) {
        ToastHelper.make(
            Toast.LENGTH_LONG,
            "正式包和测试包不能覆盖!!"
        )
            .apply { setGravity(Gravity.CENTER, 0, 0) }
            .show()
        Log.e("rxhttp", "checkEnvironment: 正式包和测试包不能覆盖!!")
        delay(1000)
    }
}
