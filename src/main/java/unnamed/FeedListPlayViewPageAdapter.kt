/*
 * Shows a list of drama entries as RecyclerView pages, one ShortsItemBinding per item. Each page
 * gets a cover or first-frame image, a chapter count, and one of two blocks: a plain
 * cover-and-title block, or a labelled block with an icon-prefixed title and a one-line row of
 * tags. onCreateViewHolder inflates the binding and stores it on the holder, and onBindViewHolder
 * reads it back and picks the block from an experiment variant. Callers fill the items list and
 * must also notify the adapter, since nothing here does.
 */
package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import java.util.Locale

class FeedListPlayViewPageAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val logTag = "FeedListPlayViewPageAdapter"
    /**
     * Backing data, read by position in onBindViewHolder; getItemCount reports its size directly.
     */
    val items = ArrayList<DramaInfoItem>()

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FeedListViewHolder
        AppLog2.log(logTag, "onBindViewHolder()  position = $position")

        val item = items[position]
        // Uses the first frame when present, else the cover; TextUtils.isEmpty treats null and
        // empty alike, so a null first_frame also falls back.
        var url = if (TextUtils.isEmpty(item.first_frame)) {
            item.drama_cover
        } else {
            item.first_frame
        }
        val binding = holder.binding

        // The first-frame image is loaded only if some URL was found and the holder has a binding.
        if (!TextUtils.isEmpty(url) && binding != null) {
            Glide.with(context).load(url).centerCrop().apply(GlideRequestOptions.DEFAULT_OPTIONS)
                .into(binding.firstFrameImage)
        }


        binding?.run {
            val dramaInfoData = item
            chapterCount.text = dramaInfoData.chapters.toString()
            // Visibilities and padding are set again on every bind because holders are reused for
            // other positions.
            collapsedPanel.visibility = View.GONE
            firstFrameImage.visibility = View.VISIBLE
            primaryPanel.visibility = View.VISIBLE
            secondaryPanel.visibility = View.GONE
            val padding66Start = DensityUtils.dpToPx(66f, context)
            val padding66End = DensityUtils.dpToPx(66f, context)
            contentLayout.setPadding(padding66Start, 0, padding66End, 0)

            // Only the variant "Label_yes" shows the labelled block; any other value shows the
            // plain cover block.
            if (ExperimentConfig.getVariant(ShortsExperimentKeys.Shorts_Exp_0523)
                    .equals("Label_yes")
            ) {
                try {
                    // Picks the first label whose type has an icon, e.g. types [other, play_new,
                    // play_hot_v2] give the new icon; a null list or no match gives null.
                    val labelMark =
                        dramaInfoData.label?.firstNotNullOfOrNull {
                            when (it.type) {
                                "play_hot_v2" -> {
                                    R.drawable.ic_shorts_label_hot
                                }

                                "play_new" -> {
                                    R.drawable.ic_shorts_label_new
                                }

                                else -> {
                                    null
                                }
                            }
                        }
                    val hotText = getHotInfoTitle(dramaInfoData.hot_info)
                    // Two spaces are prepended so the icon span can replace the first one, leaving
                    // the second as a gap: "Title" becomes "  Title" with the icon over index 0.
                    val title = if (labelMark == null) {
                        dramaInfoData.drama_title
                    } else {
                        "  " + dramaInfoData.drama_title
                    }
                    val builder = SpannableStringBuilder(title).apply {
                        if (labelMark != null) {
                            val drawable = ResourcesCompat.getDrawable(
                                context.resources,
                                labelMark,
                                context.theme
                            )
                            // ImageSpan draws with the drawable's bounds, so they are set to its
                            // intrinsic size first.
                            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                            drawable?.let {
                                ImageSpan(it).apply {
                                    // setSpan resolves to the enclosing builder, since ImageSpan
                                    // has no such method; this is the span itself.
                                    setSpan(this, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                }
                            }
                        }

                    }
                    val nowDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                    val subTagList = ArrayList<View>()
                    val isRtl: Boolean = nowDirection == View.LAYOUT_DIRECTION_RTL
                    dramaInfoData.sub_tags.forEach {
                        val subTagView = LayoutInflater.from(context)
                            .inflate(R.layout.shorts_sub_tag_label_layout, null, false)
                        ShortsSubTagLabelLayoutBinding.bind(subTagView).label.text = it.title
                        subTagList.add(subTagView)
                    }
                    // The hot text becomes a tag only when no icon was shown; it goes last in RTL
                    // locales and first otherwise.
                    if (labelMark == null) {
                        if (isRtl) {
                            hotText?.let { subTagList.add(createTagLabelView(it)) }
                        } else {
                            hotText?.let { subTagList.add(0, createTagLabelView(it)) }
                        }
                    }
                    this.subTagFlow.setMaxLines(1)
                    this.subTagFlow.setViews(subTagList)
                    this.labelTitle.text = builder
                } catch (e: Exception) {
                    // A failure while building the label row leaves the rest of the item intact
                }
                labelInfoLayout.visibility = View.VISIBLE
                coverInfoLayout.visibility = View.GONE


                // The labelled block always shows drama_cover, not the first frame.
                Glide.with(context).load(item.drama_cover).centerCrop()
                    .apply(GlideRequestOptions.DEFAULT_OPTIONS).into(labelCover)

                (labelInfoLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The changed params are set back on the view so the new 66dp margins take
                    // effect.
                    leftMargin = DensityUtils.dpToPx(66f, context)
                    rightMargin = DensityUtils.dpToPx(66f, context)
                    labelInfoLayout.layoutParams = this
                }
            } else {
                coverInfoLayout.visibility = View.VISIBLE
                labelInfoLayout.visibility = View.GONE

                Glide.with(context).load(item.drama_cover).centerCrop()
                    .apply(GlideRequestOptions.DEFAULT_OPTIONS).into(coverImage)
                titleText.text = item.drama_title


                (coverInfoLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    leftMargin = DensityUtils.dpToPx(66f, context)
                    rightMargin = DensityUtils.dpToPx(66f, context)
                    coverInfoLayout.layoutParams = this
                }
            }
        }
    }

    /**
     * Inflated without a parent, so the caller decides where it goes; used here for the hot text
     * tag.
     */
    fun createTagLabelView(text: String): View {
        val view = LayoutInflater.from(context).inflate(R.layout.shorts_tag_label_layout, null, false)
        ShortsTagLabelLayoutBinding.bind(view).labelText.setText(text)
        return view
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        AppLog2.log(
            logTag,
            "onCreateViewHolder() called with: parent = $parent, viewType = $viewType"
        )
        // The viewType is ignored, so every row uses the same layout; the binding kept on the
        // holder is what onBindViewHolder later reads.
        val binding = ShortsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeedListViewHolder(binding.root).run {
            this.binding = binding
            this
        }
    }

}
