/*
 * Works as a runnable demo rather than an assertion test. It prints the cards for the search taken
 * from the system property "search", which defaults to Springfield, and then the map screen text
 * for the first card. It uses only plain Activity and view ids, so it does not depend on
 * BarCodeActivity's fields.
 */
package com.selravo.postalcode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does, types -Dsearch into the search field, prints the cards the
 * list shows, taps the first one and prints what the map screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Class.forName on the launcher component runs whatever activity the manifest names, as
        // long as it has these view ids.
        Activity app = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ((EditText) app.findViewById(R.id.search_zip_name_code_edittext)).setText(System.getProperty("search", "Springfield"));
        // Idling lays out the list's rows, which the child count and getChildAt below depend on.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = app.findViewById(R.id.zip_code_listview);
        // The null check covers a list with no adapter yet. Cards come from getView, so every
        // match prints, not just the rows that are laid out.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View card = list.getAdapter().getView(i, null, list);
            System.out.println(((TextView) card.findViewById(R.id.city_name_text)).getText() + " | "
                    + ((TextView) card.findViewById(R.id.city_zip_code_text)).getText() + " | "
                    + ((TextView) card.findViewById(R.id.city_state_text)).getText());
        }
        // getChildCount counts laid-out rows, and the click below needs row 0, so the demo stops
        // when there is none.
        if (list.getChildCount() == 0) {
            System.out.println("No zip code found");
            return;
        }
        list.getChildAt(0).performClick();
        // The click only records the intent; the map activity is built from it by hand.
        Activity map = Robolectric.buildActivity(CurrentLocationMapsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        System.out.println("Map screen: " + ((TextView) map.findViewById(R.id.map)).getText());
    }
}
