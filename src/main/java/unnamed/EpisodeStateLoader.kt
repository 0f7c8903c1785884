package unnamed

import androidx.room.util.performSuspending
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB

internal suspend fun DramaDetailActivityForB.loadEpisodeState() {
    val dbHelper = AppDatabase.getInstance(this).dao
    val dbChapters: List<ChapterStateEntity> = performSuspending(
        dbHelper.db, true, false, ChapterQueryBlock(dramaInfoItem.drama_id, 12)
    )
    val mWatchedList: Set<String> =
        dbChapters.filter { chapter -> chapter.watched }
            .map { chapter -> chapter.chapterId }
            .toSet()
    // Both sets are replaced, not merged, with the latest database state.
    mDbListForWatched.clear()
    mDbListForWatched.addAll(mWatchedList)

    val mUnlockedChapters: Set<String> =
        dbChapters.filter { chapter -> chapter.unlocked }
            .map { chapter -> chapter.chapterId }
            .toSet()
    mDbListForUnlocked.clear()
    mDbListForUnlocked.addAll(mUnlockedChapters)

    // Episodes are changed under the list's own lock.
    synchronized(mEpisodeList) {
        mEpisodeList.forEachIndexed { index, item: DramaEpisodeInfoForB ->
            item.chapter_cover = item.first_frame.ifEmpty {
                dramaInfoItem.drama_cover
            }

            item.watched = mWatchedList.contains(item.chapter_id)

            val skipAds = ExperimentConfig.getVariant(ShortsExperimentKeys.Episode_1_Ads_EXP_1204) == "1_On_1"
            item.unlock = if (skipAds) {
                mUnlockedChapters.contains(item.chapter_id)
            } else {
                // Outside group "1_On_1", every even index (0, 2, 4, …) counts as unlocked
                // whatever the database says.
                mUnlockedChapters.contains(item.chapter_id) || index % 2 == 0
            }
        }
    }
}
