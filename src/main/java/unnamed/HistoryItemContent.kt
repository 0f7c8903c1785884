/*
 * Draws one history entry in Compose and opens it on tap. HistoryItemContent casts the entry at
 * index to HistoryEntity and lays it out as a grid cell or a row, depending on kind. Both layouts
 * are built from HistoryCover, which hosts an ImageView that Glide fills, and HistoryTexts.
 * openHistoryDrama turns the entity into a DetailItemForPlay that carries the saved chapter and
 * playback progress, then opens the detail page.
 */
package unnamed

import android.app.Activity
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.ui.detail.abtest.a.DramaDetailActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

/**
 * One watched drama of a history list, told apart by kind: 0 a cell of the history page's grid
 * (cover over title and episode), 1 a row (cover beside them). A tap opens the drama where it was
 * left, from "history".
 */
@Composable
fun HistoryItemContent(kind: Int, items: List<*>, activity: Activity, index: Int) {
    // items must hold a HistoryEntity at every index drawn, or this cast throws.
    val entity = items[index] as HistoryEntity
    // clickable comes before padding, so the tap area includes the padding around the content.
    val open = Modifier.clickable { openHistoryDrama(activity, entity) }
    if (kind == 0) {
        Column(open.padding(6.dp)) {
            // The height follows the width at a 0.75 width-to-height ratio: a 120dp-wide cell gets
            // a 160dp cover, the same 3:4 shape as the row's 60 by 80dp cover.
            HistoryCover(entity.dramaCover, Modifier.fillMaxWidth().aspectRatio(0.75f))
            HistoryTexts(entity)
        }
    } else {
        Row(open.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            HistoryCover(entity.dramaCover, Modifier.size(60.dp, 80.dp))
            Column(Modifier.padding(start = 12.dp)) {
                HistoryTexts(entity)
            }
        }
    }
}

@Composable
private fun HistoryCover(url: String, modifier: Modifier) {
    // factory makes the ImageView once, and update loads url into it with Glide's center crop; the
    // dark background fills the box until the image arrives.
    AndroidView(
        factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
        update = { view ->
            Glide.with(view).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(view)
        },
        modifier = modifier.background(Color(0xFF3A3A3A)),
    )
}

@Composable
private fun HistoryTexts(entity: HistoryEntity) {
    Text(
        text = entity.dramaTitle,
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.padding(top = 4.dp),
    )
    // The episode line fills the history_episode string with the chapter index and the chapter
    // count.
    Text(
        text = stringResource(R.string.history_episode, entity.chapterIndex, entity.chapters),
        color = Color(0xFF9E9E9E),
        fontSize = 12.sp,
    )
}

/** Opens the drama on the detail page at the episode and position it was left at. */
fun openHistoryDrama(activity: Activity, entity: HistoryEntity) {
    // progress and preview_end_time come from the saved row, so the detail page gets the point
    // where playback was left.
    val item = DetailItemForPlay(
        drama_id = entity.dramaId,
        drama_title = entity.dramaTitle,
        drama_cover = entity.dramaCover,
        chapter_id = entity.chapterId,
        chapter_name = entity.chapterName,
        chapters = entity.chapters,
        chapter_index = entity.chapterIndex,
        chapter_desc = entity.chapterDesc,
        preview_end_time = entity.previewEndTime,
        progress = entity.progress,
    )
    RateDialog.show("history", null)
    DramaDetailActivity.openDetailPage(activity, item, "history")
}
