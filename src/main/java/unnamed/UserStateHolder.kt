/*
 * Process-wide Compose state for UserState; reading its value during composition subscribes that
 * composable to later changes.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object UserStateHolder {
    @JvmField
    val state: MutableState<UserState> = mutableStateOf(UserState())

    @JvmStatic
    fun getState(): UserState {
        return state.value
    }

}
