/*
 * Callback with two events: a string message and a close notification.
 */
package unnamed;

public interface CloseCallback {
    void onMessage(String str);

    void onClose();
}
