/* Stand-in for Landscapist's ImagePlugin (com.skydoves.landscapist.plugins, not served): the plugin kinds the app's plugin helpers look for. */
package com.skydoves.landscapist.plugins

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import com.skydoves.landscapist.ImageOptions

interface ImagePlugin {
    /** A plugin that draws while the image loads. */
    interface LoadingStatePlugin : ImagePlugin {
        @Composable
        fun compose(modifier: Modifier, imageOptions: ImageOptions, executor: ComposableLambda): ImagePlugin
    }
}
