package com.zenvovia.happy.look.ui.media3play.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import unnamed.DramaInfoListener
import unnamed.PlaybackPosition

/**
 * The detail player's seek bar. It follows the playing episode; while the user drags it the drama
 * info is hidden, and on release the listener seeks to [realProgressTime] and shows it again.
 */
class DetailSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    /** The playing episode's duration in milliseconds (0 while unknown). */
    var duration: Long = 0L
        private set

    var dramaInfoListener: DramaInfoListener? = null

    private var tracking = false

    /** The time in milliseconds the thumb stands for. */
    val realProgressTime: Int
        get() = if (max <= 0) 0 else (duration * progress / max).toInt()

    init {
        max = STEPS
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                tracking = true
                dramaInfoListener?.hideDramaInfo()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                tracking = false
                dramaInfoListener?.showDramaInfoAfterSeek()
            }
        })
    }

    /** Moves the bar to the player's position, unless the user is dragging it. */
    fun update(position: PlaybackPosition) {
        if (tracking) return
        duration = if (position.duration > 0) position.duration else 0L
        if (duration == 0L) {
            progress = 0
            secondaryProgress = 0
            return
        }
        progress = (position.position * STEPS / duration).toInt()
        secondaryProgress = (position.bufferedPosition * STEPS / duration).toInt()
    }

    private companion object {
        const val STEPS = 1000
    }
}
