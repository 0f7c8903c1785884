package unnamed;

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay;

/**
 * Hears the play button of a recommend dialog: the item to play, tagged with where it came from.
 */
public interface PlayItemListener {
    void onRecommendPlay(DetailItemForPlay play);
}
