package unnamed

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

/** Opens the detail page of a drama the player shows (the Shorts page listens). */
interface DetailAdListener {
    fun openDetail(data: DetailItemForPlay)
}
