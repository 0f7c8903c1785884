package unnamed;

/**
 * The reward of a watched rewarded ad as the ad layer passes it on; the amount is text.
 */
public final class AdReward {
    public String type;
    public String amount;
}
