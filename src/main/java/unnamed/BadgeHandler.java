/*
 * Interface for applying a badge count to a launcher component, which may throw
 * ShortcutBadgeException, and for returning a list of launcher class names.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import com.onesignal.shortcutbadger.ShortcutBadgeException;

import java.util.List;

public interface BadgeHandler {
    void applyBadgeCount(Context context, ComponentName componentName, int i) throws ShortcutBadgeException;

    List getLauncherClassNames();
}
