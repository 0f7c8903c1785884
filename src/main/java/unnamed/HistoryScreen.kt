/*
 * Draws the watch-history page from the activity's history view model and loading state. The list
 * and the loading flag are read on each composition. A LaunchedEffect keyed on the list runs
 * HistoryLoadingCoroutine again whenever the list changes. The body picks the spinner, the empty
 * line or the grid from those same two values, and the grid's cells come from DispatchLambda with
 * the history state and the activity.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity

/**
 * The history page: a bar with the back word, the title and the count, then the watched dramas
 * three to a row (DispatchLambda case 5). While the first load runs the progress indicator shows;
 * with no history, a line says so.
 */
@Composable
fun HistoryScreen(activity: DramaHistoryActivity) {
    val viewModel = activity.mDramaHistoryViewModel
    val history = viewModel.history
    // Read once here, and the body's choice uses this value, while the effect reads the flag again
    // when it runs.
    val loading = activity.loadingState.isLoading.value
    // Each list read is counted again for the title; the empty list before the first read is not.
    LaunchedEffect(history.value) {
        // Skips only an empty list while loading is on: an empty list after loading has ended
        // still runs it, and so does any list with items. Compose compares the key by equality, so
        // a new list holding the same items does not restart the effect.
        if (history.value.isNotEmpty() || !activity.loadingState.isLoading.value) {
            // Invoked inside the effect's scope, so it is cancelled when the list changes again or
            // the page leaves composition.
            HistoryLoadingCoroutine(activity.loadingState, activity, history).invoke(this)
        }
    }
    Column(Modifier.fillMaxSize().background(Color(0xFF121212))) {
        Row(
            Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.history_back),
                color = Color.White,
                modifier = Modifier.clickable { DramaHistoryActivity.close(activity) },
            )
            Text(
                text = stringResource(R.string.history_title),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(start = 16.dp),
            )
            // Takes the row's spare width, which pushes the count to the right end.
            Spacer(Modifier.weight(1f))
            Text(text = stringResource(R.string.history_count, viewModel.count.value), color = Color(0xFF9E9E9E))
        }
        Box(Modifier.fillMaxSize()) {
            when {
                // Order matters: the spinner shows only while loading with nothing to show. Once
                // items exist the grid shows even during a load, and an empty list after loading
                // gets the empty line.
                loading && history.value.isEmpty() -> CircularProgressIndicator(
                    strokeWidth = 3f,
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(0xFFFF43A9),
                )
                history.value.isEmpty() -> Text(
                    text = stringResource(R.string.history_empty),
                    color = Color(0xFF9E9E9E),
                    modifier = Modifier.align(Alignment.Center),
                )
                else -> LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    contentPadding = PaddingValues(10.dp),
                ) {
                    DispatchLambda(5, history, activity).invoke(this)
                }
            }
        }
    }
}
