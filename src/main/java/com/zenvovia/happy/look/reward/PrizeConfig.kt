package com.zenvovia.happy.look.reward

/**
 * One prize: a lucky-wheel slice, a check-in or task bonus, or a coin cost. type "coin" adds
 * value coins to the balance; any other type (ad-free minutes) is kept in the award table and
 * redeemed later. createTime is set when the prize is recorded and names its award row.
 */
class PrizeConfig(val name: String, val type: String, val value: Int) {
    var createTime: Long = 0L

    override fun toString(): String = "PrizeConfig(name=$name, type=$type, value=$value, createTime=$createTime)"
}
