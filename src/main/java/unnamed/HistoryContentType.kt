package unnamed

/**
 * The content type of a history list's items, told apart by kind: 0 the grid cells of the
 * history page, 1 the rows of a history list. All items of one list share their type.
 */
class HistoryContentType(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = if (kind == 0) "history_cell" else "history_row"
}
