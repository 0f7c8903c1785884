/*
 * Holds the settings screen's back button, the notification row with its label and switch, and the
 * Compose host for the remaining rows. bind resolves all five views and rejects the layout if any
 * is absent. Only then does it build the binding, so every field is non-null once the binding is
 * constructed.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.zenvovia.happy.look.R;

/**
 * View binding for activity_setting: the back button, the notification switch row and the
 * Compose view that holds the other rows.
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llNotification;
    @NonNull
    public final TextView tvNotification;
    @NonNull
    public final SwitchCompat swNotification;
    @NonNull
    public final ComposeView composeRows;

    private ActivitySettingBinding(@NonNull LinearLayout root, @NonNull ImageView ivBack, @NonNull LinearLayout llNotification,
                                   @NonNull TextView tvNotification, @NonNull SwitchCompat swNotification, @NonNull ComposeView composeRows) {
        this.root = root;
        this.ivBack = ivBack;
        this.llNotification = llNotification;
        this.tvNotification = tvNotification;
        this.swNotification = swNotification;
        this.composeRows = composeRows;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view stays unattached during inflation, so the returned view is the layout root.
        // Attaching happens afterwards, which requires a non-null parent.
        View view = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        ImageView back = view.findViewById(R.id.iv_back);
        LinearLayout row = view.findViewById(R.id.ll_notification);
        TextView label = view.findViewById(R.id.tv_notification);
        SwitchCompat toggle = view.findViewById(R.id.sw_notification);
        ComposeView rows = view.findViewById(R.id.compose_rows);
        // The ternary chain reports the first missing view, checked in the order back, row, label,
        // switch, compose. If every view except the switch is present, missing is
        // R.id.sw_notification. 0 means none is missing, since real resource ids are non-zero.
        int missing = back == null ? R.id.iv_back : row == null ? R.id.ll_notification : label == null ? R.id.tv_notification
                : toggle == null ? R.id.sw_notification : rows == null ? R.id.compose_rows : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
        }
        // The root view must itself be a LinearLayout for this cast. The five children are passed
        // in the constructor's parameter order.
        return new ActivitySettingBinding((LinearLayout) view, back, row, label, toggle, rows);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same layout root that bind received.
        return root;
    }
}
