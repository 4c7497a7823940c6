/*
 * Stand-in for Google Play services' common API (com.google.android.gms.common.ConnectionResult): the
 * Play services device host can't run here. Only the result codes GoogleApiAvailability uses.
 */
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;

    private ConnectionResult() {
    }
}
