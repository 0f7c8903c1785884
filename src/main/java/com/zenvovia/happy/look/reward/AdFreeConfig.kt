package com.zenvovia.happy.look.reward

/**
 * Remote rates for buying ad-free time with coins: task_ex_value coins buy task_ex_unit minutes
 * (the Rewards tab and auto-renew), drama_play_ex_value coins buy drama_play_ex_unit minutes
 * (the player's forced renew), at most ex_max_time minutes a day. Missing keys stay null and the
 * callers use their defaults.
 */
data class AdFreeConfig(
    val task_ex_value: Int? = null,
    val task_ex_unit: Int? = null,
    val ex_max_time: Int? = null,
    val drama_play_ex_value: Int? = null,
    val drama_play_ex_unit: Int? = null,
)
