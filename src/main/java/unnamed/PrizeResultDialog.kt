package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.reward.PrizeConfig

/**
 * The lucky wheel's prize card. Its buttons tell onChoice 0 (exit), 1 (use an ad-free prize now;
 * coin prizes are already in the balance, so they have no such button) or 2 (spin again).
 */
class PrizeResultDialog(
    activity: Activity,
    private val prize: PrizeConfig,
    private val label: String,
    private val onChoice: (Int?) -> Any?,
) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = PrizeResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.prizeText.text = context.getString(R.string.reward_prize_won, label)
        binding.useButton.visibility = if (prize.type == "coin") View.GONE else View.VISIBLE
        binding.exitButton.setOnClickListener { choose(0) }
        binding.useButton.setOnClickListener { choose(1) }
        binding.againButton.setOnClickListener { choose(2) }
    }

    private fun choose(choice: Int) {
        dismiss()
        onChoice(choice)
    }
}
