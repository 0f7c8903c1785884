package unnamed

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.detail.bean.DramaChapterInfo

/** Chapter infos DramaPreloader keeps: the dramas played last, at most this many. */
private const val PRELOADED_DRAMAS = 20

/**
 * Loads the chapter info of the episode [dramaId]'s history row points at, so reopening the drama
 * from the history (screen, widget, "continue watching") starts without waiting for the server.
 * The info lands in DramaPreloader.dramaMap (drama id to DramaChapterInfo, oldest dropped first);
 * pendingDramaIds keeps one load per drama at a time.
 */
@Suppress("UNCHECKED_CAST")
suspend fun preloadDramaInfo(dramaId: String) {
    synchronized(DramaPreloader.pendingDramaIds) {
        if (DramaPreloader.pendingDramaIds.contains(dramaId)) return
        DramaPreloader.pendingDramaIds.add(dramaId)
    }
    try {
        val app = DramaApplication.getApp()
        val history = AppDatabase.getInstance(app).dramaDao().queryAll().firstOrNull { it.dramaId == dramaId } ?: return
        val resp = EntryPointResolver.get(app, ApiService::class.java).netService()
            .getChapterInfo(dramaId, history.chapterId, 1)
        val info = resp.data?.takeIf { resp.code == 0 } ?: return
        synchronized(DramaPreloader) {
            val map = (DramaPreloader.dramaMap ?: LinkedHashMap<String, DramaChapterInfo>())
                as LinkedHashMap<String, DramaChapterInfo>
            map.remove(dramaId)
            map[dramaId] = info
            while (map.size > PRELOADED_DRAMAS) map.remove(map.keys.first())
            DramaPreloader.dramaMap = map
        }
    } catch (e: Exception) {
        AppLog2.log("DramaPreloader", "preloadDramaInfo $dramaId failed: " + e.message)
    } finally {
        synchronized(DramaPreloader.pendingDramaIds) { DramaPreloader.pendingDramaIds.remove(dramaId) }
    }
}

/** The chapter info preloaded for [dramaId], if any. */
fun preloadedChapterInfo(dramaId: String): DramaChapterInfo? = synchronized(DramaPreloader) {
    DramaPreloader.dramaMap?.get(dramaId) as DramaChapterInfo?
}
