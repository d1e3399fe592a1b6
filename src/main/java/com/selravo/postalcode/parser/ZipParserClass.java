/*
 * Holds one full row of the zip table as twelve strings. getZipParseList builds each instance by
 * passing cursor columns 0 through 11 positionally, so the constructor's parameter order must
 * match the table's column order; reordering either side shifts values into the wrong fields
 * without any error. Every field has a getter and setter, and no value is parsed or checked.
 */
package com.selravo.postalcode.parser;

public class ZipParserClass {
    /**
     * No field is parsed, so values such as Lat or TotalWages stay as the text the cursor
     * returned.
     */
    private String Zipcode,ZipCodeType,City,State;
    private String LocationType,Lat,Long,Location;
    private String Decommisioned,TaxReturnsFiled,EstimatedPopulation,TotalWages;

    /**
     * Arguments are stored as given; a null stays null and no default is applied.
     */
    public ZipParserClass(String Zipcode, String ZipCodeType, String City, String State,
    String LocationType, String Lat, String Long, String Location, String Decommisioned,
    String TaxReturnsFiled, String EstimatedPopulation, String TotalWages){
        this.Zipcode = Zipcode;
        this.ZipCodeType = ZipCodeType;
        this.City = City;
        this.State = State;
        this.LocationType = LocationType;
        this.Lat = Lat;
        this.Long = Long;
        this.Location = Location;
        this.Decommisioned = Decommisioned;
        this.TaxReturnsFiled = TaxReturnsFiled;
        this.EstimatedPopulation = EstimatedPopulation;
        this.TotalWages = TotalWages;
    }

    public String getCity() {
        return City;
    }

    public String getDecommisioned() {
        return Decommisioned;
    }

    public String getEstimatedPopulation() {
        return EstimatedPopulation;
    }

    public String getLat() {
        return Lat;
    }

    public String getLocation() {
        return Location;
    }

    public String getLocationType() {
        return LocationType;
    }

    /**
     * Inside this class the simple name Long means this String field, not java.lang.Long, so code
     * here that needs the wrapper type must write java.lang.Long in full.
     */
    public String getLong() {
        return Long;
    }

    public String getState() {
        return State;
    }

    public String getTaxReturnsFiled() {
        return TaxReturnsFiled;
    }

    public String getTotalWages() {
        return TotalWages;
    }

    public String getZipcode() {
        return Zipcode;
    }

    public String getZipCodeType() {
        return ZipCodeType;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setDecommisioned(String decommisioned) {
        Decommisioned = decommisioned;
    }

    public void setEstimatedPopulation(String estimatedPopulation) {
        EstimatedPopulation = estimatedPopulation;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setLocationType(String locationType) {
        LocationType = locationType;
    }

    public void setLong(String aLong) {
        Long = aLong;
    }

    public void setState(String state) {
        State = state;
    }

    public void setTaxReturnsFiled(String taxReturnsFiled) {
        TaxReturnsFiled = taxReturnsFiled;
    }

    public void setTotalWages(String totalWages) {
        TotalWages = totalWages;
    }

    public void setZipcode(String zipcode) {
        Zipcode = zipcode;
    }

    public void setZipCodeType(String zipCodeType) {
        ZipCodeType = zipCodeType;
    }
}
