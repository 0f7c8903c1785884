package unnamed;

/**
 * Told when a shown ad closes, or when no ad could be shown.
 */
public interface CloseListener {
    void onClose();

    void onFailure();
}
