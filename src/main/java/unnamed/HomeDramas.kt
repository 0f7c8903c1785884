package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem

/** The drama's episode to preview, as the preview player takes it. */
fun DramaInfoItem.toPlayMediaItem(): PlayMediaItem = PlayMediaItem(
    drama_id = drama_id,
    drama_title = drama_title,
    drama_cover = drama_cover,
    first_frame = first_frame,
    chapter_id = chapter_id,
    chapter_name = chapter_name,
    chapters = chapters,
    chapter_index = chapter_index,
    play_url = play_url,
    sublist = sublist,
    drama_intid = drama_intid,
    sub_tags = sub_tags,
    description = description,
    chapter_desc = chapter_desc,
)

/** Loads the drama's cover (its first frame when it has one) into view. */
fun ImageView.loadCover(item: DramaInfoItem) {
    val url = item.first_frame.ifEmpty { item.drama_cover }
    Glide.with(this).load(url).placeholder(R.drawable.home_cover_placeholder).centerCrop().into(this)
}
