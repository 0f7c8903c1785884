package unnamed

/**
 * An unlock the detail page asked for: the pager position and chapter of the locked episode.
 * applied turns true once a granted reward has unlocked it.
 */
class RewardState(val position: Int, val chapterId: String) {
    var applied: Boolean = false
}
