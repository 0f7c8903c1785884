/* Stand-in for the Chartboost SDK (not served): an error with its code. */
package com.chartboost.sdk.events;

public class ClickError {
    public enum Code {
        URI_INVALID(1);

        private final int errorCode;

        Code(int errorCode) {
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    private final Code code;

    public ClickError(Code code) {
        this.code = code;
    }

    public Code getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ClickError: " + code;
    }
}
