package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Placement ids: in debug mode each format loads its one debug pid; otherwise a pid may be mapped
 * to another by the remote JSON object "ad_pid_map" ({"pid_reward_global": "..."}).
 */
public final class AdPidConfig {
    public static boolean debug;

    private AdPidConfig() {
    }

    /** The pid that serves this one, or null to keep it. */
    public static String mapPid(String pid) {
        try {
            String map = ConfigStore.getString("ad_pid_map");
            if (TextUtils.isEmpty(map)) {
                return null;
            }
            String mapped = new JSONObject(map).optString(pid, null);
            return TextUtils.isEmpty(mapped) ? null : mapped;
        } catch (Exception e) {
            return null;
        }
    }
}
