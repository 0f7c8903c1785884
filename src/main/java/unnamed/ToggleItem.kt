package unnamed

/** A switch row of the settings screen: its label and whether what it stands for is on. */
class ToggleItem(@JvmField val titleRes: Int, @JvmField var checked: Boolean)
