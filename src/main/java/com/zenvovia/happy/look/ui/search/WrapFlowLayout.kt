/*
 * Flows its children into rows. onMeasure and onLayout use the same wrapping rule: a child starts
 * a new row when it and the gap before it would pass the inner width, so each child is placed on
 * the row it was measured on. onMeasure adds up row heights only as far as maxLines, and onLayout
 * gives any later children zero bounds.
 */
package com.zenvovia.happy.look.ui.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out left to right (right to left in RTL), wrapping to a new line when a child
 * does not fit; children on lines past maxLines are not shown.
 */
class WrapFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * The gap in pixels between children and between rows, for example 6dp is 18px at density 3.
     */
    private val spacing = (6 * context.resources.displayMetrics.density).toInt()
    private var maxLines = Int.MAX_VALUE

    fun setMaxLines(lines: Int) {
        maxLines = lines
        // The line count changes which children fit, so measuring and layout must run again.
        requestLayout()
    }

    /** Replaces the children with views. */
    fun setViews(views: List<View>) {
        removeAllViews()
        views.forEach { addView(it) }
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // An UNSPECIFIED width never wraps, so all children stay on one row.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var lines = 1
        var lineWidth = 0
        var lineHeight = 0
        var usedWidth = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            // A row wraps only when it already holds a child, so a child wider than the row gets a
            // row to itself. With maxWidth 100 and spacing 6, children of 50 and 50 give
            // 50+6+50=106, so the second child starts row 2.
            if (lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                height += lineHeight + spacing
                lines++
                lineWidth = 0
                lineHeight = 0
            }
            // Counting stops at the first child on a row past maxLines, so it and later children
            // add no width.
            if (lines > maxLines) {
                lines = maxLines
                break
            }
            lineWidth += (if (lineWidth > 0) spacing else 0) + w
            lineHeight = maxOf(lineHeight, child.measuredHeight)
            usedWidth = maxOf(usedWidth, lineWidth)
        }
        // Adds the last row, which the loop never closes.
        height += lineHeight
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        val maxWidth = r - l - paddingLeft - paddingRight
        var line = 1
        var x = 0
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val w = child.measuredWidth
            val h = child.measuredHeight
            if (x > 0 && x + w > maxWidth) {
                line++
                x = 0
                y += lineHeight + spacing
                lineHeight = 0
            }
            if (line > maxLines) {
                // Children past the last allowed line get no room.
                child.layout(0, 0, 0, 0)
                continue
            }
            // In RTL, x is counted from the right inner edge, so the first child sits at the
            // right.
            val left = if (rtl) r - l - paddingRight - x - w else paddingLeft + x
            child.layout(left, y, left + w, y + h)
            // x carries the gap after each child, so x + w here equals lineWidth + spacing + w in
            // onMeasure.
            x += w + spacing
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
