/* Stand-in for the Mintegral SDK (not served): an internal SDK class; the adapter sets its hidden
 * value "b" by reflection, which this stand-in keeps as given.
 */
package com.mbridge.msdk.foundation.same.net;

public class Aa {
    static String value;

    private void b(String v) {
        value = v;
    }
}
