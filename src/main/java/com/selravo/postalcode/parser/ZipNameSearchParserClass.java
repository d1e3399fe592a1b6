/*
 * Holds a zip code, state and city as three mutable strings, set by the constructor and changed
 * through setters; unlike ZipCodeSearchParserClass it carries no coordinates.
 */
package com.selravo.postalcode.parser;

public class ZipNameSearchParserClass {
    private String Zipcode;
    private String State;
    private String City;

    /**
     * Argument order is zip code, state, city.
     */
    public ZipNameSearchParserClass(String Zipcode, String State, String City) {
        this.Zipcode = Zipcode;
        this.State = State;
        this.City = City;
    }

    public String getZipcode() {
        return Zipcode;
    }

    public String getState() {
        return State;
    }

    public void setZipcode(String zipcode) {
        Zipcode = zipcode;
    }

    public void setState(String state) {
        State = state;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCity() {
        return City;
    }
}
