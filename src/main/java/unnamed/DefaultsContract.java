/*
 * Exposes AppSession.DEFAULT as a shared constant to every implementer.
 */
package unnamed;

public interface DefaultsContract extends BaseContract {

    AppSession defaultValue = AppSession.DEFAULT;

}
