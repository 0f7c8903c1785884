package unnamed;

import android.app.Activity;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvovia.happy.look.R;
import com.zenvovia.happy.look.net.entity.DramaInfoItem;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Binds drama items to DramaItemBinding rows. items is the adapter's own copy of the list shown.
 */
public final class DramaAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList items;
    public final LazyValue lazyWidth$delegate;
    public BindingCallback pendingBinding;

    public DramaAdapter(Activity mActivity) {
        NullChecks.checkParameter(mActivity, "mActivity");
        this.activity = mActivity;
        this.items = new ArrayList();
        // Cover width is computed once, on first use, and shared by every row.
        this.lazyWidth$delegate = LazyFactory.create(new LambdaDispatcher(this, 5));
    }

    public final void setData(List newDataList) {
        NullChecks.checkParameter(newDataList, "newDataList");
        // The diff is calculated and dispatched before items is replaced, while the adapter still
        // holds the old list.
        DiffUtil.DiffResult diffResultCalculateDiff = DiffUtil.calculateDiff(new DramaDiffCallback(this, newDataList));
        NullChecks.checkExpression(diffResultCalculateDiff, "calculateDiff(...)");
        diffResultCalculateDiff.dispatchUpdatesTo((RecyclerView.Adapter) this);
        // The caller's list is copied, so later changes to it reach the adapter only through
        // another setData.
        this.items.clear();
        this.items.addAll(newDataList);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DramaViewHolder viewHolder = (DramaViewHolder) holder;
        NullChecks.checkParameter(viewHolder, "holder");
        DramaInfoItem item = (DramaInfoItem) this.items.get(position);
        ViewDataBinding binding = viewHolder.binding;
        // Holders with any other binding type are left unbound.
        if (binding instanceof DramaItemBinding) {
            DramaItemBinding itemBinding = (DramaItemBinding) binding;
            ViewGroup.LayoutParams layoutParams = itemBinding.cover.getLayoutParams();
            layoutParams.width = ((Number) this.lazyWidth$delegate.getValue()).intValue();
            RoundedImageView roundedImageView = itemBinding.cover;
            roundedImageView.setLayoutParams(layoutParams);
            ((ImageRequestBuilder) ((ImageRequestBuilder) com.bumptech.glide.a.f(roundedImageView).m(item.getDrama_cover()).k()).e(GlideOptions.DEFAULT)).D(roundedImageView);
            itemBinding.title.setText(item.getDrama_title());
            ItemClickListener2 clickListener = new ItemClickListener2(item, this, position, 0);
            itemBinding.clickArea.setOnClickListener(clickListener);
            AppCompatTextView descriptionView = itemBinding.description;
            // Set on every bind because recycled rows keep the state of earlier items; 0 is
            // VISIBLE.
            descriptionView.setVisibility(0);
            String string = binding.getRoot().getContext().getResources().getString(R.string.collect_description_new);
            NullChecks.checkExpression(string, "getString(...)");
            // The format gets the watched index, then the chapter count, for example 3 and 40. The
            // result is parsed as HTML.
            String formatDescription = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(item.getWatchedIndex()), Integer.valueOf(item.getChapters())}, 2));
            Spanned spannedFromHtml = HtmlCompat.fromHtml(formatDescription, 0);
            NullChecks.checkExpression(spannedFromHtml, "fromHtml(...)");
            descriptionView.setText(spannedFromHtml);
            // The badge is set both ways, 0 VISIBLE and 8 GONE, so a recycled row never shows a
            // stale badge.
            if (item.isCollect()) {
                itemBinding.collectBadge.setVisibility(0);
            } else {
                itemBinding.collectBadge.setVisibility(8);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameter(parent, "parent");
        DramaItemBinding itemBinding = DramaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        NullChecks.checkExpression(itemBinding, "inflate(...)");
        return new DramaViewHolder(itemBinding.getRoot());
    }
}
