package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.zenvovia.happy.look.DramaApplication

/** Toasts with the application context, shown on the main thread. */
object ToastHelper {
    /** Builds a toast for text with the given Toast duration, without showing it. */
    @JvmStatic
    fun make(duration: Int, text: CharSequence?): Toast =
        Toast.makeText(DramaApplication.getApp(), text, duration)

    @JvmStatic
    fun show(duration: Int, text: CharSequence?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            make(duration, text).show()
        } else {
            Handler(Looper.getMainLooper()).post { make(duration, text).show() }
        }
    }
}
