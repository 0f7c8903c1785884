package unnamed;

/**
 * A load started only to have the ad ready later: every event is ignored.
 */
public class AdLoadCallback implements AdLoadListener {
}
