package unnamed;

/**
 * Receives an ad event by id and type with its extra information.
 */
public interface AdEventListener {
    void onAdEvent(String id, String type, EventExtras extraInfo);
}
