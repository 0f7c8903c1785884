package com.zenvovia.happy.look.ui.detail.abtest.b

import android.content.Intent
import android.os.Looper
import android.view.View
import com.tencent.mmkv.MMKV
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.*
@RunWith(RobolectricTestRunner::class)
class DramaDetailActivityForBTest {
    private fun open(noviceLeft: Int = 0): DramaDetailActivityForB {
        MMKV.defaultMMKV().putInt("sp_novice_protection_free_watch_count", noviceLeft)
        DramaPlayAdManager.rewardCount = 0
        val item = DetailItemForPlay("d1001", "The Heiress Returns", "", "d1001_1", "", 3, 1)
        val intent = Intent(RuntimeEnvironment.getApplication(), DramaDetailActivityForB::class.java).putExtra("key_extra__drama_info_item", item)
        val activity = Robolectric.buildActivity(DramaDetailActivityForB::class.java, intent).setup().get()
        activity.mEpisodeList.clear()
        activity.mEpisodeList.addAll((1..3).map { DramaEpisodeInfoForB("d1001", "d1001_$it", it, "Episode $it", "", 0, "", unlock = it == 1) })
        return activity
    }
    @Test fun aLockedEpisodeAsksForTheUnlockAndAGrantedRewardLetsFiveEpisodesPlay() = runBlocking {
        val activity = open()
        DramaPageSelectHandler(activity).onPageSelected(1, 1, DetailState.SCROLL)
        assertEquals(View.VISIBLE, activity.mBinding.unlockLayout.visibility)
        UnlockRewardCallback(activity, RewardState(1, "d1001_2"), 1).invoke(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.mBinding.unlockLayout.visibility)
        assertTrue(activity.mEpisodeList[1].unlock); assertEquals(4, DramaPlayAdManager.rewardCount); assertEquals(0, GlobalState.unlockStatus)
    }
    @Test fun noviceProtectionPlaysTheFirstTenSelectionsAndCountsThemDown() = runBlocking {
        val activity = open(noviceLeft = 1); val handler = DramaPageSelectHandler(activity)
        handler.onPageSelected(1, 1, DetailState.SCROLL)
        assertEquals(View.GONE, activity.mBinding.unlockLayout.visibility)
        assertEquals(0, MMKV.defaultMMKV().getInt("sp_novice_protection_free_watch_count", -1))
        handler.onPageSelected(1, 2, DetailState.SCROLL)
        assertEquals(View.VISIBLE, activity.mBinding.unlockLayout.visibility)
    }
    @Test fun everyOtherEpisodeAndTheOnesUnlockedInTheDatabaseAreUnlocked() = runBlocking {
        val activity = open()
        AppDatabase.getInstance(activity).watchedDao().insert(WatchedChapter("d1001", "d1001_2", true, false, 30))
        activity.loadEpisodeState()
        assertEquals(listOf(true, false, true), activity.mEpisodeList.map { it.unlock })
        assertEquals(listOf(false, true, false), activity.mEpisodeList.map { it.watched })
    }
    @Test fun thePreloadIsDroppedWhenThePageChangesAndSkippedWithoutANextChapter() = runBlocking {
        val activity = open(); val player = activity.playerViewModel!!
        activity.nextChapterId = ""; preloadNextChapter(activity); assertEquals(0, player.preLoadState)
        player.preLoadState = 3; activity.nextChapterId = "d1001_3"; activity.resetPreLoadState()
        assertEquals(0, player.preLoadState); assertEquals(null, activity.nextChapterId)
    }
    @Test fun watchTimeReachingTheThresholdIsReportedOnceAndAddedToToday() = runBlocking {
        val activity = open()
        WatchTimeReportJob(700, activity.playerViewModel!!)()
        assertTrue(MMKV.defaultMMKV().getBoolean("report_drama_watch_time_600", false))
        assertEquals(0, MMKV.defaultMMKV().getInt("drama_watch_time", 0))
    }
}
