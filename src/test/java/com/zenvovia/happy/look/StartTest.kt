package com.zenvovia.happy.look

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppFlags
import unnamed.ConfigStore
import unnamed.loadAdSyncStatus

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val splash = "com.zenvovia.happy.look.ui.activity.SplashActivity"

    @Test
    fun androidStartsTheAppAtTheSplashWithTheApplicationSetUp() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is DramaApplication)
        assertSame(app, DramaApplication.getApp())
        // Application.onCreate initialized MMKV, which every screen reads from the start.
        MMKV.defaultMMKV().putString("start_test", "ok")
        assertEquals("ok", MMKV.defaultMMKV().getString("start_test", null))

        val pm = app.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        assertEquals(splash, pm.queryIntentActivities(launcher, PackageManager.MATCH_ALL).single().activityInfo.name)
        // The app's own links (widgets) also enter through the splash.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("launch://${app.packageName}/Widget/Main?from=RewardsTool"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(splash, pm.queryIntentActivities(link, PackageManager.MATCH_ALL).single().activityInfo.name)
    }

    @Test
    fun splashStopsWaitingForItsAdOnceTheAdHasLoaded() {
        ConfigStore.adLoaded = false
        AppFlags.adLoadStatus = false
        Thread {
            Thread.sleep(300)
            ConfigStore.adLoaded = true
        }.start()
        val start = System.currentTimeMillis()
        runBlocking { loadAdSyncStatus() }
        val waited = System.currentTimeMillis() - start
        assertTrue("waited $waited ms", waited in 250..3000)
        assertTrue(AppFlags.adLoadStatus)
        ConfigStore.adLoaded = false
    }
}
