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
 * Jobs 1 to 5: the first launch, searching by digits and by city, clearing, and a card's map screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BarCodeActivityTest {

    /** Starts the app as the launcher does. */
    static BarCodeActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return (BarCodeActivity) Robolectric.buildActivity(BarCodeActivity.class, intent).setup().get();
    }

    static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchCopiesTheDatabaseAndALaterOneCopiesNothing() {
        File database = RuntimeEnvironment.getApplication().getDatabasePath("usazipcodedb.sqlite");
        assertFalse(database.exists());

        BarCodeActivity activity = launch();
        assertEquals("Copy database succes", ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.getSupportActionBar());
        assertTrue(database.length() > 0);

        ShadowToast.reset();
        long modified = database.lastModified();
        launch();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(modified, database.lastModified());
    }

    @Test
    public void digitsListTheZipCodesThatContainThem() {
        BarCodeActivity activity = launch();
        activity.nameZipEditText.setText("0210");

        assertEquals(View.GONE, activity.orTextview.getVisibility());
        assertEquals(View.GONE, activity.currentZipCodeButton.getVisibility());
        // The digits are searched as a number, so "0210" also finds 92101.
        assertEquals(3, activity.zipCodeListView.getAdapter().getCount());
        assertEquals("Zip Code: 92101", text(activity.zipCodeListView.getAdapter().getView(2, null, activity.zipCodeListView), R.id.city_zip_code_text));
        View card = activity.zipCodeListView.getAdapter().getView(0, null, activity.zipCodeListView);
        assertEquals("City: Boston", text(card, R.id.city_name_text));
        assertEquals("Zip Code: 02108", text(card, R.id.city_zip_code_text));
        assertEquals("State : MA", text(card, R.id.city_state_text));
        BitmapDrawable image = (BitmapDrawable) ((ImageView) card.findViewById(R.id.city_state_image)).getDrawable();
        assertEquals(R.drawable.massachusetts, shadowOf(image.getBitmap()).getCreatedFromResId());
    }

    @Test
    public void lettersListTheCitiesThatContainThem() {
        BarCodeActivity activity = launch();
        activity.nameZipEditText.setText("juan");

        assertEquals(1, activity.zipCodeListView.getAdapter().getCount());
        View card = activity.zipCodeListView.getAdapter().getView(0, null, activity.zipCodeListView);
        assertEquals("City: San Juan", text(card, R.id.city_name_text));
        assertEquals("Zip Code: 00901", text(card, R.id.city_zip_code_text));
        BitmapDrawable image = (BitmapDrawable) ((ImageView) card.findViewById(R.id.city_state_image)).getDrawable();
        assertEquals(R.drawable.usaelse, shadowOf(image.getBitmap()).getCreatedFromResId());
    }

    @Test
    public void clearingTheFieldEmptiesTheListAndShowsTheButtonAgain() {
        BarCodeActivity activity = launch();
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
        shadowOf(Looper.getMainLooper()).idle();
        activity.zipCodeListView.getChildAt(0).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CurrentLocationMapsActivity.class.getName(), intent.getComponent().getClassName());
        CurrentLocationMapsActivity map = Robolectric.buildActivity(CurrentLocationMapsActivity.class, intent).setup().get();
        assertEquals("Marker at 61.2165,-149.8765 hue 120.0: Zip Code :99501 [City Name: Anchorage]\n"
                + "Camera 61.2165,-149.8765 zoom 12.0", ((TextView) map.findViewById(R.id.map)).getText().toString());
    }
}
