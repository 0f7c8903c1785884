/*
 * Coroutine body run from the splash screen that shows the notification permission dialog and then
 * logs a notify_enable analytics event. invoke creates a fresh instance for the same activity and
 * runs the body once without suspending. The event records a fixed scene, the device SDK level and
 * whether notifications are enabled for the app.
 */
package unnamed;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function2;

import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.zenvovia.happy.look.R;
import com.zenvovia.happy.look.ui.activity.SplashActivity;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SplashNotifyPermissionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashNotifyPermissionTask(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashNotifyPermissionTask(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SplashNotifyPermissionTask task = (SplashNotifyPermissionTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PermissionDialogConfig config = new PermissionDialogConfig();
        // Defaults are filled in first. The layout id of -1 is replaced below by the permission
        // dialog layout before the dialog is built.
        config.layoutId = -1;
        config.items = new ArrayList<>();
        config.actions = new ArrayList<>();
        config.extras = new ArrayList<>();
        config.cancelListener = new PlainActionCallback(3);
        config.dismissListener = new PlainActionCallback(4);
        config.cancelable = true;
        config.animationStyle = -1;
        config.layoutId = R.layout.dialog_permission_layout;
        config.fullWidth = true;
        config.onShowCallback = new MultiActionCallback(this.activity, 7);
        config.canceledOnTouchOutside = true;
        new PermissionDialog(this.activity, config).show();
        Analytics analyticsInstance = Analytics.getInstance();
        Pair scene = new Pair("scene", "splash_first_enter");
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        Pair version = new Pair("version", sdkVersion);
        CoroutineScope appScope = AppScope.scope;
        // Read when this line runs and turned into the string true or false.
        String enabled = String.valueOf(NotificationManagerCompat.from(this.activity).areNotificationsEnabled());
        // Example parameters on an API 33 device with notifications off: scene=splash_first_enter,
        // version=33, enable=false.
        analyticsInstance.logEvent("notify_enable", MapsKt.mapOf(scene, version, new Pair("enable", enabled)));
        return Unit.INSTANCE;
    }
}
