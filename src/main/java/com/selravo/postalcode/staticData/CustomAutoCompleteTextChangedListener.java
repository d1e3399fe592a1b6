/*
 * Reruns a zip code lookup each time the search text changes and shows the results on the main
 * screen. It casts its context to BarCodeActivity and writes that activity's result list, adapter
 * and views directly, so the context must be that activity. Input that is only digits after
 * trimming is searched as a number, and any other input is searched as text. Clearing the field
 * empties the list, and in the digits branch it also brings back the "or" label and the current
 * zip code button.
 */
package com.selravo.postalcode.staticData;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.selravo.postalcode.BarCodeActivity;
import com.selravo.postalcode.ZipCodeCustomAdapter;

import java.util.ArrayList;

public class CustomAutoCompleteTextChangedListener implements
        TextWatcher {

    public static final String TAG = "CustomAutoCompleteTextChangedListener.java";
    Context context;

    public CustomAutoCompleteTextChangedListener(Context context) {
        this.context = context;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence userInput, int start,
                              int before, int count) {

        // The cast throws ClassCastException if the listener was built with any other context.
        BarCodeActivity mainActivity = (BarCodeActivity) context;
        // Every edit first hides the label and button and shows the list, and the empty-input
        // check below turns them back on.
        mainActivity.orTextview.setVisibility(View.GONE);
        mainActivity.currentZipCodeButton.setVisibility(View.GONE);
        mainActivity.zipCodeListView.setVisibility(View.VISIBLE);
        String numericPattern = "^[0-9]*$";
        // The pattern also matches an empty string, so a cleared field takes this branch.
        // Whitespace-only input such as "  " trims to "" but is not itself "", so neither inner
        // check runs and the previous results stay listed.
        if (userInput.toString().trim().matches(numericPattern)) {
            // if we type numbers
            if (!userInput.toString().trim().equals("")) {
                // A digit string beyond int range, such as 3000000000, can be no stored zip code,
                // so it lists nothing.
                try {
                    mainActivity.zipCodeSearchArrayListBar = mainActivity.getItemsFromDb(
                            Integer.parseInt(userInput.toString().trim()));
                } catch (NumberFormatException e) {
                    mainActivity.zipCodeSearchArrayListBar = new ArrayList<>();
                }
                // update the adapter
                mainActivity.zipCodeCustomAdapter = new ZipCodeCustomAdapter(mainActivity, mainActivity.zipCodeSearchArrayListBar);
                mainActivity.zipCodeListView.setAdapter(mainActivity.zipCodeCustomAdapter);
            }
            if (userInput.toString().equals("")) {
                mainActivity.orTextview.setVisibility(View.VISIBLE);
                mainActivity.currentZipCodeButton.setVisibility(View.VISIBLE);
                // The list is emptied in place and the adapter that holds it is told to redraw, so
                // the list view shows nothing.
                mainActivity.zipCodeSearchArrayListBar.clear();
                mainActivity.zipCodeCustomAdapter.notifyDataSetChanged();
                Log.i("zipsearch54", "printed");
            }
        } else {
            // if we type strings
            if (!userInput.toString().equals("")) {
                // Non-numeric input such as "Ber1" is passed whole and untrimmed to the text
                // lookup.
                mainActivity.zipCodeSearchArrayListBar = mainActivity.getItemsFromDb(
                        userInput.toString());
                // update the adapter
                mainActivity.zipCodeCustomAdapter = new ZipCodeCustomAdapter(mainActivity, mainActivity.zipCodeSearchArrayListBar);
                mainActivity.zipCodeListView.setAdapter(mainActivity.zipCodeCustomAdapter);

            }
            if (userInput.toString().equals("")) {
                mainActivity.zipCodeSearchArrayListBar.clear();
                mainActivity.zipCodeCustomAdapter.notifyDataSetChanged();
                Log.i("zipsearch54", "printed");
            }

        }


    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
