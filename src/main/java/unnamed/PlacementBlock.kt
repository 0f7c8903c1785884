/*
 * A Compose placement callback: mode 0 places the child at the origin with place, while any other
 * mode uses placeRelative, which mirrors the position in right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlacementBlock(val placeable: Placeable, val mode: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        when (mode) {
            0 -> with(placementScope) { placeable.place(0, 0) }
            else -> with(placementScope) { placeable.placeRelative(0, 0) }
        }
    }

}
