package unnamed

/** One widget the widgets page offers: its name (as WidgetUtils knows it), picture and title. */
data class WidgetOption(val widgetName: String, val previewRes: Int, val titleRes: Int)
