/*
 * Carries an integer type fixed at construction, alongside private reporting methods that take an
 * event name, a key, a context or a pair of data strings.
 */
package unnamed;

import android.content.Context;

public final class EventLogger {
    public final int type;

    public EventLogger(final int type) {
        this.type = type;
    }

    private final void reportEvent(final Context context, final String s, final String s2) {
    }

    private final void reportEventContext(final Context context, final String s) {
    }

    private final void reportEventData(final String s, final String s2) {
    }

    private final void reportEventKey(final String s) {
    }

    private final void reportEventName(final String s) {
    }
}
