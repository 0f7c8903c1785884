/*
 * Contract for receiving location points and exposing the LocationSourceType involved.
 */
package unnamed;

public interface LocationCallback {
    void onLocation(LocationPoint locationPoint);

    LocationSourceType getType();
}
