package unnamed

/**
 * A link to open: a drama (bookId and chapterId) or a page (url). type is a DeepLinkType
 * ordinal; source names the caller.
 */
data class DeepLinkState(
    @JvmField val url: String?,
    @JvmField val bookId: String,
    @JvmField val chapterId: String,
    @JvmField val spreadId: String,
    @JvmField val type: Int,
    @JvmField val source: String?,
)
