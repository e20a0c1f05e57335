package com.cylavo.geego.mvp.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the letters of a space symbol upper-case while the typed text keeps its case.
 */
public class MySymbolReplacementTransformationMethod extends ReplacementTransformationMethod {

    /**
     * The arrays are paired by index, so LOWER[i] shows as UPPER[i]. Only ASCII a to z change, and
     * digits and other letters show as typed.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * The shared static array is returned as is and must not be modified.
     */
    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
