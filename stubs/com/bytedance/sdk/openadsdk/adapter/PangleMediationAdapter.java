/* Stand-in for the Pangle SDK (not served): the key under which Pangle's own network extras travel. */
package com.bytedance.sdk.openadsdk.adapter;

public class PangleMediationAdapter {
}
