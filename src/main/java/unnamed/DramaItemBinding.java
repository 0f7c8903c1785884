package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvovia.happy.look.R;

/**
 * Binding of item_drama, one drama row. DramaListAdapter reads the row as ivCover, tvTitle,
 * itemContainer, tvProgress and ivLabel; DramaAdapter reads the same views as cover, title,
 * clickArea, progressText and labelIcon, and also the description, the My List badge, the hot
 * info and the stat line. The root is tagged with this binding, so DataBindingUtil.getBinding
 * finds it from the row view.
 */
public final class DramaItemBinding extends DataBindingBase {
    @NonNull
    public final RoundedImageView ivCover;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View itemContainer;
    @NonNull
    public final AppCompatTextView tvProgress;
    @NonNull
    public final AppCompatImageView ivLabel;
    @NonNull
    public final RoundedImageView cover;
    @NonNull
    public final TextView title;
    @NonNull
    public final View clickArea;
    @NonNull
    public final AppCompatTextView progressText;
    @NonNull
    public final AppCompatImageView labelIcon;
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final View collectBadge;
    @NonNull
    public final View hotLayout;
    @NonNull
    public final TextView hotText;
    @NonNull
    public final View statLayout;
    @NonNull
    public final ImageView statIcon;
    @NonNull
    public final TextView statText;

    public DramaItemBinding(@NonNull View root) {
        super(null, root, 0);
        this.ivCover = root.findViewById(R.id.iv_cover);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.itemContainer = root;
        this.tvProgress = root.findViewById(R.id.tv_progress);
        this.ivLabel = root.findViewById(R.id.iv_label);
        this.cover = this.ivCover;
        this.title = this.tvTitle;
        this.clickArea = this.itemContainer;
        this.progressText = this.tvProgress;
        this.labelIcon = this.ivLabel;
        this.description = root.findViewById(R.id.tv_description);
        this.collectBadge = root.findViewById(R.id.iv_collect_badge);
        this.hotLayout = root.findViewById(R.id.hot_layout);
        this.hotText = root.findViewById(R.id.tv_hot);
        this.statLayout = root.findViewById(R.id.stat_layout);
        this.statIcon = root.findViewById(R.id.iv_stat);
        this.statText = root.findViewById(R.id.tv_stat);
        setRootTag(root);
    }

    @NonNull
    public static DramaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_drama, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DramaItemBinding(root);
    }
}
