/*
 * Data-binding class for the reward_record_item_detail layout, holding its four TextViews. Both
 * inflate overloads go through ViewDataBinding.inflateInternal with the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvovia.happy.look.R;

public abstract class RewardRecordItemDetailBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public RewardRecordItemDetailBinding(DataBindingComponent _bindingComponent, View _root,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    // The 0 tells ViewDataBinding that this layout observes no local fields.
    super((Object) _bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the root view itself.
   */
  @NonNull
  public static RewardRecordItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<RewardRecordItemDetailBinding>inflateInternal(inflater, R.layout.reward_record_item_detail, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates against the given parent, which supplies layout parameters, and attaches only when
   * attachToParent is true.
   */
  @NonNull
  public static RewardRecordItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<RewardRecordItemDetailBinding>inflateInternal(inflater, R.layout.reward_record_item_detail, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

}
