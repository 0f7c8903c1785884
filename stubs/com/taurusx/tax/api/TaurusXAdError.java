/* Stand-in for the TaurusX SDK (not served): a load or show error. */
package com.taurusx.tax.api;

public class TaurusXAdError {
    public static final int NO_FILL = 3;
    private final int code;
    private final String message;

    public TaurusXAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
