package unnamed

import com.zenvovia.happy.look.reward.PrizeConfig

/**
 * One check-in claim on the Rewards tab (BannerClickListener). The first claim of the day checks
 * in and grants the day's coins; the second is the doubled reward: the same coins again behind
 * the reward video (checkinReward). The grid is reloaded after either.
 */
class CheckInRewardTask(private val host: RewardFragment, private val amount: Int) {
    suspend fun run() {
        val viewModel = host.signInViewModel
        val repository = viewModel.repository
        if (!repository.isCheckedInToday()) {
            repository.checkIn()
            viewModel.rewardManager.awardPrize(host._activity, PrizeConfig(CHECK_IN_PRIZE, "coin", amount))
            onGranted()
        } else {
            host.checkinReward(amount) { granted ->
                if (granted) onGranted()
            }
        }
        viewModel.loadCheckInDays()
    }

    private fun onGranted() {
        host.signInViewModel.rewardManager.updateMMKVValues()
        RewardFragment.animateCoins(host)
    }

    companion object {
        const val CHECK_IN_PRIZE = "checkin_prize"
    }
}
