/*
 * Routes each new text either to the base setter's setValue or to setPlainValue, chosen by a flag
 * fixed at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionalTextSetter extends BaseTextSetter {
    public final boolean enabled;

    public ConditionalTextSetter(TextHolder textHolder, boolean enabled) {
        super(textHolder);
        this.enabled = enabled;
    }

    @Override
    public final void setValue(String text) {
        Intrinsics.checkNotNullParameter(text, "value");
        if (enabled) {
            super.setValue(text);
        } else {
            this.setPlainValue(text);
        }
    }
}
