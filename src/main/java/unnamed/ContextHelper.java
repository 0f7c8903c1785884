package unnamed;

/** Names of ad SDKs as Firebase's ad_impression event reports them (ad_platform, ad_source). */
public final class ContextHelper {
    private ContextHelper() {
    }

    /** A numeric SDK code becomes its network's name; any other name is kept; null is "unknown". */
    public static String formatSdkName(String sdkName) {
        if (sdkName == null || sdkName.isEmpty()) {
            return "unknown";
        }
        switch (sdkName) {
            case "62":
                return "TopOn";
            case "63":
                return "TradPlus";
            case "3":
                return "Meta";
            case "49":
                return "Pangle";
            default:
                return sdkName;
        }
    }
}
