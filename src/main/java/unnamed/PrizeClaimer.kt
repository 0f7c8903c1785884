/*
 * Applies a claimed prize. It first charges any spin cost against the stored coin balance and
 * credits coin prizes. It then writes cost and prize rows to the coin table, logs analytics,
 * starts refreshes on the view model and checks auto-renew.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import android.content.Context
import android.text.TextUtils
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.reward.PrizeConfig
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class PrizeClaimer(private val config: PrizeConfig, private val scene: String, private val cost: Int, private val viewModel: RewardManager, private val context: Context) {
    suspend fun claim(): PrizeConfig {
        // The scene falls back to the prize name when it is null or empty.
        val actualScene = if (TextUtils.isEmpty(scene)) config.name else scene
        if (cost > 0) {
            val newVal = RewardManager.getRewardCoin() - cost
            MMKV.defaultMMKV().putInt("reward_coin", newVal)
            val db = AppDatabase.getInstance(context)
            // Cost rows are stored with type -1, while prize rows use 1 for coin prizes and 0 for
            // other prizes.
            db.coinDao().insert(RewardRecord(0, actualScene, System.currentTimeMillis(), cost, -1, false))
            Analytics.getInstance().logEvent("coins_cost_spin", mapOf(Pair("coin_value", cost.toString()), Pair("coin_scene", actualScene)))
            viewModel.scope.launch { viewModel.updateMMKVValues() }
        }
        if (config.type == "coin") {
            val value = config.value
            if (value > 0) {
                // The balance is read again here, after any cost was written, and the prize value
                // is added to it.
                val oldCoin = RewardManager.getRewardCoin() + value
                MMKV.defaultMMKV().putInt("reward_coin", oldCoin)
                AppHolder.getApplicationModel().earnedCoins += value
            }
        }
        // The refresh is launched and not awaited, so claim returns before it finishes.
        viewModel.scope.launch { viewModel.refreshCoroutine() }
        // A prize record is written for any positive value, whatever the prize type.
        if (config.value > 0) {
            // The returned config carries this timestamp, because the config object itself is
            // changed.
            config.createTime = System.currentTimeMillis()
            val db = AppDatabase.getInstance(context)
            db.coinDao().insert(RewardRecord(0, config.name, config.createTime, config.value, if (config.type == "coin") 1 else 0, false))
            Analytics.getInstance().logEvent("coins_claim_spin", mapOf(Pair("coin_value", config.value.toString()), Pair("coin_scene", actualScene)))
        }
        // The auto-renew check is skipped only for the "renew_duration_drama_play" scene.
        if (!TextUtils.equals(actualScene, "renew_duration_drama_play")) {
            viewModel.checkAutoRenew(actualScene)
        }
        return config
    }
}
