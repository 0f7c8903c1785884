package unnamed

import kotlinx.coroutines.launch

/**
 * Two holders in one: for StarMobiAdShower the offer task fetched once (reward) and the lazy task
 * view model it reports to (viewModel); for RewardManager the owner's lifecycle hook that checks
 * the device clock against the server clock each time the owner starts (LifecycleHandler kind 1),
 * so the free-time check works from a fresh result.
 */
class FreeTimeObserver(var reward: Any?, val viewModel: Any?) {
    fun onStart() {
        AppScope.scope.launch { ioTask() }
    }
}
