package unnamed

/**
 * What the search screen lists: trending (no keyword), suggestions while typing, or the results
 * of an explicit search. SearchItemClickListener names its click events by the ordinal.
 */
enum class SearchMode {
    TRENDING,
    SUGGEST,
    RESULT
}
