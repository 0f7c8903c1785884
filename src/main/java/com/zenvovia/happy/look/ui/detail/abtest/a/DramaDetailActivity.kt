package com.zenvovia.happy.look.ui.detail.abtest.a

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenvovia.happy.look.ui.base.BaseActivity
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

/**
 * Drama detail, variant A. The app's screens open a drama through this class's companion
 * (Home, Shorts, search, history, the recommend tab), and the page they get is variant B: every
 * piece of the detail page in the tree (episode loading, unlock, history, the recommend dialog on
 * back) is written for DramaDetailActivityForB. Started directly, this activity hands its intent
 * on to variant B.
 */
class DramaDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(intent).setClass(this, DramaDetailActivityForB::class.java))
        finish()
    }

    companion object {
        /** Opens the detail page on [item]; [from] names the screen it was opened from. */
        @JvmStatic
        fun openDetailPage(activity: Activity, item: DetailItemForPlay, from: String) {
            DramaDetailActivityForB.start(activity, item, from)
        }

        @JvmStatic
        fun start(activity: Activity, item: DetailItemForPlay, from: String) {
            openDetailPage(activity, item, from)
        }
    }
}
