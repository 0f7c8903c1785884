package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntSize
import com.bumptech.glide.RequestBuilder

/**
 * Content shown for a measured container size: wraps the image model and the
 * loaded request builder and hands them to the image composable.
 */
fun glideImageContent(
    imageModelProvider: () -> Any?,
    imageConfig: ImageConfig,
    requestBuilderFactory: @Composable () -> RequestBuilder<*>,
): @Composable (IntSize) -> Unit = { containerSize ->
    val imageModel = imageModelProvider()

    val rb = ValueHolder(imageModel)

    @Suppress("UNCHECKED_CAST")
    val ref2 = (requestBuilderFactory().load(imageModelProvider())) as RequestBuilder<Any>
    val request =
        ValueHolder(ref2)

    ImageContent(containerSize, rb, imageConfig, request)
}
