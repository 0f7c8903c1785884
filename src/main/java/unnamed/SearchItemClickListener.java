/*
 * Handles a tap on one search row. Both actions build the same DetailItemForPlay from the bean,
 * open the drama detail page and save the bean's title to search history, but each passes its own
 * source tag. Action 0 tags the page "search" and picks its analytics event from the adapter's
 * mode. Any other action tags it "search_suggest" and always logs "search_suggest_click" without a
 * "from" field.
 */
package unnamed;

import kotlin.collections.MapsKt;

import android.view.View;

import com.zenvovia.happy.look.ui.detail.abtest.a.DramaDetailActivity;
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay;
import com.shorts.wave.drama.ui.search.bean.SearchBean;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import kotlin.Pair;

public final class SearchItemClickListener implements View.OnClickListener
{
    /**
     * 0 selects the main path; every other value takes the default branch.
     */
    public final int action;
    public final SearchBean bean;
    /**
     * Supplies the activity used to open the page and the mode that picks the event name.
     */
    public final SearchResultAdapter owner;
    /**
     * The analytics "position" is this minus one; for example, 3 is logged as "2".
     */
    public final int position;

    public SearchItemClickListener(SearchBean bean, SearchResultAdapter owner, int position, final int action)
    {
        this.action = action;
        this.bean = bean;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.action)
        {
            case 0:
                String dramaId = bean.getDramaId();
                String title = bean.getTitle();
                String chapterId = bean.getChapterId();
                int chapterTotal = bean.getChapterTotal();
                String cover = bean.getCover();
                // Only the dramaId, title, cover, chapterId and chapterTotal come from the bean;
                // the other arguments are fixed values, shared with the default branch.
                DetailItemForPlay param = new DetailItemForPlay(dramaId, title, cover, chapterId, "", chapterTotal, 1, null, null, null, 0L, 0L);
                DramaDetailActivity.Companion.getClass();
                // Opening the page comes before saving history and logging, so the event is sent
                // even if the activity is already starting.
                DramaDetailActivity.openDetailPage(owner.activity, param, "search");
                ThreadPoolExecutor executor = SearchHistoryStore.executor;
                // The tapped drama's title joins the searched words.
                SearchHistoryStore.save(bean.getTitle());
                // Mode ordinal 1 logs "search_suggest_click", 2 logs "search_result_click", and
                // any other ordinal logs "search_treading_click". All three build the same four
                // pairs.
                int ordinal = owner.mode.ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Analytics analytics = Analytics.getInstance();
                        Pair[] pairs = new Pair[4];
                        String dramaIdValue = bean.getDramaId();
                        pairs[0] = new Pair<>("dramaId", dramaIdValue);
                        String name = bean.getTitle();
                        pairs[1] = new Pair<>("name", name);
                        String positionValue = String.valueOf(position - 1);
                        pairs[2] = new Pair<>("position", positionValue);
                        // The "from" value is derived from the bean by the adapter companion's
                        // contentAttrName.
                        String from = SearchResultAdapter.Companion.contentAttrName(bean);
                        pairs[3] = new Pair<String, String>("from", from);
                        // The keys are distinct, so the map keeps all four entries.
                        Map<String, Object> map = MapsKt.mapOf(pairs);
                        analytics.logEvent("search_treading_click", map);
                    } else {
                        Analytics analytics = Analytics.getInstance();

                        Pair[] pairs = new Pair[4];
                        String dramaIdValue = bean.getDramaId();
                        pairs[0] = new Pair<>("dramaId", dramaIdValue);
                        String name = bean.getTitle();
                        pairs[1] = new Pair<>("name", name);
                        String positionValue = String.valueOf(position - 1);
                        pairs[2] = new Pair<>("position", positionValue);
                        String from = SearchResultAdapter.Companion.contentAttrName(bean);
                        pairs[3] = new Pair<String, String>("from", from);
                        Map<String, Object> map = MapsKt.mapOf(pairs);
                        analytics.logEvent("search_result_click", map);
                    }
                } else {
                    Analytics analytics = Analytics.getInstance();
                    Pair[] pairs = new Pair[4];
                    String dramaIdValue = bean.getDramaId();
                    pairs[0] = new Pair<>("dramaId", dramaIdValue);
                    String name = bean.getTitle();
                    pairs[1] = new Pair<>("name", name);
                    String positionValue = String.valueOf(position - 1);
                    pairs[2] = new Pair<>("position", positionValue);
                    String from = SearchResultAdapter.Companion.contentAttrName(bean);
                    pairs[3] = new Pair<String, String>("from", from);
                    Map<String, Object> map = MapsKt.mapOf(pairs);
                    analytics.logEvent("search_suggest_click", map);
                }
                return;
            default:
                // Suggestion path: it builds the same detail item but passes a different source
                // tag and a shorter event.
                String dramaId1 = bean.getDramaId();
                String title1 = bean.getTitle();
                String chapterId1 = bean.getChapterId();
                int chapterTotal1 = bean.getChapterTotal();
                String cover1 = bean.getCover();
                DetailItemForPlay param1 = new DetailItemForPlay(dramaId1, title1, cover1, chapterId1, "", chapterTotal1, 1, null, null, null, 0L, 0L);
                DramaDetailActivity.Companion.getClass();
                // The source tag "search_suggest" separates these opens from the "search" opens in
                // case 0.
                DramaDetailActivity.openDetailPage(owner.activity, param1, "search_suggest");
                ThreadPoolExecutor executor1 = SearchHistoryStore.executor;
                SearchHistoryStore.save(bean.getTitle());
                Analytics analytics1 = Analytics.getInstance();
                // Three pairs only, so events from this path carry no "from" key, unlike the same
                // event name in case 0.
                Pair[] pairs1 = new Pair[3];
                String dramaIdValue1 = bean.getDramaId();
                pairs1[0] = new Pair<>("dramaId", dramaIdValue1);
                String name1 = bean.getTitle();
                pairs1[1] = new Pair<>("name", name1);
                String positionValue1 = String.valueOf(position - 1);
                pairs1[2] = new Pair<>("position", positionValue1);
                Map<String, Object> map1 = MapsKt.mapOf(pairs1);
                analytics1.logEvent("search_suggest_click", map1);
        }
    }
}
