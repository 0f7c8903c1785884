/*
 * Registers a list of dynamic app shortcuts with the system shortcut manager.
 */
package unnamed;

import android.content.pm.ShortcutManager;

import java.util.List;

public abstract class ShortcutUtil {
    public static void addShortcuts(final ShortcutManager shortcutManager, final List list) {
        shortcutManager.addDynamicShortcuts(list);
    }
}
