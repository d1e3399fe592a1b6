/*
 * Binds a list of parsed ZIP search results to card rows in a list view and opens a map screen
 * when a row is tapped. For each position, getView reuses or inflates the card layout and picks a
 * state image by matching the row's two-letter state code, falling back to a generic image for any
 * other code. It then fills three labelled text views and installs a click listener that sends the
 * row's coordinates, ZIP code and city to CurrentLocationMapsActivity. getCount and getView both
 * read the list that was passed to the constructor, not ArrayAdapter's own item storage, so
 * changes made to that list are what the list view sees the next time it redraws.
 */
package com.selravo.postalcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravo.postalcode.parser.ZipCodeSearchParserClass;

import java.util.ArrayList;

/**
 * Extends the raw ArrayAdapter type but stores its rows in its own field, so the superclass's
 * internal item list stays empty and getCount and getView both read the field instead.
 */
public class ZipCodeCustomAdapter extends ArrayAdapter {

    /**
     * Stores the caller's list by reference, so entries the caller adds or removes later change
     * getCount without building a new adapter.
     */
    public ZipCodeCustomAdapter(Context context, ArrayList<ZipCodeSearchParserClass> zipCodeSearchParserClasses) {
        // The zero layout resource is never inflated by the superclass, because getView is
        // overridden and inflates single_zip_details_cardview itself.
        super(context,0);
        this.context=context;
        this.zipCodeSearchParserClasses=zipCodeSearchParserClasses;

    }

    /**
     * Kept so the click listener can start the map activity, since the listener runs long after
     * the constructor has returned.
     */
    Context context;
    /**
     * Source of both the row count and each row's data; it must be non-null, or getCount throws on
     * its first call.
     */
    ArrayList<ZipCodeSearchParserClass> zipCodeSearchParserClasses;
    /**
     * Overwritten on every getView call, so after a scroll it holds only the card of whichever row
     * was bound last, not a chosen or tapped row.
     */
    CardView selectedCodeMapCardView;

    @Override
    public int getCount() {
        // Uses the field's size rather than the superclass count, which would stay at zero because
        // nothing was ever added through add or addAll.
        return zipCodeSearchParserClasses.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row arrives in convertView still showing an earlier row's data, so every
        // field below is rewritten on each call rather than only on first inflation.
        if(convertView==null){
            // Passing parent with false lets the card use the parent's layout parameters without
            // attaching it; the list view attaches the returned view itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.single_zip_details_cardview,parent,false);
        }

        // These lookups run on every bind, since no holder object caches the views on the row.
        TextView   zipCityTextView = convertView.findViewById(R.id.city_name_text);
        TextView   zipCodeTextView = convertView.findViewById(R.id.city_zip_code_text);
        TextView   zipStateTextView = convertView.findViewById(R.id.city_state_text);

        // Every branch of the chain below sets this image, including the final else, so a recycled
        // row never keeps the previous row's state image.
        ImageView zipStateImageView = convertView.findViewById(R.id.city_state_image);

        // Branches are tried in order with a case-sensitive exact match, and the first match wins;
        // for example "TX" fails every earlier comparison and lands on the texas image, while "tx"
        // matches nothing and gets the fallback. A null state throws here, because equals is
        // called on the value.
        if(zipCodeSearchParserClasses.get(position).getState().equals("AK")){
            // Each branch decodes a new bitmap from the resource on every bind, so scrolling back
            // to a row decodes its image again.
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.alaska);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("AL")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.alabama);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("AR")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.arkansas);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("AZ")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.arizona);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("CA")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.california);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("CO")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.colorado);
            zipStateImageView.setImageBitmap(bitmap);
        }
        else if(zipCodeSearchParserClasses.get(position).getState().equals("CT")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.connecticut);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("DE")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.delaware);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("FL")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.florida);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("GA")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.georgia);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("HI")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.hawaii);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("IA")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.iowa);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("ID")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.idaho);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("IL")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.illinois);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("IN")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.indiana);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("KS")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.kansas);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("KY")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.kentucky);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("LA")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.louisiana);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("MA")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.massachusetts);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("MD")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.maryland);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("ME")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.maine);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("MI")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.michigan);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("MN")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.minnesota);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("MO")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.missouri);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("MS")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.mississippi);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("MT")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.montana);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("NC")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.northcarolina);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("ND")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.northdakota);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("NE")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.nebraska);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("NH")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.newhampshire);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("NJ")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.newjersey);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("NM")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.newmexico);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("NV")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.nevada);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("NY")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.newyork);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("OH")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.ohio);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("OK")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.oklahoma);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("OR")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.oregon);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("PA")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.pennsylvania);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("RI")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.rhodeisland);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("SC")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.southcarolina);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("SD")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.southdakota);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("TN")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.tennessee);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("TX")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.texas);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("UT")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.utah);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("VA")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.virginia);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("VT")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.vermont);
            zipStateImageView.setImageBitmap(bitmap);
        }
        else if(zipCodeSearchParserClasses.get(position).getState().equals("WA")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.washington);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("WI")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.wisconsin);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("WV")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.westvirginia);
            zipStateImageView.setImageBitmap(bitmap);}
        else if(zipCodeSearchParserClasses.get(position).getState().equals("WY")){
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.wyoming);
            zipStateImageView.setImageBitmap(bitmap);}
        else {
            // Uses the same decode-and-set step as the named states, so rows with unknown codes
            // still show an image and never leave the view blank.
            Bitmap bitmap= BitmapFactory.decodeResource(convertView.getResources(),
                    R.drawable.usaelse);
            zipStateImageView.setImageBitmap(bitmap);}


        // Text is set on every bind so recycled rows show the current row's values; a null field
        // prints as the word null, because Java string concatenation renders it that way.
        zipCityTextView.setText("City: " + zipCodeSearchParserClasses.get(position).getCity());
        zipCodeTextView.setText("Zip Code: " + zipCodeSearchParserClasses.get(position).getZipCode());
        // Shows the raw state code exactly as stored, so the label and the chosen image always
        // come from the same value.
        zipStateTextView.setText("State : " + zipCodeSearchParserClasses.get(position).getState());

        // Looked up on each bind and stored in the shared field; the listener below is attached to
        // the whole row, not to this card.
        selectedCodeMapCardView = convertView.findViewById(R.id.individual_zip_card_view);

        // Setting a new listener replaces the one left by the row's previous use, so a recycled
        // row never opens the map for the position it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs a fixed message on each tap, before the intent is built.
                Log.i("zipuser4821","dsjds");
                // The context passed to the constructor is used here, so the activity is launched
                // from whatever context created the adapter.
                Intent intent=new Intent(context,CurrentLocationMapsActivity.class);
                // The list is read when the row is tapped, not when it was bound, so the extras
                // reflect the entry at this index at tap time; if the list has shrunk below this
                // index in between, get throws.
                intent.putExtra("currentLat",zipCodeSearchParserClasses.get(position).getCurrentLat());
                // The four key strings are the only link to the receiving activity, which has to
                // read the same names to get these values.
                intent.putExtra("currentLongi",zipCodeSearchParserClasses.get(position).getCurrentLongi());
                // The ZIP code and city go along with the coordinates so the map screen has the
                // row's labels without looking the entry up again.
                intent.putExtra("zipCode",zipCodeSearchParserClasses.get(position).getZipCode());
                intent.putExtra("cityName",zipCodeSearchParserClasses.get(position).getCity());
                // Starts the map activity on top of the current screen; the adapter keeps no
                // reference to the intent after this call.
                context.startActivity(intent);
            }
        });


        // The list view may pass this same view back as convertView for a later position, which is
        // why every value above is set on each call.
        return convertView;
    }
}
