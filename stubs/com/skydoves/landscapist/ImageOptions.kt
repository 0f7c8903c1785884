/* Stand-in for Landscapist's ImageOptions (com.skydoves.landscapist, not served): how an image is drawn, with the members the app's plugin helpers read. */
package com.skydoves.landscapist

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

class ImageOptions(
    val alignment: Alignment = Alignment.Center,
    val contentDescription: String? = null,
    val contentScale: ContentScale = ContentScale.Crop,
    val colorFilter: ColorFilter? = null,
    val alpha: Float = 1f,
)

/** Draws a painter with the image options' placement. */
@Composable
fun PainterImage(
    painter: Painter,
    modifier: Modifier,
    alignment: Alignment,
    contentScale: ContentScale,
    contentDescription: String?,
    alpha: Float,
    colorFilter: ColorFilter?,
) {
    Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)
}
