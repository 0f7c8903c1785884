package unnamed

import android.content.Context

/** A HORIZONTAL_GRID section row: two rows of covers scrolling sideways, 27.8% of the screen wide. */
class DramaGridAdapter(context: Context) : DramaCardAdapter(context) {
    override val coverWidth: Int by lazy { LambdaDispatcher(this, 6).invoke() as Int }
}
