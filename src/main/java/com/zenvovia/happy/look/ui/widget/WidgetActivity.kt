package com.zenvovia.happy.look.ui.widget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.ui.base.BaseActivity
import unnamed.SwitchClickListener
import unnamed.WidgetActivityBinding
import unnamed.WidgetOption
import unnamed.WidgetUtils

/**
 * The widgets page: one page per home-screen widget (continue watching, My List, popular) and a
 * button that asks the launcher to pin the one shown (SwitchClickListener case 4). Opened from the
 * settings and from the widget guide, which names the widget to show first ("from").
 */
class WidgetActivity : BaseActivity() {

    lateinit var mBinding: WidgetActivityBinding

    val options = arrayListOf(
        WidgetOption(WidgetUtils.HISTORY, R.drawable.ic_widget_history, R.string.widget_his_name),
        WidgetOption(WidgetUtils.MY_LIST, R.drawable.ic_widget_mylist, R.string.widget_mylist_name),
        WidgetOption(WidgetUtils.POPULAR, R.drawable.ic_widget_popular, R.string.widget_popular_name),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = WidgetActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.viewPager.adapter = OptionAdapter(options)
        val first = options.indexOfFirst { it.widgetName == intent.getStringExtra(EXTRA_FROM) }
        if (first > 0) {
            mBinding.viewPager.setCurrentItem(first, false)
        }
        mBinding.addButton.setOnClickListener(SwitchClickListener(options, mBinding, 4, this))
    }

    /** The pages: each widget's picture and title. */
    class OptionAdapter(private val options: List<WidgetOption>) : RecyclerView.Adapter<OptionAdapter.Holder>() {
        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val preview: ImageView = view.findViewById(R.id.widget_preview)!!
            val name: TextView = view.findViewById(R.id.widget_name)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_widget_option, parent, false))

        override fun getItemCount(): Int = options.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.preview.setImageResource(options[position].previewRes)
            holder.name.setText(options[position].titleRes)
        }
    }

    companion object {
        const val EXTRA_FROM = "from"

        /** Opens the page on the named widget ("history", "mylist", "popular"; else the first). */
        @JvmStatic
        fun start(activity: Activity, from: String?) {
            activity.startActivity(Intent(activity, WidgetActivity::class.java).putExtra(EXTRA_FROM, from))
        }
    }
}
