/*
 * Draws a white bar that grows from the centre outward while it fades, repeating every 800 ms for
 * as long as the view is both shown and attached. The animator writes fraction and invalidates,
 * onDraw turns fraction into a width and an alpha, and the visibility and attach callbacks start
 * or cancel the animator through updateAnimation.
 */
package com.zenvovia.happy.look.ui.media3play

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The thin buffering bar of the video player: while it is shown, a bright segment grows from its
 * middle to both ends and starts again.
 */
class VideoLoadingBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var fraction = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 800L
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            fraction = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimation()
    }

    /**
     * Cancelling before detaching stops the infinitely repeating animator from invalidating a view
     * that is no longer in a window.
     */
    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Called on every visibility and attach change; the isStarted check keeps such a change from
     * restarting a running cycle at zero.
     */
    private fun updateAnimation() {
        if (isShown && isAttachedToWindow) {
            if (!animator.isStarted) animator.start()
        } else {
            animator.cancel()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With a width of 400 and a fraction of 0.5, half is 100, so the rectangle spans 100 to
        // 300 and its alpha is 127.
        val half = width * fraction / 2f
        // The segment fades as it widens.
        paint.alpha = (255 * (1f - fraction)).toInt()
        canvas.drawRect(width / 2f - half, 0f, width / 2f + half, height.toFloat(), paint)
    }
}
