/*
 * Shows exactly one home label row. The holder's view is inflated from ItemHomeLabelBinding, and
 * on bind the label text size comes from the home_item_label_size dimension while the extra view
 * is hidden.
 */
package unnamed;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvovia.happy.look.R;
import kotlin.jvm.internal.Intrinsics;

public final class HomeLabelAdapter extends RecyclerView.Adapter {
    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DramaViewHolder dramaViewHolder = (DramaViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(dramaViewHolder, "holder");
        ItemHomeLabelBinding binding = (ItemHomeLabelBinding) dramaViewHolder.binding;
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel value from getDimension, so the
        // size is not scaled a second time.
        binding.labelText.setTextSize(0, binding.getRoot().getContext().getResources().getDimension(R.dimen.home_item_label_size));
        binding.labelExtra.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ViewDataBinding binding = ItemHomeLabelBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // onBindViewHolder later casts holder.binding to ItemHomeLabelBinding, so the holder built
        // from this root must expose that binding type.
        return new DramaViewHolder(binding.getRoot());
    }
}
