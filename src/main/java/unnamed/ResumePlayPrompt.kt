package unnamed

import android.app.Activity
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * A "continue watching" prompt on activity: a tap on its view resumes the last drama played
 * (SwitchClickListener case 1, then ResumePlayTask).
 */
class ResumePlayPrompt(@JvmField val activity: Activity) {
    fun bind(view: View) {
        view.setOnClickListener(SwitchClickListener(this, Ref.BooleanRef(), 1, ResumePlayView(view)))
    }
}

/** The prompt's view; hidden once the prompt has been used. */
class ResumePlayView(@JvmField val root: View) {
    fun hide() {
        root.visibility = View.GONE
    }
}
