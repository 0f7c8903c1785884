/*
 * Reacts to dialog state: SHOW creates the sign-in dialog only if it is missing and an activity is
 * attached, shows it and reloads sign-in state on the view model's scope, while DISMISS closes it.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun RewardFragment.collectDialogState(state: ResultState) {
    when (state) {
        ResultState.SHOW -> {
            if (signInDialog == null) {
                activity?.let { activity ->
                    signInDialog = SignInDialog(activity)
                }
            }
            signInDialog?.show()
            val viewModel = rewardViewModel
            viewModel.viewModelScope.launch {
                viewModel.loadSignInState()
            }
        }

        ResultState.DISMISS -> {
            signInDialog?.dismiss(activity)
        }
    }
}
