package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.tencent.mmkv.MMKV;
import com.zenvovia.happy.look.R;

/**
 * The eye toggle of a search screen row: shows or hides the row's words and remembers the choice.
 * Kind 0 is the history row (sp_history_eye_key), kind 1 the hot-word row (sp_trending_eye_key).
 */
public final class HistoryEyeClickListener implements View.OnClickListener {
    public final DramaViewHolder holder;
    public final int kind;

    public HistoryEyeClickListener(DramaViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        String key = kind == 0 ? "sp_history_eye_key" : "sp_trending_eye_key";
        MMKV mmkv = MMKV.defaultMMKV();
        boolean show = !mmkv.getBoolean(key, true);
        mmkv.putBoolean(key, show);
        View container;
        ImageView icon;
        if (kind == 0) {
            HistoryItemBinding binding = (HistoryItemBinding) holder.binding;
            container = binding.eyeContainer;
            icon = binding.eyeIcon;
        } else {
            RecommendBinding binding = (RecommendBinding) holder.binding;
            container = binding.eyeContainer;
            icon = binding.eyeIcon;
        }
        container.setVisibility(show ? View.VISIBLE : View.GONE);
        icon.setImageResource(show ? R.drawable.eye_open_ic : R.drawable.eye_close_ic);
    }
}
