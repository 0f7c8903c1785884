/*
 * Resolves the onboarding screen's close button, the female and male choice texts and the continue
 * button as final fields. bind looks up all four and names the first missing one in the exception,
 * and only then does it construct the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvovia.happy.look.R;

/**
 * View binding for activity_onboarding: the close button, the two choices (female, male) and the
 * continue button.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvFemale;
    @NonNull
    public final TextView tvMale;
    @NonNull
    public final TextView tvContinue;

    private ActivityOnboardingBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose, @NonNull TextView tvFemale, @NonNull TextView tvMale, @NonNull TextView tvContinue) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvFemale = tvFemale;
        this.tvMale = tvMale;
        this.tvContinue = tvContinue;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so bind receives the layout root instead of parent.
        // When attachToParent is true, the view is added explicitly, which needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View view) {
        ImageView close = view.findViewById(R.id.iv_close);
        TextView female = view.findViewById(R.id.tv_female);
        TextView male = view.findViewById(R.id.tv_male);
        TextView next = view.findViewById(R.id.tv_continue);
        // Checks close, female, male and continue in that order and stops at the first null. If
        // only tv_male and tv_continue are absent, the message names tv_male. 0 means all four
        // were found.
        int missing = close == null ? R.id.iv_close : female == null ? R.id.tv_female : male == null ? R.id.tv_male : next == null ? R.id.tv_continue : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
        }
        // next holds the continue view. The root must be a LinearLayout, or the cast throws.
        return new ActivityOnboardingBinding((LinearLayout) view, close, female, male, next);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
