/*
 * Builds DatabaseHelper on a launched activity so that the first-launch copy has put the database
 * in place. It then checks the full-table read's row count and field mapping, the city-text lookup
 * including a miss, and the number lookup.
 */
package com.selravo.postalcode;

import static org.junit.Assert.assertEquals;

import com.selravo.postalcode.database.DatabaseHelper;
import com.selravo.postalcode.parser.AutoSuggetionParserClass;
import com.selravo.postalcode.parser.ZipParserClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * DatabaseHelper's whole-table and suggestion queries on the database that the first launch copies.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void otherQueriesReadTheShippedDatabase() {
        DatabaseHelper helper = new DatabaseHelper(BarCodeActivityTest.launch());

        ArrayList<ZipParserClass> rows = helper.getZipParseList();
        // Rows come back in table order, so 02108 is first of the 43. Every field is a string,
        // even the coordinates and the decommissioned flag.
        assertEquals(43, rows.size());
        ZipParserClass boston = rows.get(0);
        assertEquals("02108", boston.getZipcode());
        assertEquals("STANDARD", boston.getZipCodeType());
        assertEquals("Boston", boston.getCity());
        assertEquals("MA", boston.getState());
        assertEquals("42.3576", boston.getLat());
        assertEquals("-71.0684", boston.getLong());
        assertEquals("PRIMARY", boston.getLocationType());
        assertEquals("NA-US-MA-BOSTON", boston.getLocation());
        assertEquals("false", boston.getDecommisioned());

        List<AutoSuggetionParserClass> cities = helper.read("field");
        // The text "field" matches inside city names, so Springfield is the fifth of the five
        // hits.
        assertEquals(5, cities.size());
        assertEquals("Springfield", cities.get(4).objectName);
        assertEquals(0, helper.read("Atlantis").size());

        // The int lookup gives the same three rows that typing "0210" lists in
        // BarCodeActivityTest, with 92101 last.
        List<AutoSuggetionParserClass> zips = helper.read(210);
        assertEquals(3, zips.size());
        assertEquals("92101", zips.get(2).objectName);
    }
}
