/*
 * Builds three Compose lambda instances once, when the class loads, each under a fixed key and
 * with tracking switched off, wrapping bodies from ComposableBody and TertiaryComposableBody.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaHolder {
    public static final ComposableLambda primaryComposable = ComposableLambdaKt.composableLambdaInstance(-117944111, false, ComposableBody.PRIMARY);
    public static final ComposableLambda secondaryComposable = ComposableLambdaKt.composableLambdaInstance(1064288624, false, ComposableBody.SECONDARY);
    public static final ComposableLambda tertiaryComposable = ComposableLambdaKt.composableLambdaInstance(837332166, false, TertiaryComposableBody.INSTANCE);
}
