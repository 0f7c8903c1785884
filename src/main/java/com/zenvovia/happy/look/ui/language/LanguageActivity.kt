package com.zenvovia.happy.look.ui.language

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.ui.base.BaseActivity
import unnamed.ActivityLanguageBinding
import unnamed.AppLaunchUtils
import unnamed.BaseUtils
import unnamed.ItemLanguageBinding
import unnamed.LambdaDispatcher
import unnamed.LanguageInfo
import java.util.Locale

/**
 * The app's languages, the one in use marked. Tapping one marks it; confirming stores it as the
 * app's locale and restarts the app in it (LambdaDispatcher kind 15). Opened with can_back the
 * screen can be left without choosing.
 */
class LanguageActivity : BaseActivity() {
    lateinit var mBinding: ActivityLanguageBinding

    val languages = ArrayList<LanguageInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        val canBack = intent.getBooleanExtra(KEY_CAN_BACK, false)
        mBinding.ivBack.visibility = if (canBack) View.VISIBLE else View.INVISIBLE
        mBinding.ivBack.setOnClickListener { finish() }
        if (!canBack) {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {}
            })
        }
        languages.addAll(languageList(this))
        mBinding.rvLanguage.layoutManager = LinearLayoutManager(this)
        mBinding.rvLanguage.adapter = LanguageAdapter(languages)
        mBinding.tvConfirm.setOnClickListener { applyChoice() }
    }

    /** Stores the marked language as the app's locale and restarts the app. */
    fun applyChoice() {
        val chosen = languages.firstOrNull { it.choose } ?: return
        BaseUtils.setAppLocale(this, Locale(chosen.language, chosen.languageCountry))
        LambdaDispatcher(this, 15).invoke()
    }

    companion object {
        const val KEY_CAN_BACK = "can_back"

        /**
         * The app's languages (R.array.setting_language_locales, language tags such as "pt-BR"):
         * language and country codes, the name in the language itself, and whether it is the one
         * in use (AppLaunchUtils.getLocaleLanguage).
         */
        @JvmStatic
        fun languageList(context: Context): List<LanguageInfo> {
            val current = AppLaunchUtils.getLocaleLanguage()
            return context.resources.getStringArray(R.array.setting_language_locales).map { tag ->
                val locale = Locale.forLanguageTag(tag)
                val name = locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) }
                LanguageInfo(locale.language, locale.country, name, AppLaunchUtils.normalizeLocale(locale.language, locale.country) == current)
            }
        }
    }
}

class LanguageHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

/** The language rows: name, and a mark on the chosen one; a tap moves the mark to that row. */
class LanguageAdapter(private val items: List<LanguageInfo>) : RecyclerView.Adapter<LanguageHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder =
        LanguageHolder(ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        val item = items[position]
        holder.binding.tvLanguage.text = item.languageCity
        holder.binding.ivChoose.visibility = if (item.choose) View.VISIBLE else View.INVISIBLE
        holder.binding.root.isSelected = item.choose
        holder.binding.root.setOnClickListener {
            items.forEach { it.choose = false }
            item.choose = true
            notifyDataSetChanged()
        }
    }
}
