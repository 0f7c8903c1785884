package unnamed

import android.content.Context
import com.zenvovia.happy.look.net.entity.DramaInfoItem

/** A HORIZONTAL section row (Top Shorts and the like): covers 28% of the screen wide, ranking line. */
class DramaRowAdapter(context: Context) : DramaCardAdapter(context) {
    override val coverWidth: Int by lazy { LambdaDispatcher(this, 7).invoke() as Int }

    override fun subtitle(item: DramaInfoItem, position: Int): String =
        getHotInfoTitle(item.hot_info) ?: super.subtitle(item, position)
}
