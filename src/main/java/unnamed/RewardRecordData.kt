/*
 * Binds each RewardRecord in records to a RewardRecordItemDetailBinding row showing a label, a
 * time and an amount. For a type-0 record, the row also gets a redeem control, which is active
 * only until the record is redeemed. A tap on an active control calls RewardRecordActivity.redeem
 * with the record and its position at tap time. RewardRecordDiffCallback reads records as the old
 * list when comparing a new list against it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.reward.activity.RewardRecordActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The reward record list: what each row was for, when, the coins won or spent or the ad-free
 * minutes, and for an ad-free prize its redeem button (or "Redeemed").
 */
class RewardRecordData(private val activity: RewardRecordActivity) :
    RecyclerView.Adapter<RewardRecordData.RecordHolder>() {

    /**
     * A plain mutable list: code that changes it must also send the matching adapter
     * notifications, or the rows and getItemCount drift apart.
     */
    val records = mutableListOf<RewardRecord>()

    class RecordHolder(val binding: RewardRecordItemDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder =
        RecordHolder(RewardRecordItemDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        val record = records[position]
        val binding = holder.binding
        val context = holder.itemView.context
        binding.firstText.text = context.getString(nameOf(record.name))
        // A new formatter is made for each bind. It uses the device's default time zone with a US
        // locale, so the digits stay ASCII.
        binding.secondText.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(record.createTime))
        // Types 1 and -1 show value as coins won or spent. Any other type, including 0, shows
        // value as ad-free minutes.
        binding.thirdText.text = when (record.type) {
            1 -> context.getString(R.string.reward_record_coins_in, record.value)
            -1 -> context.getString(R.string.reward_record_coins_out, record.value)
            else -> context.getString(R.string.reward_prize_free_time, record.value)
        }
        // Rows are recycled, so every branch resets visibility, text and listener. Otherwise a
        // redeem button bound for an earlier row could stay on a coin row.
        if (record.type != 0) {
            binding.fourthText.visibility = View.GONE
            binding.fourthText.setOnClickListener(null)
        } else if (record.states) {
            binding.fourthText.visibility = View.VISIBLE
            binding.fourthText.setText(R.string.reward_record_redeemed)
            binding.fourthText.background = null
            binding.fourthText.setOnClickListener(null)
        } else {
            binding.fourthText.visibility = View.VISIBLE
            binding.fourthText.setText(R.string.reward_record_redeem)
            binding.fourthText.setBackgroundResource(R.drawable.shape_uncheck_bar_bg)
            binding.fourthText.setOnClickListener {
                // The position is read at tap time rather than captured from position, because
                // rows may have moved since binding. NO_POSITION means the row is leaving the
                // list, so the tap is dropped.
                val at = holder.bindingAdapterPosition
                if (at != RecyclerView.NO_POSITION) activity.redeem(records[at], at)
            }
        }
    }

    /**
     * The first matching case wins. Every "spin_" prefix maps to the spin prize label, while
     * "lucky_spin" does not start with that prefix and is matched exactly. Any unmatched name,
     * including an empty one, gets reward_record_other.
     */
    private fun nameOf(name: String): Int = when {
        name == "checkin_prize" -> R.string.reward_record_check_in
        name == TaskViewModel.TASK_PRIZE -> R.string.reward_record_task
        name.startsWith("renew_duration") -> R.string.reward_record_ads_free
        name.startsWith("spin_") -> R.string.reward_record_spin_prize
        name == "lucky_spin" -> R.string.reward_record_spin
        else -> R.string.reward_record_other
    }
}
