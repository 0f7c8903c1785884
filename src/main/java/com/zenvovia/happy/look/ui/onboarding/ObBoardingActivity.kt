package com.zenvovia.happy.look.ui.onboarding

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.base.BaseActivity
import kotlinx.coroutines.launch
import unnamed.ActivityOnboardingBinding
import unnamed.ApiService
import unnamed.AppLog2
import unnamed.EntryPointResolver
import unnamed.LambdaDispatcher
import unnamed.SwitchClickListener

/**
 * Onboarding: the user picks a preference (female / male, sent to the server as the user's
 * gender) and continues into the first drama of the catalogue, with the main screen under it
 * (SwitchClickListener kind 2). The close button leaves without choosing (LambdaDispatcher kind
 * 19).
 */
class ObBoardingActivity : BaseActivity() {
    lateinit var mBinding: ActivityOnboardingBinding

    /** The chosen preference, "female" or "male"; null until one is picked. */
    var preference: String? = null

    /** The drama continuing opens; null until it has loaded. */
    var firstDrama: DramaInfoItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.ivClose.setOnClickListener { LambdaDispatcher(this, 19).invoke() }
        mBinding.tvFemale.setOnClickListener { choose(FEMALE) }
        mBinding.tvMale.setOnClickListener { choose(MALE) }
        updateContinue()
        lifecycleScope.launch { loadFirstDrama() }
    }

    suspend fun loadFirstDrama() {
        val response = try {
            EntryPointResolver.get(this, ApiService::class.java).netService().fetchDramaList("", 1, 1)
        } catch (e: Exception) {
            AppLog2.log(TAG, "loadFirstDrama: $e")
            null
        }
        if (response != null && response.code == 0) {
            firstDrama = response.data?.firstOrNull()
        }
        updateContinue()
    }

    fun choose(value: String) {
        preference = value
        mBinding.tvFemale.isSelected = value == FEMALE
        mBinding.tvMale.isSelected = value == MALE
        updateContinue()
    }

    /** Continue works once a preference is picked and the drama has loaded. */
    private fun updateContinue() {
        val chosen = preference
        val drama = firstDrama
        val ready = chosen != null && drama != null
        mBinding.tvContinue.isEnabled = ready
        mBinding.tvContinue.setOnClickListener(if (ready) SwitchClickListener(this, chosen, 2, drama) else null)
    }

    /** The drama has been opened over the main screen: onboarding is over. */
    fun finishOnboarding() {
        finish()
    }

    companion object {
        const val TAG = "ObBoardingActivity"
        const val FEMALE = "female"
        const val MALE = "male"
    }
}
