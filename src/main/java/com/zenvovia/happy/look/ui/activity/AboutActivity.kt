/*
 * Shows the about page: the version line is hidden when the package reports no version name and is
 * otherwise filled from a format string. The watched count is loaded in a coroutine on
 * lifecycleScope, so it stops with the activity. getAllRealWatchedCount reads the local database
 * and writes into mBinding, so it needs onCreate to have inflated the binding first.
 */
package com.zenvovia.happy.look.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.base.BaseActivity
import kotlinx.coroutines.launch
import unnamed.AboutWatchedCountJob
import unnamed.ActivityAboutBinding

/** About us: the app's name and version, and how many episodes the user has watched. */
class AboutActivity : BaseActivity() {
    lateinit var mBinding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.ivBack.setOnClickListener { finish() }
        // PackageInfo.versionName can be null, hence the null-or-empty check below.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        if (versionName.isNullOrEmpty()) {
            mBinding.tvVersion.visibility = View.GONE
        } else {
            mBinding.tvVersion.text = getString(R.string.about_version, versionName)
        }
        val job = AboutWatchedCountJob(this)
        lifecycleScope.launch { job() }
    }

    /** Shows the number of episodes marked watched in the local database. */
    suspend fun getAllRealWatchedCount() {
        val count = AppDatabase.getInstance(this).watchedDao().countWatched()
        // count both picks the plural form and fills the format argument; in English 1 takes the
        // "one" form and 3 the "other".
        mBinding.tvWatchedCount.text = resources.getQuantityString(R.plurals.about_watched_count, count, count)
    }
}
