package unnamed

/** The Rewards tab's ad-free banner: redeems coins for ad-free time, then shows the new balance. */
suspend fun requestAdsFreeTask(host: RewardFragment) {
    AdsFreeRedeemer(host).redeem()
    host.signInViewModel.loadPoints()
}
