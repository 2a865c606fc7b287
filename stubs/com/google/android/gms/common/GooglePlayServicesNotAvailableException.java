// Stand-in for Google Play services (common): thrown when Play services are missing (never thrown by the stand-ins).
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
    private static final long serialVersionUID = 1L;

    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
