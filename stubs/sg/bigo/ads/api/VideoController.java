/* Stand-in for the Bigo Ads SDK (not served): the player of a video creative. */
package sg.bigo.ads.api;

public class VideoController {
    private boolean muted;

    public void mute(boolean muted) {
        this.muted = muted;
    }
}
