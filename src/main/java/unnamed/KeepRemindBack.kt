package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB

/**
 * Back pressed on the keep-remind dialog (DetailLaunchAction kind 1): the dialog closes and the
 * detail page goes on playing where it was.
 */
suspend fun loadDetail(activity: DramaDetailActivityForB, presenter: PopupDialog) {
    presenter.dismiss(activity)
    activity.playerViewModel?.resume()
}
