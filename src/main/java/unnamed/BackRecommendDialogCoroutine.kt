/*
 * Resets the active position to 0, plays the given drama with source "back_recommend_dialog", then
 * shows the recommend dialog 500 ms later.
 */
package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import kotlinx.coroutines.delay

internal suspend fun DramaDetailActivityForB.backRecommendDialog(item: DetailItemForPlay) {
    playerViewModel?.activePosition = 0
    playComingDrama(item, "back_recommend_dialog")
    delay(500)
    mRecommendDialog?.show(this@backRecommendDialog)
}
