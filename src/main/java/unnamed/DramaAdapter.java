/*
 * Fills RecyclerView rows of DramaInfoItem data, and the Activity given at construction picks
 * between two row paths. With no activity, onCreateViewHolder makes BindingViewHolder rows, and
 * onBindViewHolder fills cover, title, label icon, hot or progress text, and stat info. With an
 * activity, it makes DramaViewHolder rows that bindCollectRow fills, with a cover sized from a
 * lazily computed width, an always-shown progress description and a collect badge. setData diffs
 * the new list against items, sends the changes to the RecyclerView and only then replaces items,
 * so items and the shown rows stay in step.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.app.Activity;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvovia.happy.look.R;
import com.zenvovia.happy.look.net.entity.DramaInfoItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds each DramaInfoItem in items to a DramaItemBinding row. There is one row per list entry.
 * Made with an Activity, it binds drama items to DramaItemBinding rows held by DramaViewHolder:
 * items is then the adapter's own copy of the list shown, replaced through setData.
 */
public final class DramaAdapter extends RecyclerView.Adapter {
    /**
     * Null only through the no-arg constructor; onCreateViewHolder tests it to pick the holder
     * type, and that type in turn picks the bind path.
     */
    public final Activity activity;
    public DramaClickCallback clickCallback;
    /**
     * Positions passed to the bind methods index this list directly, so it must hold exactly what
     * the RecyclerView was last told about through setData.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Computed on first use by LambdaDispatcher(this, 5) and cached after that; it is null under
     * the no-arg constructor, so bindCollectRow relies on an activity having been given.
     */
    public final Lazy lazyWidth$delegate;
    public BindingCallback pendingBinding;

    public DramaAdapter() {
        this.activity = null;
        this.lazyWidth$delegate = null;
    }

    public DramaAdapter(Activity mActivity) {
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        this.activity = mActivity;
        this.lazyWidth$delegate = LazyKt.lazy(new LambdaDispatcher(this, 5));
    }

    public final void setData(List newDataList) {
        Intrinsics.checkNotNullParameter(newDataList, "newDataList");
        // The diff is computed synchronously while items still holds the old list, and the
        // callback is handed this adapter next to newDataList.
        DiffUtil.DiffResult diffResultCalculateDiff = DiffUtil.calculateDiff(new DramaDiffCallback(this, newDataList));
        Intrinsics.checkNotNullExpressionValue(diffResultCalculateDiff, "calculateDiff(...)");
        // Change notifications go out before items is replaced, in the order in which this method
        // runs.
        diffResultCalculateDiff.dispatchUpdatesTo((RecyclerView.Adapter) this);
        this.items.clear();
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list object do not reach items.
        this.items.addAll(newDataList);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        // DramaViewHolder rows, which exist only when an activity was given, go to the collect-row
        // path; any other holder is cast to BindingViewHolder, and an unrelated type throws
        // ClassCastException.
        if (holder instanceof DramaViewHolder) {
            bindCollectRow((DramaViewHolder) holder, index);
            return;
        }
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        DramaInfoItem first = (DramaInfoItem) this.items.get(index);
        ViewDataBinding viewDataBinding = viewHolder.binding;
        // A binding of another type leaves the row untouched.
        if (viewDataBinding instanceof DramaItemBinding) {
            String dramaCover = first.getDrama_cover();
            // For an empty cover URL, the pending Glide load is cleared and the image is removed,
            // because a recycled view may still show the cover of an earlier item.
            if (dramaCover.length() > 0) {
                DramaItemBinding coverBinding = (DramaItemBinding) viewDataBinding;
                com.bumptech.glide.Glide.with(coverBinding.cover).load(dramaCover).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(coverBinding.cover);
            } else {
                DramaItemBinding coverBinding = (DramaItemBinding) viewDataBinding;
                com.bumptech.glide.Glide.with(coverBinding.cover).clear(coverBinding.cover);
                coverBinding.cover.setImageDrawable(null);
            }
            DramaItemBinding itemBinding = (DramaItemBinding) viewDataBinding;
            itemBinding.title.setText(first.getDrama_title());
            // The listener captures this item and its index as they are at bind time.
            itemBinding.clickArea.setOnClickListener(new ItemClickListener2(this, first, index));
            Number labelDrawableRes = DramaUtils.getLabelDrawableRes(first.getLabel());
            AppCompatImageView appCompatImageView = itemBinding.labelIcon;
            // The icon is shown only when a drawable resource is found; INVISIBLE keeps its space
            // in the layout.
            if (labelDrawableRes != null) {
                appCompatImageView.setVisibility(View.VISIBLE);
                appCompatImageView.setImageResource(labelDrawableRes.intValue());
            } else {
                appCompatImageView.setVisibility(View.INVISIBLE);
            }
            String hotInfoTitle = DramaUtils.getHotInfoTitle(first.getHot_info());
            View view = itemBinding.hotLayout;
            AppCompatTextView appCompatTextView = itemBinding.progressText;
            // Hot info takes precedence: when a hot title exists, the progress text is hidden
            // whatever the watched progress is.
            if (hotInfoTitle != null) {
                view.setVisibility(View.VISIBLE);
                appCompatTextView.setVisibility(View.INVISIBLE);
                itemBinding.hotText.setText(hotInfoTitle);
            } else {
                view.setVisibility(View.INVISIBLE);
                // Progress text appears only for progress above 0 and at most 0.5; for example,
                // 0.3 shows it, while 0.0 or 0.75 hides it.
                if (first.getWatchedProgress() <= 0.5d && first.getWatchedProgress() > 0.0f) {
                    appCompatTextView.setVisibility(View.VISIBLE);
                    String string = appCompatTextView.getResources().getString(R.string.collect_description_new);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The format fills the string resource with the watched index and the chapter
                    // count (for example 3 and 40), and the result is parsed as HTML with the
                    // default locale.
                    Spanned fromHtml = HtmlCompat.fromHtml(String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(first.getWatchedIndex()), Integer.valueOf(first.getChapters())}, 2)), 0);
                    Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(...)");
                    appCompatTextView.setText(fromHtml);
                } else {
                    appCompatTextView.setVisibility(View.INVISIBLE);
                }
            }
            // The pair's first value selects the icon (1 or 2) and its second value is the text;
            // any other kind leaves the current image of statIcon as it is.
            Pair buildStatLabel2 = DramaUtils.buildStatLabel(first.getStats_info());
            View view2 = itemBinding.statLayout;
            if (buildStatLabel2 != null) {
                view2.setVisibility(View.VISIBLE);
                Number statKind = (Number) buildStatLabel2.getFirst();
                if (statKind.intValue() == 1) {
                    itemBinding.statIcon.setImageResource(R.drawable.fav_small_ic);
                } else if (statKind.intValue() == 2) {
                    itemBinding.statIcon.setImageResource(R.drawable.play_small_ic);
                }
                itemBinding.statText.setText((CharSequence) buildStatLabel2.getSecond());
                // Returning here ends the bind; the line below is reached only when no stat label
                // exists.
                return;
            }
            view2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the cover width on every bind, loads the cover URL, sets title and click handling, and
     * always shows the progress description, whatever the progress value.
     */
    private void bindCollectRow(DramaViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        DramaInfoItem item = (DramaInfoItem) this.items.get(position);
        ViewDataBinding binding = viewHolder.binding;
        if (binding instanceof DramaItemBinding) {
            DramaItemBinding itemBinding = (DramaItemBinding) binding;
            ViewGroup.LayoutParams layoutParams = itemBinding.cover.getLayoutParams();
            // getValue on the delegate needs the activity constructor, because under the no-arg
            // one this field is null.
            layoutParams.width = ((Number) this.lazyWidth$delegate.getValue()).intValue();
            RoundedImageView roundedImageView = itemBinding.cover;
            roundedImageView.setLayoutParams(layoutParams);
            com.bumptech.glide.Glide.with(roundedImageView).load(item.getDrama_cover()).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(roundedImageView);
            itemBinding.title.setText(item.getDrama_title());
            ItemClickListener2 clickListener = new ItemClickListener2(item, this, position, 0);
            itemBinding.clickArea.setOnClickListener(clickListener);
            AppCompatTextView descriptionView = itemBinding.description;
            descriptionView.setVisibility(View.VISIBLE);
            String string = binding.getRoot().getContext().getResources().getString(R.string.collect_description_new);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The same resource is filled with the watched index and chapter count, for example 3
            // and 40.
            String formatDescription = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(item.getWatchedIndex()), Integer.valueOf(item.getChapters())}, 2));
            Spanned spannedFromHtml = HtmlCompat.fromHtml(formatDescription, 0);
            Intrinsics.checkNotNullExpressionValue(spannedFromHtml, "fromHtml(...)");
            descriptionView.setText(spannedFromHtml);
            // GONE takes the badge out of the layout, unlike the INVISIBLE used on the other path.
            if (item.isCollect()) {
                itemBinding.collectBadge.setVisibility(View.VISIBLE);
            } else {
                itemBinding.collectBadge.setVisibility(View.GONE);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored, so every row of one adapter gets the same holder type, chosen only
        // by whether activity is set.
        if (this.activity != null) {
            DramaItemBinding itemBinding = DramaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
            return new DramaViewHolder(itemBinding.getRoot());
        }
        ViewDataBinding inflate = DramaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return new BindingViewHolder(root);
    }
}
