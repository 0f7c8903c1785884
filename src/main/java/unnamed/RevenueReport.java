package unnamed;

/**
 * The revenue of one shown ad: revenue is the value of this impression in USD. offerName is the
 * placement's format, network the placement's name, adnName the network that served it and
 * scenario where in the app it was shown.
 */
public class RevenueReport {
    public String offerName;
    public double revenue;
    public String currency = "USD";
    public String adUnit;
    public String type;
    public String network;
    public String version;
    public String adnName;
    public String placement;
    public String precision;
    public String scenario;
    /** The impression this revenue belongs to, and the ad network adapter that reported it. */
    public String requestId;
    public String provider;

    @Override
    public String toString() {
        return provider + " " + network + " " + revenue + " " + currency + " (" + adnName + ", " + scenario + ")";
    }
}
