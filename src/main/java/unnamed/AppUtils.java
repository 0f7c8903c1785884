package unnamed;

/**
 * A plain app object told apart by kind, used where callers only need an instance: a lock
 * (LoginManager, kind 24) or a holder (AppForegroundTracker, kind 12).
 */
public final class AppUtils {
    public final int kind;

    public AppUtils(int kind) {
        this.kind = kind;
    }
}
