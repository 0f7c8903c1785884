/*
 * Wraps a MainActivity as a zero-argument function; each invoke returns that activity's default
 * ViewModel provider factory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.zenvovia.happy.look.ui.activity.MainActivity;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
    public final MainActivity activity;

    public ActivityViewModelFactoryProvider(MainActivity activity) {
        // Arity 0 matches the no-argument invoke below.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
