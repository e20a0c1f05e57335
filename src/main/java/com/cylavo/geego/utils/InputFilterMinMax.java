/*
 * Restricts an Android text field to integers within a range: filter builds the text as it would
 * read after the edit and rejects the edit unless that text parses as an int lying between the two
 * bounds.
 */
package com.cylavo.geego.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * EditText数字显示范围限制
 */
public class InputFilterMinMax implements InputFilter {

    private int min;
    private int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Throws NumberFormatException when either string is not an integer.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Deletions are accepted as before.
            if (start == end)
                return null;
            // Tests the text as it would read after the edit, so typing "5" after "1"
            // checks 15 against the range.
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            if (isInRange(min, max, input))
                return null;
        } catch (Exception nfe) {
        }
        // An empty result cancels the edit; this covers out-of-range numbers and text that fails
        // to parse, such as "-" alone or a value beyond int range.
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // Bounds may come in either order: (10, 1) accepts 1 through 10, the same as (1, 10).
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
