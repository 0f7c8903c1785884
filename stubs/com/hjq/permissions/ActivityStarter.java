/* Stand-in for XXPermissions' activity starter (com.hjq.permissions, not served): the screen a permission settings page is started from (a Fragment, or an Activity for kind 24). */
package com.hjq.permissions;

public final class ActivityStarter {
    public final Object host;
    public final int kind;

    public ActivityStarter(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
