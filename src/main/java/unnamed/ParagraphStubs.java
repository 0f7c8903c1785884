/*
 * Always reports that paragraph intrinsics cannot be used, whatever object is passed.
 */
package unnamed;

import androidx.compose.ui.text.ParagraphIntrinsics;

public abstract class ParagraphStubs {
    public static boolean canUseIntrinsics(ParagraphIntrinsics intrinsics) {
        return false;
    }
}
