/*
 * Stand-in for Google Play services' common API (com.google.android.gms.common.api.ApiException): the
 * Play services device host can't run here. An exception carrying a Status.
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        mStatus = status;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }
}
