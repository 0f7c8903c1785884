package unnamed

import org.json.JSONException
import org.json.JSONObject

/**
 * A/B experiment groups. The group of an experiment is the remote config value under the
 * experiment's key; without one (offline, or not in the experiment) it is "" and callers keep
 * their default behaviour.
 */
object ExperimentConfig {
    /**
     * An experiment whose group has parameters (Local_Push_0613: the "count" of local pushes)
     * holds a JSON object under its key; its group is then the object's "variant".
     */
    @JvmStatic
    fun getVariant(key: ShortsExperimentKeys): String {
        val value = RemoteConfig.getString(key.key)
        if (!value.trimStart().startsWith("{")) return value
        return try {
            JSONObject(value).optString("variant")
        } catch (e: JSONException) {
            value
        }
    }
}
