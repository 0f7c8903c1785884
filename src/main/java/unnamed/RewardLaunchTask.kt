package unnamed

/** Shows and closes the Rewards tab's sign-in dialog as the task view model asks (FlowStarter). */
class RewardLaunchTask(private val owner: RewardFragment) {
    suspend fun execute() {
        owner.rewardViewModel.signInState.collect { state ->
            owner.collectDialogState(state)
        }
    }
}
