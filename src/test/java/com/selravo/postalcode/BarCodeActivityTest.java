/*
 * Drives BarCodeActivity under Robolectric through the launcher intent, then reads results from
 * the list adapter's card views and from the map screen's text. Each test launches a new activity.
 * The helpers here are shared with the location and database tests. The first-launch test relies
 * on the database file being absent when it starts.
 */
package com.selravo.postalcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The first launch, searching by digits and by city, clearing, and a card's map screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BarCodeActivityTest {

    /** Starts the app as the launcher does. */
    static BarCodeActivity launch() {
        // The cast holds only if the manifest's launcher entry is BarCodeActivity. setup runs the
        // whole start-up, so the first-launch database copy and the location request both happen
        // inside this call.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return (BarCodeActivity) Robolectric.buildActivity(BarCodeActivity.class, intent).setup().get();
    }

    static View card(BarCodeActivity activity, int position) {
        // Builds a new card from the adapter rather than reading ListView children, so it works
        // before layout; position must be below getCount.
        return activity.zipCodeListView.getAdapter().getView(position, null, activity.zipCodeListView);
    }

    /** The drawable that the card's state image was decoded from. */
    static int stateImage(View card) {
        BitmapDrawable image = (BitmapDrawable) ((ImageView) card.findViewById(R.id.city_state_image)).getDrawable();
        // Robolectric's shadow bitmap records the resource id it was decoded from, so the result
        // can be compared with R.drawable constants.
        return shadowOf(image.getBitmap()).getCreatedFromResId();
    }

    static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchCopiesTheDatabaseAndALaterOneCopiesNothing() {
        File database = RuntimeEnvironment.getApplication().getDatabasePath("usazipcodedb.sqlite");
        // The second launch below must find the file and then neither toast nor rewrite it.
        assertFalse(database.exists());

        BarCodeActivity activity = launch();
        assertEquals("Copy database succes", ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.getSupportActionBar());
        assertTrue(database.length() > 0);

        ShadowToast.reset();
        // An unchanged lastModified after the second launch shows that the file was not copied
        // again.
        long modified = database.lastModified();
        launch();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(modified, database.lastModified());
    }

    @Test
    public void digitsListTheZipCodesThatContainThem() {
        BarCodeActivity activity = launch();
        activity.nameZipEditText.setText("0210");

        // Any text in the field hides both the "or" label and the current-location button.
        assertEquals(View.GONE, activity.orTextview.getVisibility());
        assertEquals(View.GONE, activity.currentZipCodeButton.getVisibility());
        // The digits are searched as a number, so "0210" also finds 92101.
        assertEquals(3, activity.zipCodeListView.getAdapter().getCount());
        assertEquals("Zip Code: 92101", text(card(activity, 2), R.id.city_zip_code_text));
        View card = card(activity, 0);
        assertEquals("City: Boston", text(card, R.id.city_name_text));
        assertEquals("Zip Code: 02108", text(card, R.id.city_zip_code_text));
        assertEquals("State : MA", text(card, R.id.city_state_text));
        // Massachusetts has its own drawable. San Juan's state, in the next test, falls back to
        // usaelse.
        assertEquals(R.drawable.massachusetts, stateImage(card));

        // More digits than an int holds match no zip code.
        activity.nameZipEditText.setText("3000000000");
        assertEquals(0, activity.zipCodeListView.getAdapter().getCount());
    }

    @Test
    public void lettersListTheCitiesThatContainThem() {
        BarCodeActivity activity = launch();
        // The lower-case input still finds "San Juan", so the city match ignores case.
        activity.nameZipEditText.setText("juan");

        assertEquals(1, activity.zipCodeListView.getAdapter().getCount());
        View card = card(activity, 0);
        assertEquals("City: San Juan", text(card, R.id.city_name_text));
        assertEquals("Zip Code: 00901", text(card, R.id.city_zip_code_text));
        assertEquals(R.drawable.usaelse, stateImage(card));
    }

    @Test
    public void clearingTheFieldEmptiesTheListAndShowsTheButtonAgain() {
        BarCodeActivity activity = launch();
        // Typing and then clearing checks that the empty-text path undoes what a search changed,
        // not just the state right after launch.
        activity.nameZipEditText.setText("Springfield");
        activity.nameZipEditText.setText("");

        assertEquals(0, activity.zipCodeListView.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.orTextview.getVisibility());
        assertEquals(View.VISIBLE, activity.currentZipCodeButton.getVisibility());
    }

    @Test
    public void tappingACardOpensItsMapScreen() {
        BarCodeActivity activity = launch();
        activity.nameZipEditText.setText("Anchorage");
        // Idling lets the ListView lay out its rows; getChildAt(0) is null before that.
        shadowOf(Looper.getMainLooper()).idle();
        activity.zipCodeListView.getChildAt(0).performClick();

        // The click only records the intent. Robolectric does not start it, so the map activity is
        // built by hand from that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CurrentLocationMapsActivity.class.getName(), intent.getComponent().getClassName());
        CurrentLocationMapsActivity map = Robolectric.buildActivity(CurrentLocationMapsActivity.class, intent).setup().get();
        // In this build the map shows as text. It lists a green marker (hue 120) at the zip code's
        // stored coordinates, its info window snippet with the city, and the camera at zoom 12.
        assertEquals("Marker at 61.2165,-149.8765 hue 120.0: Zip Code :99501 [City Name: Anchorage]\n"
                + "Camera 61.2165,-149.8765 zoom 12.0", ((TextView) map.findViewById(R.id.map)).getText().toString());
    }
}
