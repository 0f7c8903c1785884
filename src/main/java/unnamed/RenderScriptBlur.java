/*
 * Blurs bitmaps with RenderScript's intrinsic blur in a prepare, blur, release cycle. prepare
 * creates the RenderScript context and blur script on first use, sets the radius, and rebuilds
 * input and output allocations from the given bitmap. blur copies a source in, runs the script and
 * copies the result out, and release destroys everything so the next prepare starts from scratch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.RSRuntimeException;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

public final class RenderScriptBlur implements TaskCallback {
    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;

    // Cached check whether the app is debuggable; RenderScript failures are rethrown only then.
    public static Boolean isDebuggable;

    @Override
    public final void blur(Bitmap bitmap, Bitmap bitmap2) {
        this.inputAllocation.copyFrom(bitmap);
        this.blurScript.setInput(this.inputAllocation);
        this.blurScript.forEach(this.outputAllocation);
        this.outputAllocation.copyTo(bitmap2);
    }

    @Override
    public final boolean prepare(Context context, Bitmap bitmap, float f) {
        if (this.renderScript == null) {
            try {
                RenderScript script = RenderScript.create(context);
                this.renderScript = script;
                // U8_4 means four unsigned bytes per pixel, which matches ARGB_8888 bitmaps.
                this.blurScript = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
            } catch (RSRuntimeException e) {
                if (isDebuggable == null && context != null) {
                    // Flag bit 2 is ApplicationInfo.FLAG_DEBUGGABLE; the result is computed once
                    // and kept in the static field for the rest of the process.
                    isDebuggable = Boolean.valueOf((context.getApplicationInfo().flags & 2) != 0);
                }
                if (isDebuggable == Boolean.TRUE) {
                    throw e;
                }
                // Tears down any partial state and returns false, so no script is left half-built.
                release();
                return false;
            }
        }
        // ScriptIntrinsicBlur accepts radii greater than 0 and up to 25, and a value outside that
        // range makes setRadius throw.
        this.blurScript.setRadius(f);
        // The allocations are rebuilt on every prepare, so the size can change between calls.
        if (this.inputAllocation != null) {
            this.inputAllocation.destroy();
            this.inputAllocation = null;
        }
        if (this.outputAllocation != null) {
            this.outputAllocation.destroy();
            this.outputAllocation = null;
        }
        Allocation allocation = Allocation.createFromBitmap(this.renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        this.inputAllocation = allocation;
        // The output uses the input's Type, so it has the same dimensions and element.
        this.outputAllocation = Allocation.createTyped(this.renderScript, allocation.getType());
        return true;
    }

    @Override
    public final void release() {
        // Each resource is set to null after destroy, so a second release does nothing and the
        // next prepare creates the script again.
        Allocation allocation = this.inputAllocation;
        if (allocation != null) {
            allocation.destroy();
            this.inputAllocation = null;
        }
        Allocation allocation2 = this.outputAllocation;
        if (allocation2 != null) {
            allocation2.destroy();
            this.outputAllocation = null;
        }
        ScriptIntrinsicBlur scriptIntrinsicBlur = this.blurScript;
        if (scriptIntrinsicBlur != null) {
            scriptIntrinsicBlur.destroy();
            this.blurScript = null;
        }
        RenderScript renderScript = this.renderScript;
        if (renderScript != null) {
            renderScript.destroy();
            this.renderScript = null;
        }
    }
}
