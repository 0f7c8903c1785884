package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import kotlinx.coroutines.flow.collectLatest

/** Collects the shared app events, handling only the latest one. */
internal suspend fun DramaDetailActivityForB.collectDetailFlow() {
    // collectLatest cancels an unfinished handler whenever a newer event arrives.
    AppScope.events.collectLatest(DetailCollector(this))
}
