/*
 * Opens the language screen with going back allowed, picks Spanish and confirms. It then checks
 * that the choice is stored, that the app restarts from the splash screen with the language-set
 * flag, and that the running configuration is es-ES.
 */
package com.zenvovia.happy.look.ui.language

import android.content.Intent
import com.tencent.mmkv.MMKV
import com.zenvovia.happy.look.ui.activity.SplashActivity
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppLaunchUtils

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    @Test
    fun choosingALanguageStoresItAndRestartsTheAppInIt() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, LanguageActivity::class.java).putExtra("can_back", true)
        // visible() attaches the window so the RecyclerView lays out its rows; the view holder
        // lookup below finds only laid-out rows.
        val screen = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().visible().get()
        assertEquals(listOf("en"), screen.languages.filter { it.choose }.map { it.language })

        // Spanish is found by its code rather than a fixed position, so the test does not depend
        // on the list order.
        val spanish = screen.languages.indexOfFirst { it.language == "es" }
        screen.mBinding.rvLanguage.findViewHolderForAdapterPosition(spanish)!!.itemView.performClick()
        assertEquals(listOf("es"), screen.languages.filter { it.choose }.map { it.language })
        screen.mBinding.tvConfirm.performClick()

        val mmkv = MMKV.defaultMMKV()
        assertEquals("es", mmkv.getString("locale_language", ""))
        assertEquals("ES", mmkv.getString("locale_country", ""))
        assertTrue(mmkv.getBoolean("language_choose_show", false))
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.getBooleanExtra("restart_by_language_set", false))
        assertTrue(screen.isFinishing)
        // The app now runs in Spanish and reports it.
        assertEquals(Locale("es", "ES"), app.resources.configuration.locales[0])
        assertEquals("es", AppLaunchUtils.getLocaleLanguage())
    }
}
