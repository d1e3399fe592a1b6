/*
 * Reads zip code rows from an existing SQLite file and turns them into parser objects. Most
 * queries call openDatabase, which opens or reopens the shared connection in mDatabase, and end
 * with closeDatabase, so callers never open anything first. The two read overloads instead use the
 * helper's own getWritableDatabase connection and close it themselves. onCreate and onUpgrade
 * create nothing, so the table must already exist in the file.
 */
package com.selravo.postalcode.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.selravo.postalcode.parser.AutoSuggetionParserClass;
import com.selravo.postalcode.parser.ZipCodeSearchParserClass;
import com.selravo.postalcode.parser.ZipParserClass;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Connection shared by every method except the read overloads; closeDatabase closes it but
     * keeps the reference, so openDatabase must check isOpen as well as null.
     */
    private SQLiteDatabase mDatabase;
    public static final String DBLOCATION = "/data/data/com.selravo.postalcode/databases/";
    public static final String DBNAME = "usazipcodedb.sqlite";
    private Context mContext;

    /**
     * Names passed to getColumnIndex; if one does not match a column exactly, getColumnIndex
     * returns -1 and the following get call fails.
     */
    public String tableColumnCity = "City";
    public String tableColumnZipcode = "Zipcode";
    public String tableColumnState = "State";
    public String tableColumnCurrentLat = "Lat";
    public String tableColumnCurrentLongi = "Long";

    /**
     * The name contains a space, so every query wraps it in single quotes.
     */
    String dbTable = "Table 1";


    public DatabaseHelper(Context context) {
        // Version 1 with no cursor factory; the helper resolves the same file name that
        // openDatabase finds through getDatabasePath.
        super(context, DBNAME, null, 1);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


    }

    public void openDatabase() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        // Repeated calls keep one connection; a new one opens only when none exists or the last
        // was closed.
        if (mDatabase == null|| !mDatabase.isOpen()) {
            mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
    }

    public void closeDatabase()
    {
        if (mDatabase != null){
            mDatabase.close();
        }
    }

    /**
     * Maps columns 0 to 11 by position into the ZipParserClass constructor, so the table needs at
     * least twelve columns in that parameter order. An empty table yields an empty list, because
     * isAfterLast is true for a cursor with no rows.
     */
    public ArrayList<ZipParserClass> getZipParseList(){


        ArrayList<ZipParserClass> zipParserList = new ArrayList<>();


        String query = "SELECT * FROM 'Table 1'";

        openDatabase();

        Cursor cursor = mDatabase.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            ZipParserClass zipParser = new ZipParserClass(cursor.getString(0), cursor.getString(1),
                    cursor.getString(2), cursor.getString(3), cursor.getString(4),
                    cursor.getString(5), cursor.getString(6), cursor.getString(7),
                    cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11));

            zipParserList.add(zipParser);
            cursor.moveToNext();


        }
        cursor.close();
        closeDatabase();

        return zipParserList;

    }

    // Returns zip code, city, latitude and longitude of the row nearest to the given point
    public String[] getMinimumZipCode(Double currentLat, Double currentLongi) {

        Double databaseLat, databaseLongi;
        String databaseZipCode;
        String databaseCity;

        // Returned unchanged when no row beats the threshold, including for an empty table: zip
        // "0", the placeholder city, and coordinates "0.0".
        String minDisZipCode = "0";
        String minDistanceCity = "Location Unavilable";

        Double minLat = 0.0, minLong = 0.0;

        // Starting threshold in degrees; only rows closer than this can be chosen.
        Double minDistanceLatLong = 10000.0;

        openDatabase();

        String query = "SELECT Lat,Long,Zipcode,City FROM '" + dbTable + "'";
        Cursor cursor = mDatabase.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            databaseLat = cursor.getDouble(cursor.getColumnIndex(tableColumnCurrentLat));
            databaseLongi = cursor.getDouble(cursor.getColumnIndex(tableColumnCurrentLongi));
            // Read as stored text, so a leading zero stays.
            databaseZipCode = cursor.getString(cursor.getColumnIndex(tableColumnZipcode));
            databaseCity = cursor.getString(cursor.getColumnIndex(tableColumnCity));

            // Flat Euclidean distance in degrees. Example: current 40.0, -74.0 and row 40.3, -74.4
            // give differences 0.3 and -0.4, so dis is about 0.5. The inputs are unboxed here, so
            // null coordinates throw once a row is read.
            double dis = Math.sqrt((databaseLat - currentLat) * (databaseLat - currentLat) +
                    (databaseLongi - currentLongi) * (databaseLongi - currentLongi));

            Log.i("zipdebug", "getted distance = "+dis);

            // Strict comparison keeps the first row read when two rows tie.
            if (dis < minDistanceLatLong) {
                minDistanceLatLong = dis;
                minDisZipCode = databaseZipCode;
                minDistanceCity = databaseCity;
                minLat = databaseLat;
                minLong = databaseLongi;

            }
            cursor.moveToNext();

        }

        cursor.close();
        closeDatabase();



        // Coordinates become text through Double.toString, such as "40.3", or "0.0" for the
        // defaults.
        return new String [] {minDisZipCode,minDistanceCity,minLat.toString(),minLong.toString()};


    }

    /**
     * Matches rows whose Zipcode text contains the decimal digits of inputText. Leading zeros are
     * lost: a caller that parsed "02134" passes 2134, which matches any zip containing 2134. A
     * null inputText is concatenated as the text null.
     */
    public ArrayList<ZipCodeSearchParserClass> fetchdatabyCode(Integer inputText, String filtercolumn) throws SQLException {
        ArrayList<ZipCodeSearchParserClass> zipCodeParserList = new ArrayList<>();

        openDatabase();

        String query = "SELECT * FROM '" + dbTable + "' WHERE " + tableColumnZipcode + " LIKE '%" + inputText + "%'";
        Cursor cursor = mDatabase.rawQuery(query, null);
        // looping through all rows and adding to list
        cursor.moveToFirst();
        // Walks by absolute position; with zero rows the body never runs and the list stays empty.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            // Lat and Long are read with getString, so results carry SQLite's text form of the
            // stored values.
            ZipCodeSearchParserClass zipCodeParser = new ZipCodeSearchParserClass(cursor.getString(cursor.getColumnIndex(tableColumnZipcode)),
                    cursor.getString(cursor.getColumnIndex(tableColumnState)),
                    cursor.getString(cursor.getColumnIndex(tableColumnCity)),
                    cursor.getString(cursor.getColumnIndex(tableColumnCurrentLat)),
                    cursor.getString(cursor.getColumnIndex(tableColumnCurrentLongi)));

            zipCodeParserList.add(zipCodeParser);
        }

        cursor.close();
        closeDatabase();
        return zipCodeParserList;
    }

    /**
     * Same result shape as fetchdatabyCode, but matches City containing inputText, passed as a
     * bound argument; SQLite's LIKE ignores ASCII case, and a % or _ in the input still acts as a
     * wildcard.
     */
    public ArrayList<ZipCodeSearchParserClass> fetchdatabyName(String inputText, String filtercolumn) throws SQLException {
        ArrayList<ZipCodeSearchParserClass> zipCodeParserList = new ArrayList<>();

        openDatabase();

        String query = "SELECT * FROM '" + dbTable + "' WHERE " + tableColumnCity + " LIKE ?";
        Cursor cursor = mDatabase.rawQuery(query, new String[]{"%" + inputText + "%"});
        // looping through all rows and adding to list
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            ZipCodeSearchParserClass zipCodeParser = new ZipCodeSearchParserClass(cursor.getString(cursor.getColumnIndex(tableColumnZipcode)),
                    cursor.getString(cursor.getColumnIndex(tableColumnState)),
                    cursor.getString(cursor.getColumnIndex(tableColumnCity)),
                    cursor.getString(cursor.getColumnIndex(tableColumnCurrentLat)),
                    cursor.getString(cursor.getColumnIndex(tableColumnCurrentLongi)));

            zipCodeParserList.add(zipCodeParser);
        }

        cursor.close();
        closeDatabase();
        return zipCodeParserList;
    }


    /**
     * Returns at most five city names containing searchTerm (LIMIT offset 0, five rows), through
     * getWritableDatabase, which is closed before returning.
     */
    public List<AutoSuggetionParserClass> read(String searchTerm) {

        List<AutoSuggetionParserClass> recordsList = new ArrayList<AutoSuggetionParserClass>();

        // select query
        String sql = "";
        sql += "SELECT * FROM '" + dbTable;
        sql += "' WHERE " + tableColumnCity + " LIKE ?";
        sql += " LIMIT 0,5";


        // execute the query
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{"%" + searchTerm + "%"});

        // loop through the cursor
        if (cursor.moveToFirst()) {
            do {

                String objectName = cursor.getString(cursor.getColumnIndex(tableColumnCity));

                AutoSuggetionParserClass autoSuggetionParserClass = new AutoSuggetionParserClass(objectName);

                recordsList.add(autoSuggetionParserClass);


            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return recordsList;
    }

    /**
     * Zip code counterpart of read(String): the Integer's digits go straight into the LIKE
     * pattern, and each suggestion holds the Zipcode text.
     */
    public List<AutoSuggetionParserClass> read(Integer searchTerm) {

        List<AutoSuggetionParserClass> recordsList = new ArrayList<AutoSuggetionParserClass>();

        // select query
        String sql = "";
        sql += "SELECT * FROM '" + dbTable;
        sql += "' WHERE " + tableColumnZipcode + " LIKE '%" + searchTerm + "%'";
        sql += " LIMIT 0,5";


        // execute the query
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, null);

        // loop through the cursor
        if (cursor.moveToFirst()) {
            do {

                String objectName = cursor.getString(cursor.getColumnIndex(tableColumnZipcode));

                AutoSuggetionParserClass autoSuggetionParserClass = new AutoSuggetionParserClass(objectName);

                recordsList.add(autoSuggetionParserClass);


            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return recordsList;
    }
}
