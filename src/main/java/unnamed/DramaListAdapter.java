/*
 * Shows a list of drama items in a RecyclerView, one inflated card per item. Each card gets a
 * Glide-loaded cover at a width computed once, a title, a click handler, an optional
 * watch-progress line and an optional label image. New data arrives through updateData, which
 * computes a DiffUtil diff for the incoming list, dispatches it, and then replaces the backing
 * list and stores a description string.
 */
package unnamed;

import android.view.View;
import kotlin.LazyKt;

import kotlin.Lazy;

import android.app.Activity;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvovia.happy.look.R;
import com.zenvovia.happy.look.net.entity.DramaInfoItem;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DramaListAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Width given to every card's cover image; computed on first access and then cached by the
     * Lazy for every later bind.
     */
    public final Lazy coverWidth;
    /**
     * Backing list of DramaInfoItem objects; its size is the item count, and adapter positions
     * index straight into it.
     */
    public final ArrayList items;
    public ItemListener listener;
    /**
     * Replaced on each updateData call with the description passed in.
     */
    public String statDesc;

    public DramaListAdapter(final Activity activit) {
        Intrinsics.checkNotNullParameter(activit, "mActivity");
        this.activity = activit;
        this.items = new ArrayList();
        this.statDesc = "";
        this.coverWidth = LazyKt.lazy(new LambdaDispatcher(this, 7));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        final DramaInfoItem dramaInfoItem = (DramaInfoItem) this.items.get(n);
        // Only item-card bindings are filled in; a holder that carries another binding type is
        // left untouched.
        if (((DramaViewHolder) viewHolder).binding instanceof DramaItemBinding) {
            final ViewDataBinding binding = ((DramaViewHolder) viewHolder).binding;
            final DramaItemBinding dramaItemBinding = (DramaItemBinding) binding;
            final ViewGroup.LayoutParams layoutParams = dramaItemBinding.ivCover.getLayoutParams();
            // Every cover gets the same width whatever its image, and the layout params must be
            // set back on the view for the new width to apply.
            layoutParams.width = ((Number) this.coverWidth.getValue()).intValue();
            dramaItemBinding.ivCover.setLayoutParams(layoutParams);
            final RoundedImageView d = dramaItemBinding.ivCover;
            Glide.with(d).load(dramaInfoItem.getDrama_cover()).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(d);
            dramaItemBinding.tvTitle.setText(dramaInfoItem.getDrama_title());
            // The click listener captures the item, this adapter and the position as they are at
            // bind time.
            dramaItemBinding.itemContainer.setOnClickListener(new ItemClickListener2(dramaInfoItem, this, n, 2));
            // The progress line shows only when watched progress is above 0 and at most 0.5: 0.3
            // shows it, while 0.0 or 0.7 hide it. The hidden view is INVISIBLE, so the card keeps
            // its space.
            if (dramaInfoItem.getWatchedProgress() <= 0.5 && dramaInfoItem.getWatchedProgress() > 0.0f) {
                dramaItemBinding.tvProgress.setVisibility(View.VISIBLE);
                final String string = binding.getRoot().getContext().getResources().getString(R.string.collect_description_new);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The localized template receives the watched episode index and then the chapter
                // count, and may contain HTML markup that fromHtml turns into styled text.
                final String format = String.format(string, Arrays.copyOf(new Object[] { dramaInfoItem.getWatchedIndex(), dramaInfoItem.getChapters() }, 2));
                final Spanned fromHtml = HtmlCompat.fromHtml(format, 0);
                Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(...)");
                dramaItemBinding.tvProgress.setText(fromHtml);
            }
            else {
                dramaItemBinding.tvProgress.setVisibility(View.INVISIBLE);
            }
            // A null resource means the label has no badge image; the view is then removed from
            // layout with GONE, unlike the progress line.
            final Number labelDrawableRes = DramaUtils.getLabelDrawableRes(dramaInfoItem.getLabel());
            if (labelDrawableRes != null) {
                final int intValue = labelDrawableRes.intValue();
                dramaItemBinding.ivLabel.setVisibility(View.VISIBLE);
                dramaItemBinding.ivLabel.setImageResource(intValue);
            }
            else {
                dramaItemBinding.ivLabel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every view type inflates the same item layout, not attached to the parent, so that
        // RecyclerView can add the view itself.
        final ViewDataBinding inflate = DramaItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new DramaViewHolder(inflate.getRoot());
    }

    public final void updateData(final String s, final List list) {
        Intrinsics.checkNotNullParameter(list, "newDataList");
        Intrinsics.checkNotNullParameter(s, "statDesc");
        // The diff callback receives this adapter and the new list; the backing list is cleared
        // and refilled after the updates are dispatched, and the description is stored last.
        final DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DramaItemDiffCallback(this, list));
        Intrinsics.checkNotNullExpressionValue(diff, "calculateDiff(...)");
        diff.dispatchUpdatesTo(this);
        this.items.clear();
        this.items.addAll(list);
        this.statDesc = s;
    }
}
