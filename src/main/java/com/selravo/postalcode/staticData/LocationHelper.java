/*
 * Resolves one location request through a fixed chain: first a missing fine-location permission,
 * then no enabled provider, then a cached fix, then a single live update. Only the last two reach
 * the listener. The first two start a system prompt or screen and return at once, so the activity
 * must call getLocation again from its result callbacks for those two request codes.
 */
package com.selravo.postalcode.staticData;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Gets the device's location from LocationManager and hands it to the listener. The activity
 * handles the answers: request code 1234 for the permission, 123 for the location settings.
 */
public class LocationHelper {

    public interface LocationCompletionListener {
        void onLocationComplete(Location location);
    }

    public static final int REQUEST_PERMISSIONS_REQUEST_CODE = 1234;
    public static final int REQUEST_LOCATION_SETTINGS = 123;

    private final Activity activity;
    /**
     * Must be set before getLocation reaches a provider, because both delivery paths call it
     * without a null check.
     */
    private LocationCompletionListener listener;

    public LocationHelper(Activity activity) {
        this.activity = activity;
    }

    public void setOnLocationCompletionListener(LocationCompletionListener listener) {
        this.listener = listener;
    }

    /**
     * Asks for the permission when it is missing, opens the location settings when no provider is
     * on, and otherwise hands on the last known fix, or the next one when there is none.
     */
    public void getLocation() {
        // Only fine location is checked, so a grant of coarse location alone still leads to the
        // permission request.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS_REQUEST_CODE);
            return;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // GPS wins when both providers are on. Network is chosen only when GPS is off, and the
        // result is null when both are off.
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : null;
        if (provider == null) {
            // No fix is sought now; the screen only lets the user turn a provider on.
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS);
            return;
        }
        // A cached fix is passed on whatever its age.
        Location lastLocation = locationManager.getLastKnownLocation(provider);
        if (lastLocation != null) {
            listener.onLocationComplete(lastLocation);
            return;
        }
        // At most one fix arrives, and it is delivered on the main looper, so the listener runs on
        // the UI thread. The status and provider callbacks are left empty.
        locationManager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationComplete(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }
}
