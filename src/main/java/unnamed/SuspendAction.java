/*
 * Action that takes a Continuation and returns an untyped result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object execute(Continuation continuation);
}
