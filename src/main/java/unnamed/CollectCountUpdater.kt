/*
 * Fetches the collect count for the recommended drama and puts it, with the chapter total, into an
 * HTML-formatted description string, which is then shown in the owner's binding.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.utils.recommend.PopularRecommend

class CollectCountUpdater(
    private val owner: CollectLogic, private val recommend: PopularRecommend,
    private val chapterRecommend: PopularRecommend
) {
    suspend fun update() {
        val dramaId = recommend.dramaId
        val count = owner.fetchCount(dramaId)
        val description =
            String.format((owner.activity as AppCompatActivity).resources.getString(R.string.collect_description_new), count, chapterRecommend.chapterTotal)
        owner.binding().description.text = HtmlCompat.fromHtml(description, 0)
        // 0 is View.VISIBLE, so the description is shown only once the count has been fetched.
        owner.binding().description.visibility = 0
    }

}
