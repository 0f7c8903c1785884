package com.zenvovia.happy.look.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text drawn with a dark outline around its fill, so it stays readable over pictures. */
class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        // A tight dark shadow on every side reads as an outline.
        setShadowLayer(2f * resources.displayMetrics.density, 0f, 0f, Color.BLACK)
    }
}
