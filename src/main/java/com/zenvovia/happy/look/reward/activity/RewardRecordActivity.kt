package com.zenvovia.happy.look.reward.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvovia.happy.look.ui.base.BaseActivity
import kotlinx.coroutines.launch
import unnamed.CoinHistoryLoader
import unnamed.DispatchLambda
import unnamed.ItemsViewModel
import unnamed.RewardRecord
import unnamed.RewardRecordBinding
import unnamed.RewardRecordData
import unnamed.loadRecords
import unnamed.redeemRecord

/**
 * The reward records: every row of the award table, newest first, a page at a time (coins won
 * and spent, ad-free prizes with their redeem button).
 */
class RewardRecordActivity : BaseActivity() {
    lateinit var mBinding: RewardRecordBinding
    val viewModel: ItemsViewModel by viewModels()

    /** The records on the page. */
    var awardList: List<RewardRecord>? = null
    lateinit var adapter: RewardRecordData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = RewardRecordBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        adapter = RewardRecordData(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.backButton.setOnClickListener { finish() }
        mBinding.refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch { loadRecords(adapter) }
        }
        viewModel.items.observe(this) { DispatchLambda(15, this, adapter).invoke(it) }
        lifecycleScope.launch { CoinHistoryLoader(viewModel).load() }
    }

    /** The list with the row of record's id replaced by record. */
    fun updateAwardInList(list: List<RewardRecord>, record: RewardRecord): List<RewardRecord> =
        list.map { if (it.id == record.id) record else it }

    /** Redeems the ad-free prize of the row at position. */
    fun redeem(record: RewardRecord, position: Int) {
        lifecycleScope.launch { redeemRecord(this@RewardRecordActivity, record, position, adapter) }
    }
}
