/* Stand-in for Landscapist's DataSource (com.skydoves.landscapist, not served): where a loaded image came from. */
package com.skydoves.landscapist;

public enum DataSource {
    MEMORY, DISK, NETWORK, UNKNOWN
}
