package unnamed

import kotlinx.coroutines.delay

suspend fun cleanupCache(controller: PlayerController) {
    // 如果之前有视频，清理缓存
    delay(500)
    // Emitted after the 500 ms delay and before the cache entry is removed.
    PlayerController.playerEvents.emit(2004)
    val mediaItem = controller.mediaItem
    if (mediaItem != null) {
        // The entry is stored under the item's media URL (the media host plus play_url).
        val resourceKey = MediaCache.mediaUrl(mediaItem.play_url)
        MediaCache.cache.removeResource(resourceKey)
    }
    // Cleared even when there was no media item.
    controller.mediaItem = null
}
