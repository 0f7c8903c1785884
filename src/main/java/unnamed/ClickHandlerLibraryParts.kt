// Library-internal parts (Moloco ad renderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b) of the
// merged class ClickHandler, moved aside: nothing in the app builds these kinds; kept out of the build.
package unnamed

import android.view.View
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b

class ClickHandlerLibraryParts(val kind: Int, val target: Any?, val payload: Any?) {
    fun onClick(view: View) {
        when (this.kind) {
            else -> b.a(this.target as b, this.payload as String?, view)
        }
    }
}
