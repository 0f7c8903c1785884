/* Stand-in for Landscapist's PlaceholderPlugin (com.skydoves.landscapist.placeholder, not served): a placeholder drawn when a load fails. */
package com.skydoves.landscapist.placeholder

import androidx.compose.ui.graphics.painter.Painter
import com.skydoves.landscapist.plugins.ImagePlugin

sealed class PlaceholderPlugin : ImagePlugin {
    class Failure(val painter: Painter?) : PlaceholderPlugin()
}
