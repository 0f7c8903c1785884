/*
 * Passes the result of a completed GraphRequest to one of two SDK handlers, chosen by the kind
 * given at construction: 0 goes to AppEventsCAPIManager and any other value to ViewIndexer's
 * companion.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager;
import com.facebook.appevents.codeless.ViewIndexer;

public final class GraphCallback implements GraphRequest.Callback {
    public final int kind;

    public GraphCallback(int i) {
        this.kind = i;
    }

    @Override // com.facebook.GraphRequest.Callback
    public final void onCompleted(GraphResponse response) {
        switch (this.kind) {
            case 0:
                AppEventsCAPIManager.a(response);
                return;
            default:
                ViewIndexer.Companion.a(response);
                return;
        }
    }
}
