/*
 * Builds the settings screen from a view-binding layout with a Compose area for the rows. onCreate
 * wires both back paths, binds the notification row's views to ToggleController and puts the
 * primary user's id into UserStateHolder before setContent, so SettingRows can read it on its
 * first composition. onResume asks the controller to refresh each time the screen comes back to
 * the front. The web rows open WebActivity with a title and an address taken from string
 * resources.
 */
package com.zenvovia.happy.look.ui.activity

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.ui.base.BaseActivity
import unnamed.ActivitySettingBinding
import unnamed.BackPressHandler
import unnamed.BaseUtils
import unnamed.ItemView
import unnamed.SettingActionHandler
import unnamed.ToggleController
import unnamed.ToggleView
import unnamed.UserState
import unnamed.UserStateHolder

/**
 * The settings screen: the notification switch, then Language, Widgets, Privacy Policy, Terms of
 * Service, About us and Delete account, and the user's id. Leaving it (back, or the back button)
 * goes through an interstitial ad (SettingActionHandler kind 0), which closes the screen when the
 * ad closes or cannot show.
 */
class SettingActivity : BaseActivity() {
    lateinit var mBinding: ActivitySettingBinding

    lateinit var toggleController: ToggleController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The title-bar button goes through close, the same path the companion offers to other
        // callers.
        mBinding.ivBack.setOnClickListener { close(this) }
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 2))
        // The controller is created here and refreshed in onResume, which always follows onCreate,
        // so the lateinit is set before it is read.
        toggleController = ToggleController(this)
        toggleController.bind(ToggleView(mBinding.llNotification, mBinding.tvNotification, mBinding.swNotification))
        // A missing primary user gives an empty id; SettingRows then leaves out the user-id line.
        UserStateHolder.state.value = UserState(BaseUtils.getPrimaryUser()?.id ?: "")
        mBinding.composeRows.setContent { SettingRows(this) }
    }

    override fun onResume() {
        super.onResume()
        toggleController.refresh()
    }

    /**
     * Both arguments are string resource ids, resolved here; WebActivity passes the address
     * through pageUrl before loading it.
     */
    fun openWebPage(titleRes: Int, urlRes: Int) {
        WebActivity.start(this, getString(titleRes), getString(urlRes))
    }

    companion object {
        /** Leaves the screen through the interstitial ad. */
        @JvmStatic
        fun close(activity: SettingActivity) {
            SettingActionHandler(activity, 0).invoke()
        }
    }
}

@Composable
fun SettingRows(activity: SettingActivity) {
    // One dark background shared by every row.
    val background = Color(0xFF1C1B21)
    Column(modifier = Modifier.fillMaxWidth()) {
        // Each row gets its own SettingActionHandler kind: 2 on Language, 3 on Widgets, 1 on About
        // us and 4 on Delete account; the web rows call openWebPage directly instead.
        ItemView(R.drawable.ic_setting_language, R.string.setting_language, background, SettingActionHandler(activity, 2))
        ItemView(R.drawable.ic_setting_widget, R.string.setting_widgets, background, SettingActionHandler(activity, 3))
        ItemView(R.drawable.ic_setting_privacy, R.string.privacy_policy, background, {
            activity.openWebPage(R.string.privacy_policy, R.string.privacy_policy_url)
        })
        ItemView(R.drawable.ic_setting_terms, R.string.terms_of_service, background, {
            activity.openWebPage(R.string.terms_of_service, R.string.terms_of_service_url)
        })
        ItemView(R.drawable.ic_setting_about, R.string.setting_about, background, SettingActionHandler(activity, 1))
        // The last row has no divider under it.
        ItemView(R.drawable.ic_setting_delete, R.string.setting_delete_account, background, SettingActionHandler(activity, 4), showDivider = false)
        // Reads the id that onCreate stored; when it is empty, the line below is not shown.
        val userId = UserStateHolder.getState().userId
        if (userId.isNotEmpty()) {
            Text(
                text = activity.getString(R.string.setting_user_id, userId),
                color = Color(0xFF8E8D94),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp)
            )
        }
    }
}
