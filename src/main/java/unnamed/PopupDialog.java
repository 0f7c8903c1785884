/*
 * One dialog class serves four layouts, chosen by whichever constructor ran: an exit popup for a
 * drama (kind 0), delete account (kind 1), keep-remind collect for DramaDetailActivityForB (kind
 * 2) and a widget guide for a string tag (kind 3). inflateBinding creates the binding for the
 * kind, bindView wires its listeners, text and images, and onBackPressed and dismiss also branch
 * on kind. The data field holds each kind's payload: the ExitPopupData for kind 0 and the tag
 * string for kind 3.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvovia.happy.look.R;
import com.zenvovia.happy.look.ui.detail.abtest.a.DramaDetailActivity;
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB;
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PopupDialog extends BaseBindingDialog {
    public static final int KIND_OTHER;
    public static final int DEFAULT_KIND = 0;
    public final Activity activity;
    /**
     * Fixed by the constructor and read by every overridden hook; in inflateBinding and bindView
     * any value other than 0 to 2 takes the widget guide branch.
     */
    public final int kind;
    /**
     * The payload type depends on kind: the casts assume ExitPopupData for kind 0 and String for
     * kind 3, and onBackPressed reads a DetailLaunchAction for kind 2.
     */
    public Object data;
    public Object callback;

    static {
        KIND_OTHER = 0;
    }

    public PopupDialog(Activity activity) {
        super(activity);
        this.kind = 1;
        Intrinsics.checkNotNullParameter(activity, (String) "mActivity");
        this.activity = activity;
    }

    public PopupDialog(Activity activity, ExitPopupData popupData) {
        super(activity);
        this.kind = 0;
        Intrinsics.checkNotNullParameter((Object) activity, (String) "mActivity");
        this.activity = activity;
        this.data = popupData;
    }

    public PopupDialog(Activity activity, String string) {
        super(activity);
        this.kind = 3;
        this.activity = activity;
        this.data = string;
    }

    public PopupDialog(DramaDetailActivityForB activity) {
        super(activity);
        this.kind = 2;
        this.activity = activity;
    }

    /**
     * Invokes the callback, if one is set, with data cast to String, then closes through
     * superDismiss, which goes straight to the base dismissal and so skips the kind switch in
     * dismiss.
     */
    public static void dismissWithCallback(PopupDialog popupDialog) {
        Function1 textCallback = (Function1) popupDialog.callback;
        if (textCallback != null) {
            textCallback.invoke((String) popupDialog.data);
        }
        popupDialog.superDismiss(popupDialog.activity);
    }

    public static void dismissDefault(PopupDialog popupDialog) {
        popupDialog.superDismiss(popupDialog.activity);
    }

    private final void doNothing() {}

    private final void skip() {}

    private final void idle() {}

    @Override
    public final ViewBinding inflateBinding() {
        switch (this.kind) {
            case 0: {
                // Kind 0 inflates with the dialog's own LayoutInflater.
                ExitPopupDialogBinding exitBinding = ExitPopupDialogBinding.inflate(getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue((Object) exitBinding, (String) "inflate(...)");
                return exitBinding;
            }
            case 1:
                // Kind 1 inflates the layout from the activity's context with no parent and then
                // binds the resulting view.
                return DialogDeleteAccountBinding.bind(LayoutInflater.from(this.activity).inflate(R.layout.dialog_delete_account, null));
            case 2: {
                // Kind 2 casts activity, so it relies on the DramaDetailActivityForB constructor
                // having supplied it.
                KeepRemindCollectDialogBinding remindBinding = KeepRemindCollectDialogBinding.inflate(((DramaDetailActivityForB) this.activity).getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue((Object) remindBinding, (String) "inflate(...)");
                return remindBinding;
            }
            default: {
                DialogWidgetGuideLayoutBinding dialogWidgetGuideLayoutBinding = DialogWidgetGuideLayoutBinding.inflate(this.activity.getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue((Object) dialogWidgetGuideLayoutBinding, (String) "inflate(...)");
                return dialogWidgetGuideLayoutBinding;
            }
        }
    }

    @Override
    public void onShowEvent() {
        switch (this.kind) {
            default: {
                return;
            }
        }
    }

    @Override
    public void onHideEvent() {
        switch (this.kind) {
            default: {
                return;
            }
        }
    }

    @Override
    public final void bindView(ViewBinding viewBinding) {
        switch (this.kind) {
            case 0: {
                ExitPopupDialogBinding exitBinding = (ExitPopupDialogBinding) viewBinding;
                // The close icon gets a DialogClickListener with selector 0, while every other
                // control gets an ExitPopupOptionListener that carries the same popup data and its
                // own index from 0 to 6.
                DialogClickListener closeListener = new DialogClickListener(this, 0);
                exitBinding.ivClose.setOnClickListener(closeListener);
                // data must be the ExitPopupData from the kind-0 constructor; its item supplies
                // the cover, title and chapter numbers.
                ExitPopupData popupData = (ExitPopupData) this.data;
                exitBinding.btnCollect.setOnClickListener(new ExitPopupOptionListener(this, popupData, 0));
                exitBinding.btnContinue.setOnClickListener(new ExitPopupOptionListener(this, popupData, 1));
                exitBinding.btnExit.setOnClickListener(new ExitPopupOptionListener(this, popupData, 2));
                exitBinding.ivCover.setOnClickListener(new ExitPopupOptionListener(this, popupData, 3));
                exitBinding.tvTitle.setOnClickListener(new ExitPopupOptionListener(this, popupData, 4));
                exitBinding.tvSubtitle.setOnClickListener(new ExitPopupOptionListener(this, popupData, 5));
                exitBinding.tvDescription.setOnClickListener(new ExitPopupOptionListener(this, popupData, 6));
                View root = exitBinding.root;
                // Loads the cover through Glide, center-cropped, with the automatic disk cache
                // strategy.
                Glide.with(root.getContext())
                        .load(popupData.item.getDrama_cover()).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(exitBinding.ivCover);
                DetailItemForPlay detailItemForPlay = popupData.item;
                exitBinding.tvTitle.setText((CharSequence) detailItemForPlay.getDrama_title());
                exitBinding.tvSubtitle.setText((CharSequence) popupData.message);
                String string = root.getContext().getString(R.string.collect_description);
                Intrinsics.checkNotNullExpressionValue((Object) string, (String) "getString(...)");
                // The collect_description string takes two format arguments, chapter index then
                // chapter count; with index 3 and 40 chapters both numbers are formatted in, and
                // the result is parsed as HTML.
                exitBinding.tvDescription.setText(Html.fromHtml(String.format(string,
                        Arrays.copyOf(new Object[]{Integer.valueOf(detailItemForPlay.getChapter_index()),
                        Integer.valueOf(detailItemForPlay.getChapters())}, 2))));
                // Logs the show event with the popup's params once the views are filled.
                Analytics.getInstance().logEvent("exit_pop_up_show", popupData.params);
                return;
            }
            case 1: {
                DialogDeleteAccountBinding dialogDeleteAccountBinding = (DialogDeleteAccountBinding) viewBinding;
                dialogDeleteAccountBinding.tvCancel.setOnClickListener(new DeleteAccountClickListener(this, 0));
                dialogDeleteAccountBinding.ivClose.setOnClickListener(new DeleteAccountClickListener(this, 1));
                dialogDeleteAccountBinding.tvDelete.setOnClickListener(new DeleteAccountClickListener(this, 2));
                // This listener receives the binding itself, not the dialog, with selector 1.
                dialogDeleteAccountBinding.llConfirm.setOnClickListener(new DialogClickListener(dialogDeleteAccountBinding, 1));
                return;
            }
            case 2: {
                KeepRemindCollectDialogBinding remindBinding = (KeepRemindCollectDialogBinding) viewBinding;
                remindBinding.tvConfirm.setOnClickListener(new KeepRemindClickListener(this, 0));
                remindBinding.ivClose.setOnClickListener(new KeepRemindClickListener(this, 1));
                // Tapping the root view also triggers a KeepRemindClickListener, with selector 2.
                remindBinding.root.setOnClickListener(new KeepRemindClickListener(this, 2));
                Analytics.getInstance().logEvent("keep_remind_collect_dialog_show");
                return;
            }
            default: {
                DialogWidgetGuideLayoutBinding dialogWidgetGuideLayoutBinding = (DialogWidgetGuideLayoutBinding) viewBinding;
                dialogWidgetGuideLayoutBinding.ivIcon.setOnClickListener(new WidgetGuideClickListener(this, 0));
                dialogWidgetGuideLayoutBinding.tvMessage.setOnClickListener(new WidgetGuideClickListener(this, 1));
                // Only the exact tag "mylist" picks the my-list image; any other tag, null
                // included, falls through to the history image.
                if (Intrinsics.areEqual((Object) ((String) this.data), (Object) "mylist")) {
                    dialogWidgetGuideLayoutBinding.ivBackground.setImageResource(R.drawable.ic_widget_mylist);
                    return;
                }
                dialogWidgetGuideLayoutBinding.ivBackground.setImageResource(R.drawable.ic_widget_history);
                return;
            }
        }
    }

    /**
     * Valid only when data holds ExitPopupData (kind 0): opens DramaDetailActivity for the popup's
     * item with source "exit_popup", then closes through dismiss.
     */
    public void onExitClicked() {
        DetailItemForPlay detailItemForPlay = ((ExitPopupData) this.data).item;
        Activity activity = this.activity;
        DramaDetailActivity.Companion.start(activity, detailItemForPlay, "exit_popup");
        dismiss(activity);
    }

    @Override
    public void onBackPressed() {
        switch (this.kind) {
            case 2: {
                // Kind 2 handles the back press itself: it runs the DetailLaunchAction in data if
                // there is one and skips the base handler.
                DetailLaunchAction detailLaunchAction = (DetailLaunchAction) this.data;
                if (detailLaunchAction == null) return;
                detailLaunchAction.invoke();
                return;
            }
            // Kind 3 ignores the back press entirely.
            case 3:
                break;
            default: {
                // Kinds 0 and 1 fall back to the base class handling.
                super.onBackPressed();
                break;
            }
        }
    }

    @Override
    public void dismiss(Activity activity) {
        switch (this.kind) {
            case 3:
                throw null;
            default: {
                super.dismiss(activity);
                return;
            }
        }
    }

    /**
     * Private bridge to the base dismiss, so the static helpers can bypass this class's dismiss
     * override.
     */
    private void superDismiss(Activity activity) {
        super.dismiss(activity);
    }
}
