/*
 * Mutable holder for notification and IAM attribution windows and limits, plus four on/off flags.
 * toString prints all fields except unattributedTracked.
 */
package unnamed;

public final class InfluenceParams {
    public int indirectNotificationAttributionWindow;
    public int notificationLimit;
    public int indirectIAMAttributionWindow;
    public int iamLimit;

    public boolean directEnabled;
    public boolean indirectEnabled;
    public boolean unattributedEnabled;
    public boolean unattributedTracked;

    @Override
    public final String toString() {
        // Built with one StringBuilder chain; the int fields read 0 and the flags false until they
        // are set.
        return new StringBuilder("InfluenceParams{indirectNotificationAttributionWindow=")
                .append(indirectNotificationAttributionWindow)
                .append(", notificationLimit=").append(notificationLimit)
                .append(", indirectIAMAttributionWindow=").append(indirectIAMAttributionWindow)
                .append(", iamLimit=").append(iamLimit)
                .append(", directEnabled=").append(directEnabled)
                .append(", indirectEnabled=").append(indirectEnabled)
                .append(", unattributedEnabled=").append(unattributedEnabled).append('}').toString();
    }
}
