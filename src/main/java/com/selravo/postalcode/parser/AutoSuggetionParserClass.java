/*
 * Wraps one text value; read fills it with a matched city or zip code.
 */
package com.selravo.postalcode.parser;

public class AutoSuggetionParserClass {

    public String objectName;


    public AutoSuggetionParserClass(String objectName) {
        this.objectName = objectName;

    }
}
