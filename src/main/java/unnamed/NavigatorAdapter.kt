/*
 * Gives a MagicIndicator CommonNavigator one title view per entry of fragment.tabList, in list
 * order. Each title takes its text from the same entry, and a tap moves binding.viewPager to that
 * title's index. The navigator then switches the styles through onSelected and onDeselected.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zenvovia.happy.look.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The Home tab's sub-tab titles (Home, Recommend, Rank): one per entry of the fragment's tab
 * list; the selected one is larger and bold, and a tap shows its page.
 */
class NavigatorAdapter(private val fragment: HomeFragment2, private val binding: PlaybackCallback) :
    CommonNavigatorAdapter() {

    /**
     * The size is read from tabList's value on every call; nothing is cached here.
     */
    override fun getCount(): Int = fragment.tabList.value.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = TabTitleView(context)
        // The navigator asks for indexes from 0 to getCount() - 1, and the title comes from the
        // same list that getCount read.
        title.text = fragment.tabList.value[index].title
        // Only the captured index is used, so a tap selects by position, whatever the title text
        // is.
        title.setOnClickListener { binding.viewPager.currentItem = index }
        return title
    }

    private class TabTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {
        init {
            gravity = Gravity.CENTER
            // This is 14 dp of horizontal padding in pixels: at density 2.75 it is 38.5, truncated
            // to 38 px.
            val padding = (14 * resources.displayMetrics.density).toInt()
            setPadding(padding, 0, padding, 0)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            // Each state sets colour, size and weight in full, so the two methods must stay mirror
            // images or one state's style would leak into the other.
            setTextColor(ContextCompat.getColor(context, R.color.home_text))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            setTextColor(ContextCompat.getColor(context, R.color.home_text_dim))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
    }
}
