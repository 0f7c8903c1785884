/*
 * Holds favorite state and applies favorite changes. toggleCollect launches CollectClickBlock on a
 * main-thread scope. changeCollect sets the favorite icon and, when syncing, updates local storage
 * on the IO dispatcher and calls the server. collectState, initialized and enabled are mutable
 * flags shared across the whole process.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import android.content.Context
import android.widget.ImageView

import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 收藏管理类
 */
object CollectManager {

    @JvmField
    var initialized: Boolean = false

    /**
     * A main-dispatcher scope with a plain Job, so a failed child cancels the scope along with any
     * later launches from toggleCollect.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Starts at -1, before any collect value is published.
     */
    @JvmField
    val collectState: MutableStateFlow<Int> = MutableStateFlow(-1)

    @JvmField
    var enabled: Boolean = true

    /**
     * 在 IO 线程执行，直到其恢复本协程
     */
    @JvmStatic
    suspend fun awaitOnIo(): List<CollectEntity>? = suspendCancellableCoroutine<List<CollectEntity>?> { continuation ->
        CoroutineScope(Dispatchers.IO).launch(block = IoResumeBlock(continuation, null))
    }

    @JvmStatic
    fun toggleCollect(context: Context, item: PlayMediaItem?, view: ImageView?, collected: Boolean, skipLocal: Boolean) {
        scope.launch(block = CollectClickBlock(item, collected, skipLocal, view, context, null))
    }

    @JvmStatic
    suspend fun syncCollect(context: Context, item: PlayMediaItem, collected: Boolean, view: ImageView?) {
        return changeCollect(context, item, collected, view, true, false)
    }

    /**
     * 在 IO 线程保存收藏，异常被忽略
     */
    suspend fun saveLocal(context: Context, item: PlayMediaItem) {
        try {
            withContext(Dispatchers.IO, SaveCollectBlock(item, context))
        } catch (e: Exception) {
        }
    }

    /**
     * 更新收藏图标；sync 为 true 时同步到本地与服务端
     */
    suspend fun changeCollect(
        context: Context,
        item: PlayMediaItem,
        collected: Boolean,
        view: ImageView?,
        sync: Boolean,
        skipLocal: Boolean,
    ) {
        // Uncollect resets the icon. Only when sync is true is the local record deleted on IO and
        // the server delete posted; a failing delete propagates and skips the server call.
        if (!collected) {
            view?.setImageResource(R.drawable.img_collect)
            if (sync) {
                val dramaId = item.drama_id
                withContext(Dispatchers.IO, DeleteCollectBlock(context, dramaId))
                val service = EntryPointResolver.get(DramaApplication.getApp(), ApiService::class.java).netService()
                service.postDelCollect(NetService.DelCollectBean(item.drama_id))
            }
            return
        }
        view?.setImageResource(R.drawable.img_collected)
        RateDialog.show("favorite", DramaInfo(item.drama_id, item.drama_title))
        // With sync false and skipLocal true, only the icon and the rating dialog change;
        // syncCollect always passes sync true, so it both saves and posts.
        if (sync || !skipLocal) {
            saveLocal(context, item)
        }
        if (sync) {
            val service = EntryPointResolver.get(DramaApplication.getApp(), ApiService::class.java).netService()
            service.postCollect(NetService.CollectBean(item.drama_id, item.chapter_index, 0))
        }
    }
}
