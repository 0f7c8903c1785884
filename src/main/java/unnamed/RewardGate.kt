package unnamed

/**
 * Lets the check-in through while the device clock is found off the server clock
 * (BannerClickListener); closed unless set.
 */
object RewardGate {
    @JvmField
    @Volatile
    var unlocked = false
}
