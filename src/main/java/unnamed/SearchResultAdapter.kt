/*
 * Backs the search screen's RecyclerView with a list of SearchBean rows, and each row's headType
 * doubles as its view type. updateData replaces the rows, stores the keyword and mode, counts the
 * header rows and rebinds everything. onCreateViewHolder inflates one binding per type, and
 * onBindViewHolder fills it by switching on the binding class. Trending and recommend rows follow
 * the same steps: sort the bean's tags, build measured labels with createTagLabel, then add as
 * many as fit once the tag row has its width. highlightKeyword turns matches of the keyword into
 * colored HTML for titles and descriptions.
 */
package unnamed

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.ui.search.SearchActivity
import com.shorts.wave.drama.ui.search.bean.SearchBean
import com.tencent.mmkv.MMKV
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchResultAdapter(
    @JvmField val activity: SearchActivity,
    lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Coroutines for recommend rows and the initial loadList run in this lifecycle-bound scope, so
     * they stop with that lifecycle.
     */
    val scope = lifecycleScope
    /**
     * Read at bind time for title and description highlighting and for tag label colors, so it
     * must be set before notifyDataSetChanged, as updateData does.
     */
    @JvmField var keyword: String = ""
    /**
     * TRENDING turns on the rank badges and the hot count in trending rows; any other value,
     * including null, hides both.
     */
    @JvmField var mode: SearchMode? = SearchMode.TRENDING
    val items = ArrayList<SearchBean>()
    /**
     * Number of rows with headType 1 to 4. The rank of a trending row is its position minus this
     * count, which assumes the header rows come before the trending rows.
     */
    var headerCount = 0
    @JvmField val pageItems = ArrayList<String>()
    var columnCount: Int

    /**
     * Runs loadList as soon as the adapter is built; columnCount is assigned afterwards in the
     * same block.
     */
    init {
        scope.launch { loadList(this@SearchResultAdapter) }
        columnCount = 2
    }

    @JvmField var pendingRequest: SearchTagClickAction? = null

    @JvmField var loadRequest: SearchTagClickAction? = null

    /**
     * Returns the inflated label and the horizontal space it needs: the measured text width plus
     * 20 dp, at least 40 dp, plus an 8 dp gap. If dpToPx(n) gives 2n, a 30 px text needs max(70,
     * 80) = 80 px, and the call returns 96 px.
     */
    fun createTagLabel(text: String): Pair<View, Float> {
        val tv = LayoutInflater.from(activity)
            .inflate(R.layout.sub_tag_label_layout, null, false)
        val binding: SubTagLabelLayoutBinding = SubTagLabelLayoutBinding.bind(tv)
        binding.tagLabel.setTextColor(
            if (keyword.contains(text, ignoreCase = true)) {
                Color.parseColor("#FF43A9")
            } else {
                Color.parseColor("#80FEFEFE")
            }
        )
        binding.tagLabel.text = text
        binding.tagLabel.setOnClickListener(ClickHandler(7, this, binding))
        val paint: Paint = binding.tagLabel.paint
        val textWidth = paint.measureText(text)
        val width = max(AppLaunchUtils.dpToPx(20) + textWidth, AppLaunchUtils.dpToPx(40))
        return Pair(tv, AppLaunchUtils.dpToPx(8) + width)
    }

    @JvmField var eyeAnimator: ObjectAnimator? = null

    /**
     * Replaces the rows in place. A null beans list throws at the !! before any rebind, after
     * items has already been cleared. For the headTypes [1, 2, 6, 6], headerCount becomes 2, so
     * the first trending row (position 2) gets rank 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(beans: List<SearchBean>?, mode: SearchMode?, keyWord: String) {
        this.keyword = keyWord
        this.mode = mode
        items.clear()
        items.addAll(beans!!)
        items.filter {
            it.headType == 1
                    || it.headType == 4
                    || it.headType == 2
                    || it.headType == 3
        }.let {
            headerCount = it.size
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The viewType is the row's headType (see getItemViewType). Types 1 to 5 return from inside
     * their apply block, and any other value falls through to a trending row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> HeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                return DramaViewHolder(root)
            }

            2 -> TitleHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                return DramaViewHolder(root)
            }

            3 -> HistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                return DramaViewHolder(root)
            }

            4 -> {
                RecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    return DramaViewHolder(root)
                }
            }

            5 ->
                RecommendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    return DramaViewHolder(root)
                }

            else -> {}
        }
        TrendingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            return DramaViewHolder(root)
        }
    }

    /**
     * The binding class decides what is filled. Header and title-header bindings match no branch,
     * so they are shown as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DramaViewHolder

        val item = items[position]

        when (holder.binding) {

            is TrendingItemBinding -> {
                if (mode == SearchMode.TRENDING) {
                    // Relative rank 0 to 5 shows badges rank_1 to rank_6, and anything else hides
                    // the badge. For example, with headerCount 2, position 4 gives 2, which shows
                    // rank_3.
                    when (position - headerCount) {
                        0 -> {
                            holder.binding.rankImage.visibility = View.VISIBLE
                            holder.binding.rankImage.setImageResource(R.drawable.rank_1)
                        }

                        1 -> {
                            holder.binding.rankImage.visibility = View.VISIBLE
                            holder.binding.rankImage.setImageResource(R.drawable.rank_2)
                        }

                        2 -> {
                            holder.binding.rankImage.visibility = View.VISIBLE
                            holder.binding.rankImage.setImageResource(R.drawable.rank_3)
                        }

                        3 -> {
                            holder.binding.rankImage.visibility = View.VISIBLE
                            holder.binding.rankImage.setImageResource(R.drawable.rank_4)
                        }

                        4 -> {
                            holder.binding.rankImage.visibility = View.VISIBLE
                            holder.binding.rankImage.setImageResource(R.drawable.rank_5)
                        }

                        5 -> {
                            holder.binding.rankImage.visibility = View.VISIBLE
                            holder.binding.rankImage.setImageResource(R.drawable.rank_6)
                        }

                        else -> holder.binding.rankImage.visibility = View.GONE
                    }
                    holder.binding.hotLayout.visibility = View.VISIBLE
                } else {
                    holder.binding.rankImage.visibility = View.GONE
                    holder.binding.hotLayout.visibility = View.GONE
                }
                item.apply {
                    val cover = cover
                    // DiskCacheStrategy.ALL keeps both the source image and the transformed image
                    // on disk, so rebinding the same cover is served from cache.
                    Glide.with(holder.binding.root.context).load(cover)
                        .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.coverImage)
                    holder.binding.titleText.text = highlightKeyword(title, keyword)
                    if (subTags.isNotEmpty()) {
                        holder.binding.tagsLayout.visibility = View.VISIBLE
                        // Sorts the bean's own list in place; tags containing the keyword go first,
                        // so they are the last to be cut.
                        subTags.sortWith(SortComparator(this@SearchResultAdapter, 0))
                        // The labels are built at once, but their placement waits for doOnLayout
                        // because it needs the row's width. If the row is already laid out and no
                        // new layout is pending, the block runs straight away.
                        subTags.map { createTagLabel(it.title) }.also {
                            holder.binding.tagsLayout.doOnLayout { _ ->
                                if (Build.VERSION.SDK_INT >= 29) {
                                    // suppressLayout (API 29+) holds back the layout requests made
                                    // by removeAllViews and each addView until it is turned off
                                    // again below.
                                    holder.binding.tagsLayout.suppressLayout(true)
                                }
                                holder.binding.tagsLayout.removeAllViews()
                                // Adds labels in order while they still fit into the row.
                                var availableWidth = holder.binding.tagsLayout.measuredWidth.toFloat()
                                // The loop stops at the first label that does not fit, even if a
                                // later, shorter one would. Example: with 300 px free and labels
                                // of 96, 120 and 100, the first two are added (84 left) and the
                                // loop stops at 100.
                                for (pair in it) {
                                    if (pair.second > availableWidth) {
                                        break
                                    }
                                    holder.binding.tagsLayout.addView(pair.first)
                                    availableWidth -= pair.second
                                }
                                if (Build.VERSION.SDK_INT >= 29) {
                                    holder.binding.tagsLayout.suppressLayout(false)
                                }
                            }
                        }
                    } else {
                        holder.binding.tagsLayout.visibility = View.GONE
                    }
                    // The description is highlighted only when there is a keyword; otherwise it is
                    // shown as plain text.
                    if (TextUtils.isEmpty(keyword)) {
                        holder.binding.descriptionText.text = description
                    } else {
                        holder.binding.descriptionText.text = highlightKeyword(description, keyword)
                    }
                    // The adapter position is captured when the row is bound, and the last
                    // argument is 0 here and 1 for recommend items.
                    holder.binding.root.setOnClickListener(
                        SearchItemClickListener(item, this@SearchResultAdapter, position, 0)
                    )
                    if (mode == SearchMode.TRENDING) {
                        holder.binding.hotLayout.visibility = View.VISIBLE
                        holder.binding.hotText.text = AppLaunchUtils.formatCompactCount(hotDegree)
                    } else {
                        holder.binding.hotLayout.visibility = View.GONE
                    }
                }
            }

            is RecommendBinding -> {
                // When the key was never stored, the default true makes the eye container visible.
                val isShow = MMKV.defaultMMKV().getBoolean("sp_trending_eye_key", true)
                if (isShow) {
                    holder.binding.eyeContainer.visibility = View.VISIBLE
                    holder.binding.eyeIcon.setImageResource(R.drawable.eye_open_ic)
                } else {
                    holder.binding.eyeContainer.visibility = View.GONE
                    holder.binding.eyeIcon.setImageResource(R.drawable.eye_close_ic)
                }
                // Bound through a coroutine in the adapter's scope, so the work is cancelled along
                // with that lifecycle.
                scope.launch(block = DetailBindingCoroutine(holder, null, this) as suspend CoroutineScope.() -> Unit)
            }

            is HistoryItemBinding -> {
                val isShow = MMKV.defaultMMKV().getBoolean("sp_history_eye_key", true)
                if (isShow) {
                    holder.binding.eyeContainer.visibility = View.VISIBLE
                    holder.binding.eyeIcon.setImageResource(R.drawable.eye_open_ic)
                } else {
                    holder.binding.eyeContainer.visibility = View.GONE
                    holder.binding.eyeIcon.setImageResource(R.drawable.eye_close_ic)
                }
                holder.binding.eyeIcon.setOnClickListener(HistoryEyeClickListener(holder, 0))
                // Unlike the recommend branch, this coroutine runs in the activity's scope on the
                // Default dispatcher.
                activity.lifecycleScope.launch(
                    Dispatchers.Default,
                    block = HistoryEyeCoroutine(holder, this)
                )
                holder.binding.clearButton.setOnClickListener(HistoryClearClickListener(this, 0))
            }

            is RecommendItemBinding -> {
                item.apply {
                    val cover = cover
                    Glide.with(holder.binding.root.context).load(cover)
                        .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.coverImage)
                    holder.binding.titleText.text = highlightKeyword(title, keyword)
                    if (subTags.isNotEmpty()) {
                        holder.binding.tagsLayout.visibility = View.VISIBLE
                        // The same in-place tag sort as the trending branch, with comparator
                        // argument 1 instead of 0.
                        subTags.sortWith(SortComparator(this@SearchResultAdapter, 1))
                        subTags.map { createTagLabel(it.title) }.also {
                            holder.binding.tagsLayout.doOnLayout { _ ->
                                if (Build.VERSION.SDK_INT >= 29) {
                                    holder.binding.tagsLayout.suppressLayout(true)
                                }
                                holder.binding.tagsLayout.removeAllViews()
                                // Adds labels in order while they still fit into the row.
                                var availableWidth =
                                    holder.binding.tagsLayout.width.toFloat()
                                for (pair in it) {
                                    if (pair.second > availableWidth) {
                                        break
                                    }
                                    holder.binding.tagsLayout.addView(pair.first)
                                    availableWidth -= pair.second
                                }
                                if (Build.VERSION.SDK_INT >= 29) {
                                    holder.binding.tagsLayout.suppressLayout(false)
                                }
                            }
                        }
                    } else {
                        holder.binding.tagsLayout.visibility = View.GONE
                    }
                    // No hot count or rank is shown for recommend items, whatever the mode is.
                    holder.binding.root.setOnClickListener(
                        SearchItemClickListener(
                            item,
                            this@SearchResultAdapter,
                            position,
                            1
                        )
                    )
                }
            }
        }
    }

    /**
     * headType is returned unchanged, so the numbering in onCreateViewHolder and the header count
     * in updateData must use the same codes.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].headType
    }

    companion object {
        /**
         * Maps contentAttr 0, 2, 4 and 5 to fixed names, and any other code gives an empty string.
         */
        fun contentAttrName(bean: SearchBean): String =
            when (bean.contentAttr) {
                0 -> "result"
                2 -> "noDateResult"
                4 -> "trending"
                5 -> "suggest"
                else -> ""
            }

        /**
         * Pattern.quote makes the keyword match literally, and CASE_INSENSITIVE keeps each match's
         * original casing inside the font tag. Example: the text "Love love" with the keyword
         * "LOVE" gives two colored spans, "Love" and "love".
         */
        fun highlightKeyword(text: String, keyword: String): Spanned {
            val pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(text)
            val result = StringBuffer()
            while (matcher.find()) {
                val matchedText = matcher.group()
                // quoteReplacement stops "$" or "\" in the matched text from being read as group
                // references by appendReplacement.
                matcher.appendReplacement(
                    result,
                    Matcher.quoteReplacement("<font color='#FF4394'>$matchedText</font>")
                )
            }
            // Copies the text after the last match; with no match, the whole text is copied
            // unchanged before the HTML is parsed.
            matcher.appendTail(result)
            return HtmlCompat.fromHtml(result.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}
