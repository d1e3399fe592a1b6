/*
 * Prepares Robolectric's permission grant and LocationManager shadow before launching, because the
 * launch itself already asks for the location. It then checks the three LocationHelper outcomes as
 * seen through BarCodeActivity: a nearest-zip-code search from a cached fix, the handling of each
 * answer to the permission request, and the trip to the settings screen when both providers are
 * off.
 */
package com.selravo.postalcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dmax.dialog.SpotsDialog;

/**
 * The zip code nearest the device, and the answers to the location permission.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrentLocationTest {

    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

    /** A fix a little off Boston's 02108. */
    private static Location nearBoston() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // About 0.0005 degrees north and 0.0024 degrees east of the 02108 row's stored point
        // 42.3576,-71.0684, so a nearest-zip-code search should land on 02108.
        location.setLatitude(42.3581);
        location.setLongitude(-71.0660);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void currentLocationButtonOpensTheMapOfTheNearestZipCode() throws Exception {
        // With the grant and the cached fix in place before launch, the launch's own location
        // request succeeds at once, with no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, nearBoston());
        BarCodeActivity activity = BarCodeActivityTest.launch();

        activity.currentZipCodeButton.performClick();
        // The click shows the progress dialog first. The map intent appears only later, so the
        // loop polls for it every 100 ms for up to 10 s, and a null intent below means the time
        // ran out.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SpotsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent intent = null;
        for (long end = System.currentTimeMillis() + 10000; intent == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            intent = shadowOf(activity).getNextStartedActivity();
        }

        assertEquals("02108", intent.getStringExtra("zipCode"));
        assertEquals("Boston", intent.getStringExtra("cityName"));
        CurrentLocationMapsActivity map = Robolectric.buildActivity(CurrentLocationMapsActivity.class, intent).setup().get();
        // The map is centred on the zip code row's stored coordinates, not on the device fix
        // 42.3581,-71.0660.
        assertEquals("Marker at 42.3576,-71.0684 hue 120.0: Zip Code :02108 [City Name: Boston]\n"
                + "Camera 42.3576,-71.0684 zoom 12.0", ((TextView) map.findViewById(R.id.map)).getText().toString());
    }

    @Test
    public void permissionAnswersAreHandled() {
        BarCodeActivity activity = BarCodeActivityTest.launch();
        // Without a grant, the launch alone requests the permission with code 1234.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1234, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        ShadowToast.reset();
        // An empty result array, as Android gives when the request is interrupted, must be ignored
        // and show no toast.
        activity.onRequestPermissionsResult(1234, PERMISSIONS, new int[0]);
        assertEquals(0, ShadowToast.shownToastCount());
        activity.onRequestPermissionsResult(1234, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("It seems that you didn't give the location permissions."));
        // A denial leaves currentLat null, since no fix was sought.
        assertNull(activity.currentLat);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, nearBoston());
        // A grant makes the activity request the location again, and the cached fix is taken at
        // once.
        activity.onRequestPermissionsResult(1234, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED});
        // A delta of 0 requires the fix's values to pass through unchanged.
        assertEquals(42.3581, activity.currentLat, 0);
        assertEquals(-71.0660, activity.currentLongi, 0);
    }

    @Test
    public void locationOffOpensTheSettingsAndTheNextFixArrivesOnReturn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // With both providers off, the launch opens the location settings screen for a result
        // instead of seeking a fix.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        BarCodeActivity activity = BarCodeActivityTest.launch();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Returning from settings with GPS now on asks for a live update. No cached fix exists, so
        // currentLat stays null until simulateLocation.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertNull(activity.currentLat);
        shadowOf(locationManager()).simulateLocation(nearBoston());
        // The update is delivered through the main looper, so the looper must idle before the fix
        // reaches the activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42.3581, activity.currentLat, 0);
    }
}
