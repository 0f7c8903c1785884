package unnamed

import com.tencent.mmkv.MMKV

/**
 * The app model's LiveData observers. Kind 0 receives the attribution (network, campaign,
 * adgroup, creative, adid) and reports it once for the signed-in user; kind 1 receives config
 * lists, which are only logged.
 */
class LaunchViewModelCallback(private val viewModel: LaunchViewModel, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val list = value as List<*>? ?: return
        when (kind) {
            0 -> {
                if (list.isEmpty() || MMKV.defaultMMKV().getBoolean("is_report_attr", false)) {
                    return
                }
                val keys = listOf("network", "campaign", "adgroup", "creative", "adid")
                val params = HashMap<String, String>()
                keys.forEachIndexed { index, key ->
                    val v = list.getOrNull(index)
                    if (v != null) params[key] = v.toString()
                }
                BaseUtils.getPrimaryUser()?.id?.let { params["uid"] = it }
                Analytics.getInstance().logEvent("adjust_attribut_map", params)
                MMKV.defaultMMKV().putBoolean("is_report_attr", true)
            }
            else -> AppLog2.log("LaunchViewModel", "config: $list")
        }
    }
}
