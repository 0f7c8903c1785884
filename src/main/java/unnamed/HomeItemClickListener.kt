package unnamed

import android.widget.TextView
import com.zenvovia.happy.look.ui.search.SearchActivity
import com.zenvovia.happy.look.ui.views.marqueeview.MarqueeView

/** A tap on the Home search marquee opens search with the keyword showing. */
class HomeItemClickListener(private val fragment: HomeFragment2) : MarqueeView.OnItemClickListener {
    override fun onItemClick(position: Int, textView: TextView) {
        val activity = fragment.activity ?: return
        SearchActivity.start(activity, "home", textView.text.toString())
    }
}
