/*
 * Handles a click on the back-recommend dialog. A nonzero kind hands off to the adapter's back
 * handling. Kind 0 flips the stored favorite flag of the drama at the carousel's current index,
 * passes that drama to CollectManager, updates the dialog's favorite view, emits a collect-changed
 * event and reports the click.
 */
package unnamed;

import android.view.View;

import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponse;
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem;

import java.util.ArrayList;

/**
 * The back-recommend dialog's buttons. Kind 0 (My List) adds the current drama to My List or
 * takes it off again; kind 1 (close) acts as back does.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final RecommendCarouselAdapter adapter;
    public final int kind;

    public AdapterClickListener(RecommendCarouselAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            adapter.onBackPressed();
            return;
        }
        int index = adapter.currentIndex;
        // getOrNull yields null for an index outside the list, so a stale index leaves everything
        // unchanged.
        TopNResponse drama = (TopNResponse) kotlin.collections.CollectionsKt.getOrNull(adapter.dramaList, index);
        if (drama == null) {
            return;
        }
        // A missing or false entry counts as not favorite: with no entry for index 2, the first
        // click stores true and the next stores false.
        boolean favorite = !Boolean.TRUE.equals(adapter.extras.get(index));
        adapter.extras.put(index, favorite);
        PlayMediaItem item = new PlayMediaItem(drama.getDramaId(), drama.getDramaTitle(), drama.getDramaCover(), "",
                drama.getChapterId(), "", drama.getChapters(), drama.getChapterIndex(), "", new ArrayList(), 0,
                new ArrayList(), "", 0, null, 0L, 0L);
        CollectManager.toggleCollect(adapter.detailActivity, item, null, favorite, false);
        RecommendCarouselAdapter.updateFavoriteState(adapter, (RecommendDialogBinding) adapter.binding, favorite);
        AppScope.events.tryEmit(AppScope.EVENT_COLLECT_CHANGED);
        adapter.reportClick(favorite ? "collect" : "uncollect");
    }
}
