/* Stand-in for the Bigo Ads SDK (not served): a load request for one slot (and banner size). */
package sg.bigo.ads.api;

public class AdRequest {
    final String slotId;
    final AdSize adSize;

    public AdRequest(String slotId) {
        this(slotId, null);
    }

    public AdRequest(String slotId, AdSize adSize) {
        this.slotId = slotId;
        this.adSize = adSize;
    }
}
