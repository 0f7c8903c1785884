/*
 * Declares a ViewModel subclass that adds no state or behavior of its own.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

@StabilityInferred(parameters = 0)
public final class EmptyStateViewModel extends ViewModel
{
}
