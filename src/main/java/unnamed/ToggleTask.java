package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of a tap on the notification switch. Only the system can turn the app's
 * notifications on or off, so the tap opens the app's notification settings; the switch keeps
 * showing the current state until the controller refreshes it when the screen comes back.
 */
public final class ToggleTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ToggleController controller;
    public final ToggleItem item;
    public final boolean toggled;
    public final ToggleView view;

    public ToggleTask(ToggleController controller, ToggleItem item, boolean toggled, ToggleView view, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.item = item;
        this.toggled = toggled;
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleTask(this.controller, this.item, this.toggled, this.view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ToggleTask task = (ToggleTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Activity activity = this.controller.activity;
        this.view.show(this.item);
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
