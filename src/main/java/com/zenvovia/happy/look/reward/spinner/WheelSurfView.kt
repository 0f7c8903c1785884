package com.zenvovia.happy.look.reward.spinner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.zenvovia.happy.look.reward.PrizeConfig
import kotlin.random.Random

/**
 * The lucky wheel: one slice per prize, the pointer at the top. startPlay() asks the listener
 * whether a spin may start, picks a slice at random, turns the wheel five times and more until
 * that slice stops under the pointer, then reports its index.
 */
class WheelSurfView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    interface RotateListener {
        /** Asked before each spin; false leaves the wheel still. */
        fun rotateBefore(view: WheelSurfView): Boolean

        /** The wheel stopped with slice index under the pointer. */
        fun rotateEnd(index: Int)
    }

    var prizes: List<PrizeConfig> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    /** The text drawn on a slice. */
    var labelOf: (PrizeConfig) -> String = { it.value.toString() }
    var rotateListener: RotateListener? = null
    var random: Random = Random.Default

    var isRotating = false
        private set

    /** The slice of the last spin, -1 before the first. */
    var lastIndex = -1
        private set

    private var angle = 0f
    private val slicePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 13f * resources.displayMetrics.scaledDensity
    }
    private val bounds = RectF()
    private val pointer = Path()

    fun startPlay() {
        if (isRotating || prizes.isEmpty()) return
        if (rotateListener?.rotateBefore(this) == false) return
        val index = random.nextInt(prizes.size)
        val sweep = 360f / prizes.size
        // Slice i is drawn from i * sweep after the top, turned by angle; it stops centred under
        // the pointer when angle + i * sweep + sweep / 2 is a whole number of turns.
        val rest = ((-(index * sweep + sweep / 2) - angle) % 360f + 360f) % 360f
        val end = angle + 5 * 360f + rest
        isRotating = true
        lastIndex = index
        val animator = ValueAnimator.ofFloat(angle, end)
        animator.duration = SPIN_MILLIS
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            angle = it.animatedValue as Float
            invalidate()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                angle = end % 360f
                isRotating = false
                rotateListener?.rotateEnd(index)
            }
        })
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = prizes.size
        if (count == 0) return
        val size = minOf(width, height).toFloat()
        val cx = width / 2f
        val cy = height / 2f
        val radius = size / 2f * 0.92f
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius)
        val sweep = 360f / count
        for (i in 0 until count) {
            slicePaint.color = SLICE_COLORS[i % SLICE_COLORS.size]
            val start = -90f + angle + i * sweep
            canvas.drawArc(bounds, start, sweep, true, slicePaint)
            canvas.save()
            canvas.rotate(start + sweep / 2 + 90f, cx, cy)
            canvas.drawText(labelOf(prizes[i]), cx, cy - radius * 0.68f, textPaint)
            canvas.restore()
        }
        slicePaint.color = Color.WHITE
        pointer.reset()
        pointer.moveTo(cx - radius * 0.08f, cy - radius - 2f)
        pointer.lineTo(cx + radius * 0.08f, cy - radius - 2f)
        pointer.lineTo(cx, cy - radius * 0.82f)
        pointer.close()
        canvas.drawPath(pointer, slicePaint)
    }

    companion object {
        const val SPIN_MILLIS = 4000L
        private val SLICE_COLORS = intArrayOf(0xFFFF43A9.toInt(), 0xFF6A4BD8.toInt())
    }
}
