package unnamed

import com.zenvovia.happy.look.net.BaseIgnore

/** Asks for the offer tasks of one task platform ("sm": StarMobi). */
data class SmReward(val platform: String) : BaseIgnore
