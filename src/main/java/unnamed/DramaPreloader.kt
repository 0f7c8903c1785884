/*
 * Holds a shared map and a pending-id list. preloadDrama starts preloadDramaInfo on the IO
 * dispatcher and returns without waiting for it.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zenvovia.happy.look.DramaApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DramaPreloader {
    var dramaMap: LinkedHashMap<*, *>? = null
    val pendingDramaIds: MutableList<String> = ArrayList()

    fun preloadDrama(dramaId: String) {
        val appModel = AppHolder.getApplicationModel()
        // The scope belongs to the application-level model, so the preload is not tied to any
        // screen.
        appModel.viewModelScope.launch(Dispatchers.IO) {
            preloadDramaInfo(dramaId)
        }
    }

}
