/*
 * Google API client connection callbacks that, once connected, read the last known fused location
 * into the activity and either show its name or, when nothing is cached, start the location
 * request and settings path. Suspension is only logged.
 */
package com.zaltevia.melon.profile;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import timber.log.Timber;

class LocationConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

    final EditProfileActivity editProfileActivity;
    
    LocationConnectionCallbacks(EditProfileActivity editProfileActivity) {
        this.editProfileActivity = editProfileActivity;
    }

    /**
     * Declares SecurityException because getLastLocation throws it when location permission is
     * missing; the returned location may be null.
     */
    @Override
    public void onConnected(Bundle bundle) throws SecurityException {
        Timber.i("Building GoogleApiClient Success");
        editProfileActivity.lastLocation = LocationServices.FusedLocationApi.getLastLocation(
                editProfileActivity.apiClient);
        if (editProfileActivity.lastLocation != null) {
            editProfileActivity.showLocationName();
        } else {
            editProfileActivity.createLocationRequest();
            editProfileActivity.checkLocationSettings();
        }
    }

    /**
     * The cause code i is not examined and the activity's fields are left as they were.
     */
    @Override
    public void onConnectionSuspended(int i) {
        Timber.i("Building GoogleApiClient Failed");
    }
}
