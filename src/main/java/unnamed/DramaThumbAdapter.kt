package unnamed

import android.content.Context
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.net.entity.DramaInfoItem

/** The HIS row (watch history): covers 28.7% of the screen wide with the episode reached. */
class DramaThumbAdapter(context: Context) : DramaCardAdapter(context) {
    override val coverWidth: Int by lazy { LambdaDispatcher(this, 13).invoke() as Int }

    override fun subtitle(item: DramaInfoItem, position: Int): String =
        context.getString(R.string.home_episode_of, item.watchedIndex, item.chapters)
}
