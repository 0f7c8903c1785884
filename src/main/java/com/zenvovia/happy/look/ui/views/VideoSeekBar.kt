package com.zenvovia.happy.look.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import unnamed.SeekListener

/**
 * The progress bar under a playing video. It follows the playback position it is given, except
 * while the user drags it; realProgressTime is the time (ms) the thumb points at.
 */
class VideoSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    var seekListener: SeekListener? = null

    private var durationMs = 0L
    private var tracking = false

    /** The time in ms at the thumb's place, read when the user lets go of it. */
    val realProgressTime: Int
        get() = if (max <= 0) 0 else (durationMs * progress / max).toInt()

    init {
        max = 1000
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) seekListener?.onProgress(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                tracking = true
                seekListener?.onPlaybackStopped()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                tracking = false
                seekListener?.onSeekRequested()
            }
        })
    }

    /** Shows positionMs of durationMs; ignored while the user holds the thumb. */
    fun setProgressTime(positionMs: Long, durationMs: Long) {
        if (tracking) return
        this.durationMs = durationMs
        progress = if (durationMs <= 0) 0 else (positionMs * max / durationMs).toInt()
    }
}
