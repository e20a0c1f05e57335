package com.cylavo.geego.control.countrylist;

import com.cylavo.geego.utils.Cn2Spell;

/**
 * Spells a text for sorting and searching: each hanzi becomes the lower-case first letter of its
 * pinyin, other characters stay.
 */
public class CharacterParserUtil {

    /**
     * Null text throws NullPointerException.
     */
    public String getSelling(String text) {
        StringBuilder spelled = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // ASCII (below 128) keeps its case, so "A" stays "A". Only other characters go through
            // Cn2Spell and are lower-cased.
            spelled.append(c < 128 ? String.valueOf(c) : Cn2Spell.getPinYinFirstLetter(String.valueOf(c)).toLowerCase());
        }
        return spelled.toString();
    }
}
