package unnamed

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

/**
 * What the exit popup shows: the drama to keep watching, a line about it, the parameters of its
 * analytics events, and what leaving the app runs.
 */
class ExitPopupData(
    @JvmField val item: DetailItemForPlay,
    @JvmField val message: String,
    @JvmField val params: Map<String, String>,
    @JvmField val onExit: () -> Unit,
)
