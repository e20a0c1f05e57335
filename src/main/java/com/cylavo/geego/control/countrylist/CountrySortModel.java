package com.cylavo.geego.control.countrylist;

/**
 * A country of the list: name, dialling code ("+86"), sort key and the index letter it is listed
 * under (null when the name gives none).
 */
public class CountrySortModel {
    public String countryName;
    public String countryNumber;
    public String countrySortKey;
    /**
     * The constructor does not set this, so it stays null until assigned. The comparator and the
     * adapter treat null as "#".
     */
    public String sortLetters;

    public CountrySortModel(String countryName, String countryNumber, String countrySortKey) {
        this.countryName = countryName;
        this.countryNumber = countryNumber;
        this.countrySortKey = countrySortKey;
    }
}
