package unnamed

import kotlinx.coroutines.delay

suspend fun cleanupCache(controller: PlayerController) {
    // 如果之前有视频，清理缓存
    delay(500)
    // Emitted after the 500 ms delay and before the cache entry is removed.
    PlayerController.events.emit(2004)
    val mediaItem = controller.mediaItem
    if (mediaItem != null) {
        // Removal only affects an entry stored under exactly this prefix plus play_url.
        val resourceKey = "https://api.video.example/" + mediaItem.play_url
        MediaCache.cache.removeResource(resourceKey)
    }
    // Cleared even when there was no media item.
    controller.mediaItem = null
}
