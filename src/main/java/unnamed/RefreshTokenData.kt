package unnamed

import com.zenvovia.happy.look.net.BaseIgnore

/** A renewed session: the new token and its expiry (UTC, yyyy-MM-dd'T'HH:mm:ss). */
data class RefreshTokenData(val session_token: String? = null, val session_expired: String? = null) : BaseIgnore
