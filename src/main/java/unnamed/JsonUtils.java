package unnamed;

/** JSON text to beans with the app's Gson. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static <T> T fromJson(Class<T> type, String json) {
        return JsonCodec.gson().fromJson(json, type);
    }
}
