package unnamed

/**
 * Where a link came from. The ordinal is what DeepLinkState.type carries: 1 and 5 are links from
 * Adjust (its deep link and its conversion data), 3 a link opened through
 * BaseUtils.handleWidgetLink (the app's own launch:// links from widgets and activity intents).
 * Ordinals 2 and 4 are not used by this version.
 */
enum class DeepLinkType {
    none,
    adjust_deeplink,
    reserved2,
    fb,
    reserved4,
    adjust_conversion_deeplink,
}
