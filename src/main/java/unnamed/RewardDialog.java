/*
 * A dialog with two layouts chosen by the constructor: the FragmentActivity constructor sets mode
 * 0, a reminder listing three formatted steps, and the Activity constructor sets mode 1, an unlock
 * prompt. inflateBinding and bindView switch on the same mode, so bindView's cast matches the
 * binding that was inflated. In reminder mode each step string becomes a SpannableStringBuilder in
 * which the text before the first ':' is bold and the bracketed part gets a rounded background or
 * an icon; any exception during styling falls back to plain text. Both modes log a show event and
 * attach click listeners that receive this dialog and a button index.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.zenvovia.happy.look.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RewardDialog extends BaseBindingDialog {
    public static final int MODE_REMINDER = 0;
    /**
     * Fixed per constructor; any value other than MODE_REMINDER selects the unlock layout.
     */
    public final int mode;

    public final Function1 listener;

    public final Activity activity;

    /**
     * Only this constructor sets mode 0, which is what makes the cast of activity to
     * FragmentActivity in bindView hold.
     */
    public RewardDialog(FragmentActivity mActivity, DispatchLambda callBack) {
        super(mActivity);
        this.mode = MODE_REMINDER;
        this.activity = mActivity;
        this.listener = callBack;
    }

    public RewardDialog(Activity mActivity, Function1 callBack) {
        super(mActivity);
        this.mode = 1;
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        this.activity = mActivity;
        this.listener = callBack;
    }

    @Override
    public final ViewBinding inflateBinding() {
        switch (this.mode) {
            case MODE_REMINDER -> {
                RewardReminderBinding rewardReminderBinding = RewardReminderBinding.inflate(getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(rewardReminderBinding, "inflate(...)");
                return rewardReminderBinding;
            }
            default -> {
                RewardUnlockBinding binding = RewardUnlockBinding.inflate(getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return binding;
            }
        }
    }

    @Override
    public final void bindView(ViewBinding type) {
        switch (this.mode) {
            case 0 -> {
                RewardReminderBinding rewardReminderBinding = (RewardReminderBinding) type;
                TextView tv1 = rewardReminderBinding.stepOneText;
                TextView tv2 = rewardReminderBinding.stepTwoText;
                TextView tv3 = rewardReminderBinding.stepThreeText;
                Analytics.getInstance().logEvent("reward_reminder_pop_show");
                Context currentContext = (FragmentActivity) this.activity;
                String s1 = currentContext.getString(R.string.open_cal_step_1);
                Intrinsics.checkNotNullExpressionValue(s1, "getString(...)");
                // Indices come from the raw string, before the brackets are removed. Example: in
                // "Tap [Open] now" '[' is at 4 and ']' at 9; after removal "Open" covers 4 to 8,
                // so endSlot1 - 1 = 8 is its exclusive end.
                int startSlot1 = StringsKt.indexOf(s1, "[", 0, false);
                int endSlot1 = StringsKt.indexOf(s1, "]", 0, false);
                String cleanText1 = StringsKt.replace(s1, "[", "", false);
                String plainStep1 = StringsKt.replace(cleanText1, "]", "", false);
                try {
                    SpannableStringBuilder builder1 = new SpannableStringBuilder(plainStep1);
                    int infoBound = StringsKt.indexOf(builder1, ":", 0, false);
                    if (infoBound != -1) {
                        StyleSpan boldSpan1 = new StyleSpan(Typeface.BOLD);
                        // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE; the bold runs from the start up to,
                        // but not including, the first ':'.
                        builder1.setSpan(boldSpan1, 0, infoBound, 18);
                    }

                    if (startSlot1 != -1 && endSlot1 != -1) {
                        int colorCode1 = Color.parseColor("#FF43A9");
                        // The three size arguments are given in dp and converted to pixels through
                        // AppLaunchUtils.dpToPx.
                        RoundedBackgroundSpan bgSpan1 = new RoundedBackgroundSpan(colorCode1, AppLaunchUtils.dpToPx(15),
                                AppLaunchUtils.dpToPx(5), AppLaunchUtils.dpToPx(2));
                        builder1.setSpan(bgSpan1, startSlot1, endSlot1 - 1, 18);
                    }

                    tv1.setText(builder1);
                } catch (Exception exception) {
                    tv1.setText(plainStep1);
                }

                String finalStep2 = currentContext.getString(R.string.open_cal_step_2);
                Intrinsics.checkNotNullExpressionValue(finalStep2, "getString(...)");
                int startSlot2 = StringsKt.indexOf(finalStep2, "[", 0, false);
                int endSlot2 = StringsKt.indexOf(finalStep2, "]", 0, false);
                // The "[" stays in place here so that the icon span can cover it
                String cleanText2 = StringsKt.replace(finalStep2, "]", "", false);
                String plainStep2 = cleanText2;
                try {
                    SpannableStringBuilder builder2 = new SpannableStringBuilder(plainStep2);
                    int infoBound = StringsKt.indexOf(builder2, ":", 0, false);
                    if (infoBound != -1) {
                        StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);
                        builder2.setSpan(boldSpan2, 0, infoBound, 18);
                    }

                    // The ImageSpan covers the single '[' character with the icon. endSlot2
                    // indexes the raw string, which equals the cleaned index where ']' stood
                    // because only ']' was removed, so the bold runs from the icon to the end of
                    // the bracketed text. A missing ']' gives -1, and setSpan then throws into the
                    // fallback.
                    if (startSlot2 != -1) {
                        Resources resources = currentContext.getResources();
                        Drawable icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_calendar_operate_step_2, currentContext.getTheme());
                        if (icon != null) {
                            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                            ImageSpan drawableSpan = new ImageSpan(icon);
                            builder2.setSpan(drawableSpan, startSlot2, startSlot2 + 1, 18);
                        }

                        StyleSpan boldSpan3 = new StyleSpan(Typeface.BOLD);
                        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                        builder2.setSpan(boldSpan3, startSlot2, endSlot2, 17);
                    }

                    tv2.setText(builder2);
                } catch (Exception exception) {
                    // The fallback also strips '[' so no raw bracket is shown.
                    String formatted = StringsKt.replace(cleanText2, "[", "", false);
                    tv2.setText(formatted);
                }

                String finalStep3 = currentContext.getString(R.string.open_cal_step_3);
                Intrinsics.checkNotNullExpressionValue(finalStep3, "getString(...)");
                int startSlot3 = StringsKt.indexOf(finalStep3, "[", 0, false);
                int endSlot3 = StringsKt.indexOf(finalStep3, "]", 0, false);
                String cleanText3 = StringsKt.replace(finalStep3, "[", "", false);
                String plainStep3 = StringsKt.replace(cleanText3, "]", "", false);
                try {
                    SpannableStringBuilder builder3 = new SpannableStringBuilder(plainStep3);
                    int infoBound = StringsKt.indexOf(builder3, ":", 0, false);
                    if (infoBound != -1) {
                        StyleSpan boldSpan4 = new StyleSpan(Typeface.BOLD);
                        builder3.setSpan(boldSpan4, 0, infoBound, 18);
                    }

                    // Same index arithmetic as step one, with a different color and size.
                    if (startSlot3 != -1 && endSlot3 != -1) {
                        int colorCode3 = Color.parseColor("#007AFF");
                        RoundedBackgroundSpan bgSpan3 = new RoundedBackgroundSpan(colorCode3, AppLaunchUtils.dpToPx(15),
                                AppLaunchUtils.dpToPx(8), AppLaunchUtils.dpToPx(2));
                        builder3.setSpan(bgSpan3, startSlot3, endSlot3 - 1, 18);
                    }

                    tv3.setText(builder3);
                } catch (Exception exception) {
                    tv3.setText(plainStep3);
                }

                // Index 0 goes to the close button and 1 to the confirm button; the shared
                // listener class tells them apart by this index.
                RewardReminderClickListener listener1 = new RewardReminderClickListener(this, 0);
                rewardReminderBinding.closeButton.setOnClickListener(listener1);
                RewardReminderClickListener listener2 = new RewardReminderClickListener(this, 1);
                rewardReminderBinding.confirmButton.setOnClickListener(listener2);
            }
            default -> {
                RewardUnlockBinding binding = (RewardUnlockBinding) type;
                // Back presses and outside touches do not dismiss the unlock prompt.
                this.setCancelable(false);
                this.setCanceledOnTouchOutside(false);

                // Index 0 goes to the cancel button and 1 to the unlock button.
                UnlockDialogClickListener cancelListener = new UnlockDialogClickListener(this, 0);
                binding.cancelButton.setOnClickListener(cancelListener);

                UnlockDialogClickListener unlockListener = new UnlockDialogClickListener(this, 1);
                binding.unlockButton.setOnClickListener(unlockListener);

                Analytics analyticsInstance = Analytics.getInstance();
                String eventName = "reward_unlock_drama_dialog";
                String eventAction = "show";
                analyticsInstance.logEvent(eventName, eventAction);
            }
        }
    }
}
