/*
 * Static one-call wrappers around Android platform APIs. They add a credential option to a request
 * builder, accept a stylus handwriting delegation for a view, and report a finished upload read.
 */
package unnamed;

import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.net.http.UploadDataSink;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class SystemApiHelper {
    public static void addCredentialOption(GetCredentialRequest.Builder builder,
                                    CredentialOption credentialOption) {
        builder.addCredentialOption(credentialOption);
    }

    public static void acceptStylusDelegation(InputMethodManager im,
                                       View delegatorView) {
        im.acceptStylusHandwritingDelegation(delegatorView);
    }

    public static void completeRead(UploadDataSink uploadDataSink) {
        // false marks the data just read as not being the final chunk of the upload body.
        uploadDataSink.onReadSucceeded(false);
    }
}
