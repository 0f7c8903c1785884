/* Stand-in for the Chartboost SDK (not served): an error with its code. */
package com.chartboost.sdk.events;

public class CacheError {
    public enum Code {
        NO_AD_FOUND(6);

        private final int errorCode;

        Code(int errorCode) {
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    private final Code code;

    public CacheError(Code code) {
        this.code = code;
    }

    public Code getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "CacheError: " + code;
    }
}
