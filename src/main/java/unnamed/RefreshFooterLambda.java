/*
 * Produces three Compose pieces for a classic load footer that reads a shared SwipeRefreshState,
 * chosen by variant. Variant 0 returns the tip text for the current footer state. Variant 1
 * returns a last-load-time text from a remembered timestamp that a LaunchedEffect, keyed on footer
 * state, can update. Any other variant recomposes classicRefreshFooter itself. In each branch,
 * every replaceable group started is closed in reverse order before returning, which keeps the
 * composer's group structure balanced.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zenvovia.happy.look.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefreshFooterLambda extends LambdaBase implements Function2 {
    public final int variant;
    public final SwipeRefreshState state;
    /**
     * The caller's change-flag mask, reused for tracing and passed on through updateChangedFlags
     * in the default branch.
     */
    public final int changed;

    public RefreshFooterLambda(SwipeRefreshState state, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.state = state;
        this.changed = changed;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The int Compose passes in is used here only for tracing.
                int intValue = ((Number) obj2).intValue();
                composer.startReplaceableGroup(-883576590);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-883576590, intValue, -1, "com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter.<anonymous> (ClassicRefreshFooter.kt:37)");
                }
                // Keeps bits 1 to 3 of changed (14 is 0b1110) and uses them only for tracing.
                int i = this.changed & 14;
                composer.startReplaceableGroup(902054227);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(902054227, i, -1, "com.king.ultraswiperefresh.indicator.classic.obtainFooterTipContent (ClassicRefreshFooter.kt:79)");
                }
                SwipeRefreshState refreshState = this.state;
                // Ordinal 0 maps to the pull-up tip and 1 to the release tip; 2 stays "loading"
                // unless the load is finished, and then shows the completed text; any other
                // ordinal throws NoWhenBranchMatchedException.
                int i2 = refreshState.getFooterState().ordinal();
                int i3 = R.string.usr_loading;
                if (i2 == 0) {
                    i3 = R.string.usr_pull_up_to_load;
                } else if (i2 == 1) {
                    i3 = R.string.usr_release_to_load;
                } else if (i2 == 2) {
                    if (refreshState.isLoadFinished()) {
                        i3 = R.string.usr_load_completed;
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // The resource is resolved inside the composition, so the text follows
                // configuration changes on recomposition.
                String stringResource = StringResources_androidKt.stringResource(i3, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The inner group is closed before the outer one, matching the order in which they
                // were started.
                composer.endReplaceableGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceableGroup();
                return stringResource;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                composer2.startReplaceableGroup(-1070627608);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1070627608, intValue2, -1, "com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter.<anonymous> (ClassicRefreshFooter.kt:40)");
                }
                int i4 = this.changed & 14;
                composer2.startReplaceableGroup(875774211);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(875774211, i4, -1, "com.king.ultraswiperefresh.indicator.classic.obtainLastLoadTime (ClassicRefreshFooter.kt:98)");
                }
                composer2.startReplaceableGroup(1157296644);
                // The key is a constant string, so after the first pass changed reports false and
                // the remembered time holder is reused rather than rebuilt.
                boolean changed = composer2.changed("lastLoadTime");
                Object rememberedValue = composer2.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The first composition stores the current time, so a new footer shows the
                    // moment it appeared until the effect changes the value.
                    rememberedValue = SnapshotLongStateKt.mutableLongStateOf(System.currentTimeMillis());
                    composer2.updateRememberedValue(rememberedValue);
                }
                composer2.endReplaceableGroup();
                MutableLongState mutableLongState = (MutableLongState) rememberedValue;
                SwipeRefreshState refreshState2 = this.state;
                FooterState footerState = refreshState2.getFooterState();
                composer2.startReplaceableGroup(511388516);
                // The bitwise or calls both changed checks on every pass, so the composer reads
                // the same slots each time; the effect lambda is rebuilt only when the state
                // object or the time holder changes.
                boolean changed2 = composer2.changed(refreshState2) | composer2.changed(mutableLongState);
                Object rememberedValue2 = composer2.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    // The effect gets both the refresh state and the mutable time, and through the
                    // mutable time it can change the text shown below.
                    rememberedValue2 = new LastLoadTimeEffect(refreshState2, mutableLongState, null);
                    composer2.updateRememberedValue(rememberedValue2);
                }
                composer2.endReplaceableGroup();
                // Keyed on footerState, the effect restarts, cancelling its previous run, each
                // time the footer state changes.
                EffectsKt.LaunchedEffect(footerState, (Function2) rememberedValue2, composer2, 64);
                Context context = composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                composer2.startReplaceableGroup(-492369756);
                Object rememberedValue3 = composer2.rememberedValue();
                // The formatter is remembered with no key, so it is built once from the pattern
                // string and the default locale, and a locale change keeps the old formatter while
                // the footer stays composed.
                if (rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new SimpleDateFormat(context.getString(R.string.usr_time_format_pattern), Locale.getDefault());
                    composer2.updateRememberedValue(rememberedValue3);
                }
                composer2.endReplaceableGroup();
                SimpleDateFormat simpleDateFormat = (SimpleDateFormat) rememberedValue3;
                String string = context.getString(R.string.usr_last_load_time);
                // SimpleDateFormat.format accepts a Number as epoch milliseconds, so the stored
                // long formats directly.
                String format = simpleDateFormat.format(Long.valueOf(mutableLongState.getLongValue()));
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer2.endReplaceableGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer2.endReplaceableGroup();
                // The label and the formatted time are joined with no separator added.
                return string + format;
            default:
                // This restart path calls the footer composable again with the same state and with
                // the flags passed through updateChangedFlags.
                RefreshFooterComposables.classicRefreshFooter(this.state, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
