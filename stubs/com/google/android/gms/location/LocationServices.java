// Stand-in for Google Play services' com.google.android.gms.location.LocationServices: the location
// API, whose last location is the newest one the device's LocationManager holds for any provider
// (null when it holds none).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class LocationServices {
    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            if (!client.isConnected()) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }
            if (!client.hasConnectedApi(API)) {
                throw new IllegalArgumentException("GoogleApiClient is not configured to use the LocationServices.API.");
            }
            LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return null;
            }
            Location newest = null;
            // Picks the fix with the latest getTime across LocationManager providers, so a newer
            // coarse fix beats an older precise one, unlike Play services, which answers from its
            // fused provider.
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return newest;
        }
    };

    private LocationServices() {
    }
}
