package com.zenvovia.happy.look.reward.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.reward.PrizeConfig
import com.zenvovia.happy.look.reward.spinner.WheelSurfView
import com.zenvovia.happy.look.ui.base.BaseActivity
import kotlinx.coroutines.launch
import unnamed.AdManager
import unnamed.AppHolder
import unnamed.DispatchLambda
import unnamed.PrizeResultDialog
import unnamed.RewardBinding
import unnamed.RewardManager
import unnamed.ServiceLocator
import unnamed.ToastHelper
import unnamed.WheelPlayClickListener
import unnamed.refreshRewards

/**
 * The lucky wheel. A spin costs SPIN_COST coins (a watched reward video buys one free spin) and
 * is refused with too few coins. When the wheel stops, the cost is taken and the slice's prize
 * granted (RewardManager.grantReward: coins go to the balance, ad-free minutes are kept in the
 * award table), then the prize card offers to use an ad-free prize now, spin again or leave.
 */
class RewardActivity : BaseActivity(), WheelSurfView.RotateListener {
    val rewardManager: RewardManager by lazy { RewardManager(lifecycle) }
    lateinit var mBinding: RewardBinding
    val prizes: List<PrizeConfig> = PRIZES

    /** Set by a watched reward video: the next spin costs nothing. */
    private var freeSpin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = RewardBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Made now, so that its lifecycle hooks (the server clock check) are registered.
        rewardManager
        mBinding.prizeView.labelOf = { prizeLabel(it) }
        mBinding.prizeView.prizes = prizes
        mBinding.prizeView.rotateListener = this
        mBinding.goButton.setOnClickListener(WheelPlayClickListener(mBinding.prizeView, 0))
        mBinding.backButton.setOnClickListener { finish() }
        mBinding.recordButton.setOnClickListener {
            startActivity(Intent(this, RewardRecordActivity::class.java))
        }
        mBinding.watchAdButton.setOnClickListener { watchAd() }
        mBinding.spinCostText.text = getString(R.string.reward_wheel_cost, SPIN_COST)
        refreshPanel()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { refreshRewards() }
    }

    /** The balance and today's won coins. */
    fun refreshPanel() {
        mBinding.coinsText.text = RewardManager.getRewardCoin().toString()
        mBinding.todayCoinsText.text = getString(R.string.reward_today_coins, AppHolder.getApplicationModel().todayCoins)
    }

    /** A reward video was watched: one spin for free, at once. */
    fun onAdWatched() {
        freeSpin = true
        mBinding.prizeView.startPlay()
    }

    private fun watchAd() {
        val adUnitId = try {
            AdManager.getInstance(this).getAdUnitId("reward")
        } catch (e: Exception) {
            null
        }
        if (!ServiceLocator.isAdReady(this, adUnitId)) {
            ServiceLocator.prepareRewardAd()
            ToastHelper.show(Toast.LENGTH_SHORT, getString(R.string.the_reward_video_is_loading_please_try_again_later))
            return
        }
        ServiceLocator.showRewardAd(adUnitId, SPIN_SCENE) { watched ->
            if (watched) {
                onAdWatched()
                refreshPanel()
            }
        }
    }

    override fun rotateBefore(view: WheelSurfView): Boolean {
        if (freeSpin || RewardManager.getRewardCoin() >= SPIN_COST) return true
        ToastHelper.show(Toast.LENGTH_SHORT, getString(R.string.reward_wheel_not_enough, SPIN_COST))
        return false
    }

    override fun rotateEnd(index: Int) {
        val slice = prizes[index]
        val prize = PrizeConfig(slice.name, slice.type, slice.value)
        val cost = if (freeSpin) 0 else SPIN_COST
        freeSpin = false
        lifecycleScope.launch {
            rewardManager.grantReward(this@RewardActivity, prize, SPIN_SCENE, cost)
            refreshRewards()
            if (!isFinishing && !isDestroyed) {
                PrizeResultDialog(this@RewardActivity, prize, prizeLabel(prize), DispatchLambda(14, this@RewardActivity, prize)).show()
            }
        }
    }

    fun prizeLabel(prize: PrizeConfig): String =
        if (prize.type == COIN) getString(R.string.reward_prize_coins, prize.value)
        else getString(R.string.reward_prize_free_time, prize.value)

    companion object {
        const val SPIN_COST = 2000
        const val SPIN_SCENE = "lucky_spin"
        const val COIN = "coin"
        const val FREE_TIME = "free_time"

        /** The slices, clockwise from the top: coins, or minutes of ad-free time. */
        @JvmField
        val PRIZES = listOf(
            PrizeConfig("spin_coin_500", COIN, 500),
            PrizeConfig("spin_free_time_10", FREE_TIME, 10),
            PrizeConfig("spin_coin_1000", COIN, 1000),
            PrizeConfig("spin_coin_2000", COIN, 2000),
            PrizeConfig("spin_free_time_30", FREE_TIME, 30),
            PrizeConfig("spin_coin_3000", COIN, 3000),
            PrizeConfig("spin_coin_200", COIN, 200),
            PrizeConfig("spin_coin_5000", COIN, 5000),
        )
    }
}
