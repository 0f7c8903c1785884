/*
 * Builds a typed handle on the lucky wheel's prize card layout. inflate creates the views,
 * optionally adds them to a parent, and hands the root to bind. bind casts the root and looks up
 * the four child views by id through CheckInBinding.require.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvovia.happy.look.R;

/**
 * View binding for dialog_prize_result, the lucky wheel's prize card: the prize text and the use,
 * spin-again and exit buttons.
 */
public final class PrizeResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView prizeText;
    @NonNull
    public final TextView useButton;
    @NonNull
    public final TextView againButton;
    @NonNull
    public final TextView exitButton;

    private PrizeResultBinding(@NonNull LinearLayout root) {
        this.root = root;
        this.prizeText = CheckInBinding.require(root, R.id.prize_text);
        this.useButton = CheckInBinding.require(root, R.id.prize_use_button);
        this.againButton = CheckInBinding.require(root, R.id.prize_again_button);
        this.exitButton = CheckInBinding.require(root, R.id.prize_exit_button);
    }

    @NonNull
    public static PrizeResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrizeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the card's own root rather than
        // parent, so bind always receives the LinearLayout.
        View root = inflater.inflate(R.layout.dialog_prize_result, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrizeResultBinding bind(@NonNull View root) {
        // The layout's root element must be a LinearLayout, or this cast throws a
        // ClassCastException.
        return new PrizeResultBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
