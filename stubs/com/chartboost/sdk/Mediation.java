/* Stand-in for the Chartboost SDK (not served): names the mediation that loads its ads. */
package com.chartboost.sdk;

public class Mediation {
    public final String name;
    public final String libraryVersion;
    public final String adapterVersion;

    public Mediation(String name, String libraryVersion, String adapterVersion) {
        this.name = name;
        this.libraryVersion = libraryVersion;
        this.adapterVersion = adapterVersion;
    }
}
