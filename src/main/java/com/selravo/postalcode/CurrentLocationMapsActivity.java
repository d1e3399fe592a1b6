/*
 * Shows one zip code on a map. onCreate reads the coordinates, city and zip code from string
 * extras into fields, then requests the map asynchronously. onMapReady places a green marker with
 * its info window already open and centers the camera on it. The fields are set before the map is
 * requested, so they hold values by the time onMapReady reads them.
 */
package com.selravo.postalcode;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class CurrentLocationMapsActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    Double currentLat;
    Double currentLongi;
    String cityName;
    String zipCodeArea;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_location_maps);

        // Every extra arrives as a String; the coordinates must be present and numeric, as
        // Double.valueOf throws on null or bad text, ending onCreate. The zip code is kept as text.
        Log.i("tag9971","returend zip code = "+Double.parseDouble(getIntent().getExtras().getString("currentLongi")));
        currentLat= Double.valueOf(getIntent().getExtras().getString("currentLat"));
        currentLongi= Double.valueOf(getIntent().getExtras().getString("currentLongi"));
        cityName=getIntent().getExtras().getString("cityName");
        zipCodeArea= getIntent().getExtras().getString("zipCode");
        Log.i("tag997","returend zip code = "+currentLat);


        Log.i("tag997","map cureent = "+currentLat);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called later with the map, after the fields above have been assigned.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The marker position comes from the Double fields parsed in onCreate.
        LatLng zipCodeLocation = new LatLng(currentLat, currentLongi);
        // showInfoWindow opens the zip code title and city snippet right away, without waiting for
        // a tap.
        mMap.addMarker(new MarkerOptions().position(zipCodeLocation).
                title("Zip Code :" + zipCodeArea).snippet("City Name: " + cityName).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))).showInfoWindow();
        Log.i("tag9971",cityName + " , "+zipCodeArea+" , "+currentLat+" , "+cityName);
        // Jumps without animation, centered on the marker at zoom level 12.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(zipCodeLocation,12));
    }
}
