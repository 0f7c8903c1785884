package unnamed;

import android.app.Activity;

import androidx.viewbinding.ViewBinding;

/**
 * The rate-us dialog: a title, a text and a button whose words depend on where the prompt comes
 * from (RateUsDialogCoroutine sets them), over a five-star bar. The button sends the rating
 * (ClickHandler kind 6: five stars open the store, fewer a feedback mail); the close button only
 * closes.
 */
public final class RatingDialog extends BaseBindingDialog {
    public Activity activity;
    public String title;
    public String content;
    public String buttonText;

    public RatingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public ViewBinding inflateBinding() {
        return RatingDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    public void bindView(ViewBinding viewBinding) {
        RatingDialogBinding binding = (RatingDialogBinding) viewBinding;
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        binding.tvSubmit.setText(buttonText);
        binding.tvSubmit.setOnClickListener(new ClickHandler(6, binding, this));
        binding.ivClose.setOnClickListener(view -> dismiss(activity));
    }
}
