/*
 * Loads the user's collected dramas and hands the list to a waiting coroutine through the given
 * continuation. The MMKV flag first_query_collect decides the source. While the flag is still
 * true, the function fetches page 1 (up to 50 items) from the network, stores each item in the
 * local database and resumes with the built list. Only then is the flag cleared, so later calls
 * read the database alone.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

suspend fun CollectLoader(c: CancellableContinuation<List<CollectEntity>?>) {
  val first = MMKV.defaultMMKV().getBoolean("first_query_collect", true)
  if (!first) {
    val collectDao = AppDatabase.getInstance(DramaApplication.getApp()).collectDao()
    val result = collectDao.queryAll()
    // Resumes only while the caller is still waiting, so a cancelled continuation is left alone.
    if (c.isActive) c.resume(result)
  } else {
    val collectList = mutableListOf<CollectEntity>()
    val service = EntryPointResolver.get(
      DramaApplication.getApp(),
      ApiService::class.java
    ).netService()
    val response = service.fetchCollectList(1, 50)
    response.data?.takeIf { response.code == 0 }?.let { dramas ->
      dramas.forEach { drama ->
        val updatedAtLong = try {
          val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
          // Parses with the device locale; a null or unparseable updated_at falls into the catch
          // and is stored as 0.
          sdf.parse(drama.updated_at)!!.time
        } catch (e: Exception) {
          0L
        }
        val collect = CollectEntity(
          drama.drama_id,
          drama.chapter_id,
          drama.drama_title,
          drama.drama_cover,
          drama.description,
          "",
          drama.chapters,
          drama.chapter_index,
          drama.progress.toLong(),
          updatedAtLong
        )
        val collectDao = AppDatabase.getInstance(DramaApplication.getApp()).collectDao()
        collectDao.insert(collect)
        collectList.add(collect)
      }
      if (c.isActive) c.resume(collectList)
      // The flag is cleared only after a successful response, so a failed first fetch is tried
      // again on the next call.
      MMKV.defaultMMKV().putBoolean("first_query_collect", false)
    }
    // A nonzero code or missing data resumes with null and leaves the flag set.
    if (response.code != 0 || response.data == null) {
      if (c.isActive) c.resume(null)
    }
  }
}
