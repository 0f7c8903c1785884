package unnamed;

/**
 * The app's answer to whether ads are off because a VPN is connected (remote flag
 * "is_disable_ad_on_vpn_connect").
 */
public interface AdSwitch {
    boolean isAdDisabledOnVpn();
}
