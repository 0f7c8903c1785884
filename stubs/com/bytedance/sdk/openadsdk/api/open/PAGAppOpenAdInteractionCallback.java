/* Stand-in for the Pangle SDK (not served): the events of a shown AppOpen ad. */
package com.bytedance.sdk.openadsdk.api.open;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionCallback;

public abstract class PAGAppOpenAdInteractionCallback extends PAGAdInteractionCallback {
}
