/*
 * Waits 500 ms, then focuses the search activity's input field and asks for the soft keyboard.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager

import com.zenvovia.happy.look.ui.search.SearchActivity

import kotlinx.coroutines.delay

/**
 * SearchActivity 延迟 500ms 自动聚焦搜索框并弹出软键盘。
 */
internal suspend fun showSearchKeyboard(activity: SearchActivity) {
    delay(500)
    val et = activity.mBinding.searchInput
    // showSoftInput acts on the focused view, so focus must be requested first.
    et.requestFocus()
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT marks the request as not made directly by the user.
    imm.showSoftInput(activity.mBinding.searchInput, InputMethodManager.SHOW_IMPLICIT)
}
