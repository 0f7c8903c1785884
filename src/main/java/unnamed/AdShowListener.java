package unnamed;

/**
 * The outcome of one ad show: shown, then closed, or failed.
 */
public interface AdShowListener {
    void onShow();

    void onClose();

    void onShowFailed();
}
