// Stand-in for Google Play services (location): one fix from stubs.location.latitude / stubs.location.longitude, none when unset.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public final class LocationServices {
    public static final Api<Void> API = new Api<Void>("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        /** The update waiting on the main looper for each listener; a removed listener's update is skipped. */
        private final Map<LocationListener, Runnable> pending = new HashMap<LocationListener, Runnable>();

        /**
         * Needs a connected client. When both location properties are set, posts one update with that fix to the
         * main looper (skipped if the listener is removed first); otherwise no update comes. The status is success.
         */
        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                final LocationListener listener) {
            if (!client.isConnected()) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }
            final Location location = configuredLocation();
            if (location != null) {
                Runnable update = new Runnable() {
                    @Override
                    public void run() {
                        if (pending.get(listener) == this) {
                            pending.remove(listener);
                            listener.onLocationChanged(location);
                        }
                    }
                };
                pending.put(listener, update);
                new Handler(Looper.getMainLooper()).post(update);
            }
            return new PendingResult<Status>(new Status(0));
        }

        /** Drops the listener's update if it has not been delivered yet. */
        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            pending.remove(listener);
            return new PendingResult<Status>(new Status(0));
        }
    };

    private LocationServices() {
    }

    private static Location configuredLocation() {
        String latitude = System.getProperty("stubs.location.latitude");
        String longitude = System.getProperty("stubs.location.longitude");
        if (latitude == null || longitude == null) {
            return null;
        }
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(latitude.trim()));
        location.setLongitude(Double.parseDouble(longitude.trim()));
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
