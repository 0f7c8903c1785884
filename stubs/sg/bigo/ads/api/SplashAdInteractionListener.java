/* Stand-in for the Bigo Ads SDK (not served): events of a splash ad. */
package sg.bigo.ads.api;

public interface SplashAdInteractionListener extends AdInteractionListener {
    void onAdSkipped();

    void onAdFinished();
}
