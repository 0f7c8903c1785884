/*
 * Starts the presenter's marquee view with search labels, and reloads them through SearchManager
 * when fewer than ten are cached.
 */
package unnamed

import com.zenvovia.happy.look.ui.views.marqueeview.MarqueeView

import java.io.Serializable

/**
 * 从 SearchManager 获取标签, 不足10个则重新加载, 然后启动跑马灯.
 */
internal suspend fun marqueeStart(presenter: PlaybackCallback) {
    val marqueeView: MarqueeView = presenter.marqueeView
    val labels = SearchManager.labels
    val list: Serializable
    // With 7 cached labels, the reloaded list is shown instead. With 10 or more, the cached list
    // is logged and used as is.
    if (labels.size < 10) {
        list = SearchManager.initLabels()
    } else {
        AppLog2.log("SearchManager", labels.toString())
        list = labels
    }
    marqueeView.startWithList(list as List<*>?)
}
