/* Stand-in for the TaurusX SDK (not served): the answer to a token request. */
package com.taurusx.tax.api;

public interface OnTaurusXTokenListener {
    void getToken(String token);
}
