/*
 * Static hook that takes a TextOutput and a cue list; its body does nothing.
 */
package unnamed;

import com.google.android.exoplayer2.text.TextOutput;

import java.util.List;

public abstract class CueOutputs {
    public static void onCues(TextOutput textOutput, List list) {
    }
}
