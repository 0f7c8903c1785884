/*
 * Kotlin coroutine body that may show a rate-us dialog on the given activity. It first registers a
 * lifecycle observer and checks the rate_us_enable remote flag. The prompt then appears only while
 * the holder is unshown, RatingSourceHolder.rateUsValue is not -1, the stored show count is below
 * 2 and the MMKV rate_us_show flag is false. The static rateUsValue picks the title, content and
 * button strings and the page logged with a rate_show event. After that, the holder and the shared
 * BooleanRef are marked and the count is raised.
 */
package unnamed;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvovia.happy.look.R;
import com.tencent.mmkv.MMKV;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class RateUsDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be an AppCompatActivity, because it is cast to reach its lifecycle. It also supplies
     * the strings and hosts the dialog.
     */
    public final Activity activity;
    /**
     * Its shown flag allows one prompt per holder. Its statics supply rateUsValue, currentDrama
     * and the page names.
     */
    public final RatingSourceHolder rateUsState;
    /**
     * A caller holding the same BooleanRef sees true after a dialog has been shown.
     */
    public final Ref.BooleanRef promptState;

    public RateUsDialogCoroutine(Activity activity, RatingSourceHolder ratingSourceHolder, Ref.BooleanRef boolRef, Continuation continuation) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, continuation);
        this.activity = activity;
        this.rateUsState = ratingSourceHolder;
        this.promptState = boolRef;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        RatingSourceHolder ratingSourceHolder = this.rateUsState;
        Ref.BooleanRef boolRef = this.promptState;
        return new RateUsDialogCoroutine(this.activity, ratingSourceHolder, boolRef, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs the body at once with Unit and returns Unit. The body has no suspension point, so
        // it always completes within this call.
        RateUsDialogCoroutine coroutine = (RateUsDialogCoroutine) this.create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Unit unit = Unit.INSTANCE;
        RatingSourceHolder holder = this.rateUsState;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it resumed with carries a failure, before any work is done.
        ResultKt.throwOnFailure(object);
        Activity activity = this.activity;
        ((AppCompatActivity) activity).getLifecycle().addObserver(new LocalPushObserver(1));
        // Any Exception in this block is dropped and the body still returns Unit. A failure before
        // holder.shown is set leaves all state as it was.
        try {
            AppLog2.log("RateusUtil", "showRateUs Rate_Us_Value: " + RatingSourceHolder.rateUsValue);
            // Remote switch: when it is false, nothing is shown and no counter changes.
            if (!RemoteConfig.getBoolean("rate_us_enable")) {
                AppLog2.log("RateusUtil", "showRateUs rate_us close");
                return unit;
            }
            // All four must hold: this holder has not shown a prompt, a source value is set, fewer
            // than two shows are counted, and the MMKV rate_us_show flag is false or absent. For
            // example, a stored count of 2 skips the prompt. This coroutine never writes
            // rate_us_show.
            if (!holder.shown && RatingSourceHolder.rateUsValue != -1 && DramaUtils.getIntPref("rate_us_show_count") < 2
                    && !MMKV.defaultMMKV().getBoolean("rate_us_show", false)) {
                // These defaults apply when rateUsValue matches no case, and they equal the case 0
                // strings.
                String title = activity.getString(R.string.rate_watched_5_episodes_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String content = activity.getString(R.string.rate_watched_5_episodes_content);
                Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
                String buttonText = activity.getString(R.string.rate_now);
                Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
                // Each case from 0 to 7 replaces the texts and logs rate_show with the page name
                // for the current rateUsValue as fromPage.
                switch (RatingSourceHolder.rateUsValue) {
                    case 0: {
                        title = activity.getString(R.string.rate_watched_5_episodes_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        content = activity.getString(R.string.rate_watched_5_episodes_content);
                        Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
                        buttonText = activity.getString(R.string.rate_now);
                        Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
                        Analytics analytics = Analytics.getInstance();
                        String page = RatingSourceHolder.pageName(RatingSourceHolder.rateUsValue);
                        analytics.logEvent("rate_show", MapsKt.mapOf(new Pair("fromPage", page)));
                        break;
                    }
                    case 1: {
                        title = activity.getString(R.string.rate_watched_progress_10_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        content = activity.getString(R.string.rate_watched_progress_10_content);
                        Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
                        buttonText = activity.getString(R.string.rate_share_the_love);
                        Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
                        Analytics analytics = Analytics.getInstance();
                        String page = RatingSourceHolder.pageName(RatingSourceHolder.rateUsValue);
                        analytics.logEvent("rate_show", MapsKt.mapOf(new Pair("fromPage", page)));
                        break;
                    }
                    // If currentDrama is null, the default content stays. Otherwise the drama
                    // title, formatted through the holder, is inserted into the content string.
                    case 2: {
                        title = activity.getString(R.string.rate_watched_progress_80_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        DramaInfo drama = RatingSourceHolder.currentDrama;
                        if (drama != null) {
                            content = activity.getString(R.string.rate_watched_progress_80_content,
                                    RatingSourceHolder.formatTitle(holder, drama.dramaTitle));
                            Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
                        }
                        buttonText = activity.getString(R.string.rate_share_the_love);
                        Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
                        Analytics analytics = Analytics.getInstance();
                        String page = RatingSourceHolder.pageName(RatingSourceHolder.rateUsValue);
                        analytics.logEvent("rate_show", MapsKt.mapOf(new Pair("fromPage", page)));
                        break;
                    }
                    // Cases 3 and 4 set the same strings, so only the logged page name can differ
                    // between them.
                    case 3: {
                        title = activity.getString(R.string.rate_recommend_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        content = activity.getString(R.string.rate_recommend_content);
                        Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
                        buttonText = activity.getString(R.string.rate_now);
                        Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
                        Analytics analytics = Analytics.getInstance();
                        String page = RatingSourceHolder.pageName(RatingSourceHolder.rateUsValue);
                        analytics.logEvent("rate_show", MapsKt.mapOf(new Pair("fromPage", page)));
                        break;
                    }
                    case 4: {
                        title = activity.getString(R.string.rate_recommend_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        content = activity.getString(R.string.rate_recommend_content);
                        Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
                        buttonText = activity.getString(R.string.rate_now);
                        Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
                        Analytics analytics = Analytics.getInstance();
                        String page = RatingSourceHolder.pageName(RatingSourceHolder.rateUsValue);
                        analytics.logEvent("rate_show", MapsKt.mapOf(new Pair("fromPage", page)));
                        break;
                    }
                    case 5: {
                        title = activity.getString(R.string.rate_his_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        content = activity.getString(R.string.rate_his_content);
                        Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
                        buttonText = activity.getString(R.string.rate_give_feed_back);
                        Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
                        Analytics analytics = Analytics.getInstance();
                        String page = RatingSourceHolder.pageName(RatingSourceHolder.rateUsValue);
                        analytics.logEvent("rate_show", MapsKt.mapOf(new Pair("fromPage", page)));
                        break;
                    }
                    // Same null rule as case 2: without a current drama the default content is
                    // kept.
                    case 6: {
                        title = activity.getString(R.string.rate_collect_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        DramaInfo drama = RatingSourceHolder.currentDrama;
                        if (drama != null) {
                            content = activity.getString(R.string.rate_collect_content,
                                    RatingSourceHolder.formatTitle(holder, drama.dramaTitle));
                            Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
                        }
                        buttonText = activity.getString(R.string.rate_give_feed_back);
                        Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
                        Analytics analytics = Analytics.getInstance();
                        String page = RatingSourceHolder.pageName(RatingSourceHolder.rateUsValue);
                        analytics.logEvent("rate_show", MapsKt.mapOf(new Pair("fromPage", page)));
                        break;
                    }
                    case 7: {
                        title = activity.getString(R.string.rate_mylist_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        content = activity.getString(R.string.rate_mylist_content);
                        Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
                        buttonText = activity.getString(R.string.rate_give_feed_back);
                        Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
                        Analytics analytics = Analytics.getInstance();
                        String page = RatingSourceHolder.pageName(RatingSourceHolder.rateUsValue);
                        analytics.logEvent("rate_show", MapsKt.mapOf(new Pair("fromPage", page)));
                        break;
                    }
                    // Any other value shows the default texts and logs no analytics event.
                    default:
                        break;
                }
                // Both flags are set before the dialog is shown, so a failure inside show still
                // leaves them marked.
                holder.shown = true;
                this.promptState.element = true;
                // The dialog's fields are assigned after construction and before show is called.
                RatingDialog dialog = new RatingDialog(activity);
                dialog.activity = activity;
                dialog.title = title;
                dialog.content = content;
                dialog.buttonText = buttonText;
                dialog.show(activity);
                // Adds one to the value read as rate_us_show_count and saves it under that key
                // through saveDatedInt. The gate above allows a prompt only while the value it
                // reads is below 2.
                DramaUtils.saveDatedInt(DramaUtils.getIntPref("rate_us_show_count") + 1, "rate_us_show_count");
            }
        } catch (Exception e) {
        }
        return unit;
    }
}
