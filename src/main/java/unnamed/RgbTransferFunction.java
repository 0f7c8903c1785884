/*
 * Wraps a fixed double parameter and a kind code as Compose's DoubleFunction, so a color-space
 * transfer function can be passed as a value.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbTransferFunction implements DoubleFunction {
    public final int kind;
    public final double value;

    public RgbTransferFunction(double value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        // Kind 0 calls Rgb.f with the stored value and the input. Every other kind calls Rgb.i.
        switch (this.kind) {
            case 0:
                return Rgb.f(this.value, d);
            default:
                return Rgb.i(this.value, d);
        }
    }
}
