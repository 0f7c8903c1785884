package unnamed

import android.content.Context
import android.view.View
import com.zenvovia.happy.look.net.entity.DramaInfoItem

/** The TOP3 section row: covers 28% of the screen wide with their place (1, 2, 3) and counts. */
class DramaCoverAdapter(context: Context) : DramaCardAdapter(context) {
    override val coverWidth: Int by lazy { LambdaDispatcher(this, 5).invoke() as Int }

    override fun subtitle(item: DramaInfoItem, position: Int): String =
        buildStatLabel(item.stats_info)?.second ?: super.subtitle(item, position)

    override fun bindExtra(binding: VideoListItemBindingImpl, item: DramaInfoItem, position: Int) {
        binding.rank.text = (position + 1).toString()
        binding.rank.visibility = View.VISIBLE
    }
}
