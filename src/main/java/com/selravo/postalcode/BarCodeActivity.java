/*
 * Screen that looks up US zip codes from a bundled SQLite file. On first start it copies the
 * database out of the app assets, then attaches a text watcher to the search field, and
 * getItemsFromDb serves City and Zipcode queries. A LocationHelper callback keeps the latest
 * latitude and longitude in fields. Pressing the current-location button waits two seconds on a
 * Timer thread, asks the database for the zip code nearest those coordinates and opens
 * CurrentLocationMapsActivity with it. Permission results and returns from location settings both
 * restart the location request, and a banner ad loads when the screen is created.
 */
package com.selravo.postalcode;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selravo.postalcode.database.DatabaseHelper;
import com.selravo.postalcode.parser.ZipCodeSearchParserClass;
import com.selravo.postalcode.staticData.CustomAutoCompleteTextChangedListener;
import com.selravo.postalcode.staticData.InterstitialAdLoader;
import com.selravo.postalcode.staticData.LocationHelper;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class BarCodeActivity extends AppCompatActivity {



    /**
     * Created in onCreate and used by the first-start database check, the nearest-zip lookup and
     * both search overloads.
     */
    private DatabaseHelper zipDbHelper;
    public ArrayList<ZipCodeSearchParserClass> zipCodeSearchArrayListBar;
    public ZipCodeCustomAdapter zipCodeCustomAdapter;
    public ListView zipCodeListView;
    LocationHelper locationHelper;
    /**
     * Null until the first location fix arrives; the button's delayed task passes whatever these
     * hold at the moment it fires to the lookup, null included.
     */
    Double currentLat;
    Double currentLongi;
    public TextView orTextview;
    public EditText nameZipEditText;
    public Button currentZipCodeButton;


    /**
     * Same value LocationHelper uses, so onRequestPermissionsResult can recognize the result of
     * its permission request.
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = LocationHelper.REQUEST_PERMISSIONS_REQUEST_CODE;
    // for Showing AlertDialog While loading
    private SpotsDialog pDialog;
    private AdView mBannerAd;
    /**
     * Filled by the delayed task. As read there, index 0 is the zip code, 1 the city, 2 the
     * latitude and 3 the longitude, all as text.
     */
    String[] currentAreaZipcode;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bar_code);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // AD and initializing Load Ad
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(this);

        pDialog = new SpotsDialog(this);
        zipDbHelper=new DatabaseHelper(this);
        zipCodeSearchArrayListBar=new ArrayList<>();
        zipCodeListView=findViewById(R.id.zip_code_listview);
        mBannerAd=findViewById(R.id.banner_AdView);


        showBannerAd();

        locationHelper = new LocationHelper(this);
        // The listener overwrites both coordinate fields on each fix, so the button always works
        // from the most recent one received.
        locationHelper.setOnLocationCompletionListener(new LocationHelper.LocationCompletionListener() {
            @Override
            public void onLocationComplete(Location mLastLocation) {
                Log.i("tag997","latitude   = "+(mLastLocation.getLatitude()));
                currentLat=mLastLocation.getLatitude();
                currentLongi=mLastLocation.getLongitude();
            }
        });
        // Starts the first location request right away, so a fix may already be stored by the time
        // the button is pressed.
        locationHelper.getLocation();

        orTextview=findViewById(R.id.or_textview);
        nameZipEditText=findViewById(R.id.search_zip_name_code_edittext);

        currentZipCodeButton=findViewById(R.id.currentLocationButton);
        currentZipCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialog.show();
                // Scheduling 2000 ms ahead runs the ad, the database query and the activity start
                // on the Timer's own thread rather than the UI thread.
                long delay = 2000;//in ms
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        //AD will run only when on some action when there is time delay
                        InterstitialAdLoader.runAd();

                        // The current field values are read at this point, two seconds after the
                        // click, not at the moment of the click.
                        currentAreaZipcode = zipDbHelper.getMinimumZipCode(currentLat, currentLongi);
                        // For checking weather it is returning min distance zip code or not
                        Log.i("tag1971", " picka" + currentAreaZipcode[0] + "   " + currentAreaZipcode[1] + "  " + currentAreaZipcode[2] + "  " + currentAreaZipcode[3]);
                        // Creating Intent
                        Intent currentLocationIntent = new Intent(BarCodeActivity.this, CurrentLocationMapsActivity.class);
                        // Passing parameter (latitude, longitude, zip code and city)
                        currentLocationIntent.putExtra("currentLat", (currentAreaZipcode[2]));
                        // Coordinates travel as strings, and CurrentLocationMapsActivity parses
                        // them back with Double.valueOf.
                        currentLocationIntent.putExtra("currentLongi", (currentAreaZipcode[3]));
                        currentLocationIntent.putExtra("zipCode", (currentAreaZipcode[0]));
                        currentLocationIntent.putExtra("cityName", (currentAreaZipcode[1]));
                        // starting Google Maps activity
                        startActivity(currentLocationIntent);
                        pDialog.dismiss();
                        // The task runs once, so its Timer thread ends here.
                        timer.cancel();
                    }
                };
                timer.schedule(task,delay);

            }
        });

        // Copying Database
        File database=getApplicationContext().getDatabasePath("usazipcodedb.sqlite");

        // Only a launch with no file at the database path copies the asset; once the file exists,
        // the bundled copy is never read again.
        if (false == database.exists()) {
            // The helper opens the database before the copy, and the copy then overwrites the file
            // at that same path.
            zipDbHelper.getReadableDatabase();

            if (copyDatabase(this)) {
                Toast.makeText(this, "Copy database succes", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Copy data error", Toast.LENGTH_SHORT).show();
                // On failure onCreate stops here, so the search field never gets its text watcher
                // and typing runs no query.
                return;
            }
        }

        // Attached only after the database is known to exist, either from an earlier launch or
        // from a successful copy.
        nameZipEditText.addTextChangedListener(new CustomAutoCompleteTextChangedListener(this));

        }

    private void showBannerAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);
    }



    /**
     * Streams the bundled asset into the app database path, replacing any existing file there.
     * Returns true on success, or false after any exception.
     */
    private boolean copyDatabase(Context context)
    {
        try
        {
            InputStream inputStream = context.getAssets().open("usazipcodedb.sqlite");

            String outFileName = context.getDatabasePath("usazipcodedb.sqlite").getPath();

            OutputStream outputStream = new FileOutputStream(outFileName);

            // Copies in 1024-byte chunks. A 2500-byte file goes as 1024, 1024 and then 452 bytes,
            // and the loop stops when read returns -1 at end of stream.
            byte[] buff = new byte[1024];

            int length = 0;

            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }

            outputStream.flush();

            outputStream.close();

            inputStream.close();

            Log.w("MainActivity","DB copied");

           return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();

            return false;
        }
    }

    /**
     * A String term searches the City column.
     */
    public ArrayList<ZipCodeSearchParserClass> getItemsFromDb(String searchTerm){

        return zipDbHelper.fetchdatabyName(searchTerm, "City");
    }

    /**
     * An Integer argument selects this overload, which queries the Zipcode column instead of City.
     */
    public ArrayList<ZipCodeSearchParserClass> getItemsFromDb(Integer searchTerm){

        return zipDbHelper.fetchdatabyCode(searchTerm, "Zipcode");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Log.i("permtag", "onRequestPermissionResult");
        // Only the first entry of grantResults is checked. A grant starts the location lookup
        // again, and a denial shows a long toast.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                Log.i("permtag", "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted.
                locationHelper.getLocation();
            } else {
                // Permission denied.
                Toast.makeText(this, "It seems that you didn't give the location permissions. This feature needs the permissions to access the location.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from the location settings starts another location request.
        if (requestCode == LocationHelper.REQUEST_LOCATION_SETTINGS) {
            locationHelper.getLocation();
        }
    }
}
