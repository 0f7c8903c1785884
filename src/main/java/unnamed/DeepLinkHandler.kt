/*
 * Routes a collected deep-link state inside MainActivity. It first records profile properties. It
 * then either launches a DeepLinkAction for a book and chapter target or switches tabs based on
 * the link URL. A book target takes priority, so the URL is only examined when bookId or chapterId
 * is empty. Each branch clears the application model's errorState, but a state that matches
 * neither branch leaves it unchanged.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import android.net.Uri
import android.util.Log
import androidx.lifecycle.lifecycleScope

import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.search.SearchActivity

class DeepLinkHandler(private val activity: MainActivity) {
    suspend fun handleState(deepLinkState: DeepLinkState?) {
        Log.d("jorund", "sDeepLinkState collectLatest $deepLinkState")
        // The spread id is written only when non-empty; a null state or blank id sets nothing.
        if (!deepLinkState?.spreadId.isNullOrEmpty()) {
            BaseUtils.setProfileProperty("schan_user_v2", deepLinkState?.spreadId.orEmpty())
        }
        when {
            // Types 5, 7 and 1 all mark the user as deep-link sourced; any other type or a null
            // state sets nothing here.
            deepLinkState?.type == 5 -> {
                BaseUtils.setProfileProperty("user_is_deeplink", "yes")
            }
            deepLinkState?.type == 7 -> {
                BaseUtils.setProfileProperty("user_is_deeplink", "yes")
            }
            deepLinkState?.type == 1 -> {
                BaseUtils.setProfileProperty("user_is_deeplink", "yes")
            }
        }

        if (deepLinkState != null && deepLinkState.bookId.isNotEmpty() && deepLinkState.chapterId.isNotEmpty()) {
            val bookId = deepLinkState.bookId
            val type = deepLinkState.type
            Analytics.getInstance().logEvent("DeepLink_GOTO", mapOf(
                "from" to type.toString(),
                "bookid" to bookId,
                "spread_id" to deepLinkState.spreadId
            ))
            // launchWhenCreated defers the action until the activity is at least CREATED;
            // handleState does not wait for it, so errorState is cleared right away.
            activity.lifecycleScope.launchWhenCreated {
                DeepLinkAction(deepLinkState, type, activity).start()
            }
            AppHolder.getApplicationModel().errorState.value = null
        } else if (deepLinkState?.url != null) {
            val uri: Uri = Uri.parse(deepLinkState?.url)
            // Only the last path segment is checked, case-insensitively, and "shorts" wins over
            // "task"; for example, a path ending in /Shorts opens index 1 and one ending in /task
            // opens index 3.
            if (uri.lastPathSegment?.lowercase()?.contains("shorts") == true) {
                activity.jumpToIndexPage(1)
            } else if (uri.lastPathSegment?.lowercase()?.contains("task") == true) {
                activity.jumpToIndexPage(3)
            } else if (uri.path?.contains("Widget") == true) {
                when (uri.getQueryParameter("from")) {
                    "DiscoverTool" -> {
                        activity.jumpToIndexPage(0)
                    }

                    "SearchTool" -> {
                        SearchActivity.start(activity, "widget", "")
                    }

                    "MylistTool" -> {
                        activity.jumpToIndexPage(2)
                    }

                    "RewardsTool", "rewards" -> {
                        activity.jumpToIndexPage(3)
                    }
                }
            }
            AppHolder.getApplicationModel().errorState.value = null
        }
    }
}
