/*
 * Holds the outcome of one ad load as mutable fields, where each setter returns this so a result
 * can be built in one chained expression. A single int status drives the five boolean predicates,
 * which compare it against fixed codes, so exactly one or none of them is true at a time. Other
 * fields are stored and returned without checks.
 */
package com.bytedance.sdk.openadsdk.mediation.result;

public class AdLoadResult {
    private boolean cached;
    private String codeId;
    private String data;
    private String message;
    /**
     * Default 0 means a fresh instance reports isPending; values other than 0, 1, 2, 3 or 100 make
     * every predicate false.
     */
    private int status;
    private int timeout;
    private int priority;
    private int retryCount;
    private int adType;

    public boolean isFinished() {
        return status == 100;
    }

    /**
     * Chaining example: setCodeId(id).setStatus(2).setRetryCount(1) yields isSuccess true and
     * getRetryCount 1.
     */
    public AdLoadResult setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public boolean isFailed() {
        return status == 3;
    }

    public int getPriority() {
        return priority;
    }

    public AdLoadResult setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public AdLoadResult setMessage(String message) {
        this.message = message;
        return this;
    }

    public AdLoadResult setCached(boolean cached) {
        this.cached = cached;
        return this;
    }

    public String getData() {
        return data;
    }

    public AdLoadResult setStatus(int status) {
        this.status = status;
        return this;
    }

    public AdLoadResult setData(String data) {
        this.data = data;
        return this;
    }

    public boolean isSuccess() {
        return status == 2;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isPending() {
        return status == 0;
    }

    public int getTimeout() {
        return timeout;
    }

    public AdLoadResult setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public AdLoadResult setCodeId(String codeId) {
        this.codeId = codeId;
        return this;
    }

    public int getAdType() {
        return adType;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public AdLoadResult setAdType(int adType) {
        this.adType = adType;
        return this;
    }

    /**
     * Loading (1) and pending (0) are distinct codes, so callers must test both to detect
     * unfinished work.
     */
    public boolean isLoading() {
        return status == 1;
    }

    public String getCodeId() {
        return codeId;
    }
}
