package com.zenvovia.happy.look.net.entity

import com.zenvovia.happy.look.net.BaseIgnore

/** result is 1 when this is the user's first check-in of the day. */
data class UserCheckInfo(val result: Int = 0) : BaseIgnore
