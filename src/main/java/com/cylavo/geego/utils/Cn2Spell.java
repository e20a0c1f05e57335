package com.cylavo.geego.utils;

import java.nio.charset.Charset;

/**
 * First pinyin letter of a name, from the GB2312 code of its first character (level-1 hanzi are
 * ordered by pinyin there).
 */
public class Cn2Spell {

    /**
     * No I, U or V, because no pinyin syllable begins with them. The indexes line up with STARTS.
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    /** The first GB2312 code of each letter in LETTERS; the last hanzi of level 1 is below 55290. */
    private static final int[] STARTS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
            49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481};

    /**
     * The upper-case first letter; a name that does not start with a level-1 hanzi gives its own
     * first character, upper-cased.
     */
    public static String getPinYinFirstLetter(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        String first = name.substring(0, 1);
        // A character outside GB2312 is encoded as a single '?' byte. ASCII is one byte too, so
        // both skip the lookup.
        byte[] gb = first.getBytes(Charset.forName("GB2312"));
        if (gb.length == 2) {
            // The two bytes are read unsigned. For example, 0xB0 0xA1 gives 45217, the first
            // start.
            int code = ((gb[0] & 0xff) << 8) | (gb[1] & 0xff);
            // The search runs from the top and returns the largest start not above code. Level-2
            // codes (55290 and up) and codes below 45217 fall through.
            for (int i = STARTS.length - 1; i >= 0 && code < 55290; i--) {
                if (code >= STARTS[i]) {
                    return String.valueOf(LETTERS.charAt(i));
                }
            }
        }
        // For a hanzi outside the lookup, upper-casing leaves it unchanged.
        return first.toUpperCase();
    }
}
