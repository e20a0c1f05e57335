package com.cylavo.geego.control.countrylist;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search and index letters for the country list.
 */
public class GetCountryNameSort {

    /**
     * The countries whose name, dialling code or sort key contains the input (case ignored).
     */
    public List<CountrySortModel> search(String input, List<CountrySortModel> countries) {
        // Locale.ROOT keeps lower-casing independent of the device language; Turkish would
        // otherwise turn "I" into a dotless i.
        String key = input.toLowerCase(Locale.ROOT);
        ArrayList<CountrySortModel> result = new ArrayList<>();
        for (CountrySortModel country : countries) {
            // The dialling code is matched without lower-casing. A null name or code throws, and a
            // null sort key is searched as "null".
            if (country.countryName.toLowerCase(Locale.ROOT).contains(key) || country.countryNumber.contains(key)
                    || String.valueOf(country.countrySortKey).toLowerCase(Locale.ROOT).contains(key)) {
                result.add(country);
            }
        }
        return result;
    }

    /**
     * The upper-case first letter of the key, or null when it does not start with a Latin letter.
     */
    public String getSortLetterBySortKey(String sortKey) {
        // A null or empty key has no letter.
        if (sortKey == null || sortKey.isEmpty()) return null;
        String letter = sortKey.substring(0, 1).toUpperCase(Locale.ROOT);
        // Only A-Z qualifies: "ägypten" gives null, and so does a key that starts with a digit.
        return letter.matches("[A-Z]") ? letter : null;
    }
}
