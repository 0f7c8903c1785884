package unnamed

import com.zenvovia.happy.look.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

/** The Home tab's session, started when Home is tapped: the "next show" step of the queue. */
class TabSessionCoroutine(private val scope: CoroutineScope, private val activity: MainActivity) {
    suspend fun run() {
        NextShowHolder().load(scope)
    }
}
