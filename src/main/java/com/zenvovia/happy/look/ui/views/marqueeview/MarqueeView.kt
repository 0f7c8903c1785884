package com.zenvovia.happy.look.ui.views.marqueeview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewFlipper

/**
 * One line of text that changes to the next entry of its list every few seconds (the search
 * bar's suggested keywords). A tap reports the entry showing at that moment.
 */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, textView: TextView)
    }

    private var onItemClickListener: OnItemClickListener? = null

    /** The entries shown, as text. */
    val messages = ArrayList<String>()

    private val textColor: Int = 0xFF8E8E93.toInt()

    init {
        flipInterval = INTERVAL_MS
        inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in).apply { duration = ANIM_MS }
        outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out).apply { duration = ANIM_MS }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    /**
     * Shows list (its entries as text; null or empty shows nothing) from its first entry and,
     * with more than one entry, flips through them.
     */
    fun startWithList(list: List<*>?) {
        stopFlipping()
        removeAllViews()
        clearAnimation()
        messages.clear()
        list?.forEach { if (it != null) messages.add(it.toString()) }
        messages.forEachIndexed { index, text ->
            val item = TextView(context).apply {
                this.text = text
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER_VERTICAL
                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setOnClickListener { onItemClickListener?.onItemClick(index, this) }
            }
            addView(item, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        if (messages.size > 1) {
            startFlipping()
        }
    }

    private companion object {
        const val INTERVAL_MS = 3000
        const val ANIM_MS = 300L
    }
}
