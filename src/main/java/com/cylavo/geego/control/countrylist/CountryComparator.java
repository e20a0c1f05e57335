package com.cylavo.geego.control.countrylist;

import java.util.Comparator;

/**
 * Orders countries by index letter, those without one ("#") last, then by sort key.
 */
public class CountryComparator implements Comparator<CountrySortModel> {

    @Override
    public int compare(CountrySortModel a, CountrySortModel b) {
        // A null letter counts as "#", so it sorts with the "#" group, after every letter.
        String la = a.sortLetters == null ? "#" : a.sortLetters;
        String lb = b.sortLetters == null ? "#" : b.sortLetters;
        if (!la.equals(lb)) {
            if (la.equals("#")) return 1;
            if (lb.equals("#")) return -1;
            return la.compareTo(lb);
        }
        // String.valueOf turns a null key into "null", so that key sorts as the word "null"
        // instead of throwing.
        return String.valueOf(a.countrySortKey).compareTo(String.valueOf(b.countrySortKey));
    }
}
