package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Whether the history page is loading; the page shows its progress indicator meanwhile. */
class LoadingState {
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
}
