package unnamed

/** The signed-in user as the settings screen shows it: the user's id ("" when there is none). */
data class UserState(val userId: String = "")
