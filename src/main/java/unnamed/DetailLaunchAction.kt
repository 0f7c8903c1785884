/*
 * Zero-argument action that either shows the popup dialog over the activity or runs loadDetail in
 * the activity's lifecycle scope. The constructor's parameter order alone picks the branch:
 * (presenter, activity) gives kind 0 and (activity, presenter) gives kind 1.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import kotlinx.coroutines.launch

class DetailLaunchAction : () -> Any? {
    val kind: Int
    val presenter: PopupDialog
    val activity: DramaDetailActivityForB

    constructor(presenter: PopupDialog, activity: DramaDetailActivityForB) {
        this.kind = 0
        this.presenter = presenter
        this.activity = activity
    }

    constructor(activity: DramaDetailActivityForB, presenter: PopupDialog) {
        this.kind = 1
        this.activity = activity
        this.presenter = presenter
    }

    /**
     * Both branches return Unit at once; the kind 1 load runs asynchronously and is cancelled with
     * the activity's lifecycle.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val companion = DramaDetailActivityForB.Companion
                this.presenter.show(this.activity)
            }
            else -> {
                val companion = DramaDetailActivityForB.Companion
                this.activity.lifecycleScope.launch {
                    loadDetail(this@DetailLaunchAction.activity, this@DetailLaunchAction.presenter)
                }
            }
        }
        return Unit
    }
}
