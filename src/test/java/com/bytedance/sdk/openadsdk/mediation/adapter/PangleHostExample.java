/*
 * Runs the host harness for one mediation adapter, chosen by the `adapter` system property, inside
 * a Robolectric activity. Each `ADAPTERS` row names an adapter, gives its class path under this
 * package, and lists the ad formats to hand on. If the property is missing, `assumeTrue` skips the
 * test. A name that matches no row runs nothing, and the test still passes.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter;

import static org.junit.Assume.assumeTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's host example: mvn -o -q -B test -Dtest=PangleHostExample -Dadapter=chartboost
 * (or bigo, inmobi, ironsource, mintegral, taurusx). Skipped when no adapter is named.
 */
@RunWith(RobolectricTestRunner.class)
public class PangleHostExample {
    /**
     * Column 0 is matched against `-Dadapter`. Column 1 is appended to the package prefix. Every
     * later column is passed to `PangleHost.run` unchanged.
     */
    static final String[][] ADAPTERS = {
            {"bigo", "bigo.BigoMediationAdapter", "appopen", "banner", "banner/4", "interstitial", "interstitial/7", "native", "reward"},
            {"chartboost", "chartboost.ChartboostMediationAdapter", "reward", "interstitial", "interstitial/7", "banner"},
            {"inmobi", "inmobi.InmobiMediationAdapter", "reward", "banner", "banner/4", "interstitial", "native"},
            {"ironsource", "ironsource.IronSourceMediationAdapter", "reward", "interstitial", "interstitial/7"},
            {"mintegral", "mintegral.MintegralMediationAdapter", "appopen", "appopen/15", "reward", "banner", "banner/4", "native", "interstitial", "interstitial/7"},
            {"taurusx", "taurusx.TaurusXMediationAdapter", "reward", "banner", "interstitial", "native"},
    };

    @Test
    public void run() throws Exception {
        String name = System.getProperty("adapter");
        assumeTrue(name != null);
        for (String[] row : ADAPTERS) {
            // Every matching row runs, so a duplicated name would run the harness twice.
            if (row[0].equals(name)) {
                Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
                // For "chartboost", this passes `...adapter.chartboost.ChartboostMediationAdapter`
                // and the formats reward, interstitial, interstitial/7, banner.
                new PangleHost(activity).run("com.bytedance.sdk.openadsdk.mediation.adapter." + row[1],
                        java.util.Arrays.copyOfRange(row, 2, row.length));
            }
        }
    }
}
