/*
 * Holds one search result row: zip code, state, city, latitude and longitude, all as text, with a
 * getter and setter for each. fetchdatabyCode and fetchdatabyName build one per matching row,
 * reading the coordinates with getString, so they keep the database's text form rather than
 * numbers.
 */
package com.selravo.postalcode.parser;

public class ZipCodeSearchParserClass {
    private String Zipcode;
    private String State;
    private String City;
    /**
     * Coordinates stay strings; parse them before any arithmetic.
     */
    private String CurrentLat;
    private String CurrentLongi;

    public ZipCodeSearchParserClass(String Zipcode, String State,String City,String CurrentLat
    ,String CurrentLongi) {
        this.Zipcode = Zipcode;
        this.State = State;
        this.City = City;
        this.CurrentLat = CurrentLat;
        this.CurrentLongi = CurrentLongi;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCity() {
        return City;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getZipCode() {
        return Zipcode;
    }

    public void setZipCode(String zipCode) {
        this.Zipcode = zipCode;
    }

    public String getCurrentLat() {
        return CurrentLat;
    }

    public String getCurrentLongi() {
        return CurrentLongi;
    }

    public void setCurrentLat(String currentLat) {
        CurrentLat = currentLat;
    }

    public void setCurrentLongi(String currentLongi) {
        CurrentLongi = currentLongi;
    }
}
