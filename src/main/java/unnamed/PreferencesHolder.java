/*
 * Holds a mutable SharedPreferences reference that is set and read from outside.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public SharedPreferences prefs;
}
