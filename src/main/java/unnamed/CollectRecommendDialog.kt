package unnamed

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

/**
 * The new-drama recommendation of the start-up dialog queue: one drama with its cover, to play or
 * to pass. Playing runs onItemPlay (RecommendClickHandler: the detail screen) and reports the
 * click as clickSource; closing otherwise reports "close" and moves the queue on (next_show).
 */
class CollectRecommendDialog(
    private val host: Activity,
    private val item: DetailItemForPlay,
) : BaseBindingDialog(host) {

    /** What playing the drama does. */
    @JvmField
    var onItemPlay: Function1<DetailItemForPlay, Any?>? = RecommendClickHandler(host, 0)

    /** The click type reported when the drama is played. */
    @JvmField
    var clickSource: String = "play"

    private var played = false

    override fun inflateBinding(): ViewBinding = DialogRecommendDramaBinding.inflate(layoutInflater)

    override fun bindView(binding: ViewBinding) {
        val b = binding as DialogRecommendDramaBinding
        b.root.findViewById<TextView>(R.id.dramaTitleTv)!!.text = item.drama_title
        Glide.with(b.coverIv).load(item.drama_cover).centerCrop().into(b.coverIv)
        val play = View.OnClickListener {
            played = true
            onItemPlay?.invoke(item)
            reportClick(clickSource)
            dismiss(host)
        }
        b.root.findViewById<View>(R.id.ll_play)!!.setOnClickListener(play)
        b.rootLayout.setOnClickListener(play)
        b.root.findViewById<View>(R.id.ll_not_interested)!!.setOnClickListener {
            reportClick("not_interested")
            dismiss(host)
        }
        setOnDismissListener {
            if (!played) DramaQueryLambda(19).invoke(item)
        }
    }

    /** Reports a click on the recommendation (new_drama_recommend, click_type). */
    fun reportClick(clickType: String) {
        ActionLambda(2).invoke(item, clickType)
    }
}
