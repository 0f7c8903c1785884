/* Stand-in for the InMobi SDK (not served): what a loaded ad tells about itself. */
package com.inmobi.ads;

public class AdMetaInfo {
    public final String creativeId;

    public AdMetaInfo(String creativeId) {
        this.creativeId = creativeId;
    }
}
