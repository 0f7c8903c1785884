/*
 * Supplies Lottie property values by forwarding to a wrapped callback that the kind selects. Kinds
 * 0 and 1 pass the value through unchanged, and other kinds rescale a float.
 */
package unnamed;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public final class ScaledValueCallback extends LottieValueCallback {
	public final int kind;
	public final Object delegate;

	public ScaledValueCallback(Object obj, int i) {
		this.kind = i;
		this.delegate = obj;
	}

	@Override
	public final Object getValue(LottieFrameInfo lottieFrameInfo) {
		switch (this.kind) {
			case 0:
				return ((SimpleLottieValueCallback) this.delegate).getValue(lottieFrameInfo);
			case 1:
				return ((SimpleLottieValueCallback) this.delegate).getValue(lottieFrameInfo);
			default:
				// Scales a 0-100 value to the 0-255 range
				Float f = (Float) ((LottieValueCallback) this.delegate).getValue(lottieFrameInfo);
				// For example, 40 becomes 102 and 100 becomes 255, and a null value stays null.
				return f == null ? null : Float.valueOf(f.floatValue() * 2.55f);
		}
	}
}
