/*
 * One Gson, built when the class loads, is returned to every caller.
 */
package unnamed;

import com.google.gson.Gson;

/** The app's shared Gson. */
public final class JsonCodec {
    private static final Gson GSON = new Gson();

    private JsonCodec() {
    }

    public static Gson gson() {
        return GSON;
    }
}
