/*
 * Number helpers for display: a non-negative modulo, random strings, DecimalFormat rounding to a
 * chosen pattern with floor, ceiling or half-even modes, compact K/M/d and 万 suffixes, and parsing
 * of suffixed strings back to BigDecimal. The Object-taking formatters act only on Float, Double
 * or Long, and two of them also accept a non-empty numeric String; anything else yields "".
 * getFriendVolume asks getFromat for a power-of-ten band and then picks the divisor and digit
 * count for it. MathSellFomat rounds up by flooring in setMath and adding one last-place unit
 * through addOrSubOneNumber.
 */
package com.cylavo.geego.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MathUtils {


    /**
     * 取模
     */
    public static int floorMod(int x, int y) {
        // Java's % keeps the sign of x, so a negative remainder is shifted by y into 0..y-1 for
        // positive y; x=-7, y=3 gives r=-1, result 2. A y of 0 throws ArithmeticException.
        int r = x % y;
        return (r < 0) ? (r + y) : r;
    }


    /**
     * 生成随机字符串
     *
     * @param num 字符串长度
     */
    public static String RandomNumber(int num) {
        // Math.random() lies in [0,1), so the index is 0..35 and every character comes from the
        // 36-character alphabet. A num of 0 gives "", and a negative num throws
        // NegativeArraySizeException.
        char[] table = new char[num];
        for (int k = 0; k < table.length; ++k) {
            table[k] = "0123456789abcdefghijklmnopqrstuvwxyz".charAt((int) (Math.random() * 36));
        }
        String randomString = "";
        for (int i = 0; i < table.length; i++) {
            randomString += table[i];
        }
        return randomString;
    }

    public static String DoubleForamtTwo(double element) {
        // Pattern "0" prints no fraction, and DecimalFormat's default HALF_EVEN rounding gives 2.5
        // → "2" and 3.5 → "4". DoubleForamt below behaves the same.
        DecimalFormat df = new DecimalFormat("0");
        return df.format(element);
    }

    public static String DoubleForamt(double element) {
        DecimalFormat df = new DecimalFormat("0");
        return df.format(element);
    }

    /**
     * 字符串随机转化为数字
     */
    public static int strToRandInt(String str, int minimum, int maximum) {
        // Only the first character is summed, so the result is fixed for that character and an
        // empty string throws StringIndexOutOfBoundsException.
        String substring = str.substring(0, 1);
        int tempValue = 0;
        for (int i = 0; i < substring.length(); i++) {
            tempValue += substring.charAt(i);
        }
        // The character code is folded into minimum..maximum inclusive; "a" (97) with 1..10 gives
        // 97 % 10 = 7, result 8.
        return minimum + tempValue % (maximum - minimum + 1);
    }

    public static String ForamtTwo(Object element, String leng) {
        String result = "";
        // Integer, String, null and other types return "" without formatting.
        if (!(element instanceof Float) && !(element instanceof Double) && !(element instanceof Long)) {
            return result;
        }
        DecimalFormat df = new DecimalFormat(leng);
        // FLOOR rounds toward negative infinity, so with "0.00" the value 1.259 prints "1.25" and
        // -1.251 prints "-1.26".
        df.setRoundingMode(RoundingMode.FLOOR);
        result = df.format(element);
        return result;
    }

    public static double getFromatDouble(double element, String leng) {
        // The double is boxed to Double, so the type check in ForamtTwo passes, and the floored
        // text is parsed back; 3.789 with "0.0" gives "3.7", then 3.7.
        return Double.valueOf(ForamtTwo(element, leng));
    }


    /**
     * 小数部分不足两位时补零
     */
    public static String doubleToString(double value) {
        // String.valueOf gives "3.0" for 3.0, so fraction "0" yields "3.00"; 3.5 yields "3.50";
        // 3.14159 stays as printed.
        String temp = String.valueOf(value);
        int po = temp.indexOf(".");
        if (po > 0) {
            temp = temp.substring(po + 1);
            if ("0".equals(temp)) {
                return value + "0";
            } else if (temp.length() == 1) {
                return value + "0";
            } else {
                return String.valueOf(value);
            }

        } else {
            // Reached when the text has no dot after its first character, e.g. "NaN" or
            // "Infinity", which become "NaN.00" and "Infinity.00".
            return value + ".00";
        }
    }

    public static String ForamtTwoEnter(Object element, String leng) {
        String result = "";
        if (!(element instanceof Float) && !(element instanceof Double) && !(element instanceof Long)) {
            return result;
        }
        DecimalFormat df = new DecimalFormat(leng);
        // No rounding mode is set, so DecimalFormat's default HALF_EVEN applies, unlike the FLOOR
        // and CEILING variants.
        result = df.format(element);
        return result;
    }

    public static String ForamtTwoEnterWithFloor(Object element, String leng) {

        // A non-empty String is parsed first, and a non-numeric one throws NumberFormatException.
        // An empty String stays a String and falls through to "".
        if (element instanceof String && !TextUtils.isEmpty((String)element)) {
            element = Double.parseDouble((String) element);
        }

        String result = "";
        if (!(element instanceof Float) && !(element instanceof Double) && !(element instanceof Long)) {
            return result;
        }
        DecimalFormat df = new DecimalFormat(leng);
        df.setRoundingMode(RoundingMode.FLOOR);
        result = df.format(element);
        return result;
    }

    public static String ForamtTwoEnterWithCeiling(Object element, String leng) {

        if (element instanceof String && !TextUtils.isEmpty((String)element)) {
            element = Double.parseDouble((String) element);
        }

        String result = "";
        if (!(element instanceof Float) && !(element instanceof Double) && !(element instanceof Long)) {
            return result;
        }
        DecimalFormat df = new DecimalFormat(leng);
        // CEILING rounds toward positive infinity; with "0.00", 1.231 prints "1.24" and -1.239
        // prints "-1.23".
        df.setRoundingMode(RoundingMode.CEILING);
        result = df.format(element);
        return result;
    }

    public static String DoubleTwo(double element) {
        // The result always has two decimals, rounded HALF_EVEN.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(element);
    }

    public static String ForamtTwoIntEnter(Object element, int leng) {
        String result = "";
        if (!(element instanceof Float) && !(element instanceof Double) && !(element instanceof Long)) {
            return result;
        }
        // The pattern is built from the digit count: leng 3 gives "0.000", floored like ForamtTwo.
        String str = "0.";
        for (int i = 0; i < leng; i++) {
            str = str + "0";
        }

        DecimalFormat df = new DecimalFormat(str);
        df.setRoundingMode(RoundingMode.FLOOR);
        result = df.format(element);
        return result;
    }

    public static String getSubString(String element) {
        if (element != null) {
            // The text is cut at the first dot without rounding, "12.97" → "12". A leading dot
            // (index 0) leaves the string unchanged, and null gives "".
            if (element.indexOf(".") > 0) {
                return element.substring(0, element.indexOf("."));
            }
            return element;
        } else {
            return "";
        }
    }

    public static String getSubStringTwo(String element) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (element != null) {
            // A non-numeric string throws NumberFormatException. "1.5" gives "1.50".
            return df.format(Double.parseDouble(element));
        } else {
            return "";
        }
    }

    public static String getSubStringAuto(String element) {
        // "#" digits drop trailing zeros: "2.50" → "2.5", "3.0" → "3".
        DecimalFormat df = new DecimalFormat("0.##");
        if (element != null) {
            return df.format(Double.parseDouble(element));
        } else {
            return "";
        }
    }

    public static Double saveOneBitTwo(Double element) {
        // new BigDecimal(double) holds the double's exact binary value, so flooring to two places
        // acts on that value. A null argument throws NullPointerException on unboxing.
        BigDecimal bigDecimal = new BigDecimal(element);
        double ii = bigDecimal.setScale(2, BigDecimal.ROUND_FLOOR).doubleValue();
        return ii;
    }

    public static Double saveOneBitTwoCeiling(Double element) {
        // Same as saveOneBitTwo, but rounds up toward positive infinity at two decimals.
        BigDecimal bigDecimal = new BigDecimal(element);
        double ii = bigDecimal.setScale(2, BigDecimal.ROUND_CEILING).doubleValue();
        return ii;
    }

    public static String getSubStringFour(String element) {
        // Always four decimals, rounded HALF_EVEN.
        DecimalFormat df = new DecimalFormat("0.0000");
        if (element != null) {
            return df.format(Double.parseDouble(element));
        } else {
            return "";
        }
    }

    public static String getFriendVolume(double volume) {
        // Each band from getFromat covers one power of ten, and fewer decimals are shown as the
        // integer part grows, e.g. 12345 is band 4 → 12.345 with "0.0" → "12.3K", and 5,000,000 is
        // band 6 → "5.00M".
        int format = getFromat(volume);
        switch (format) {
            case 0:
                return ForamtTwoEnter(volume, "0.000");
            case 1:
                return ForamtTwoEnter(volume, "0.00");
            case 2:
                return ForamtTwoEnter(volume, "0.0");
            case 3:
                return ForamtTwoEnter(volume / 1000.0, "0.00") + "K";
            case 4:
                return ForamtTwoEnter(volume / 1000.0, "0.0") + "K";
            case 5:
                return ForamtTwoEnter(volume / 1000.0, "0") + "K";
            case 6:
                return ForamtTwoEnter(volume / 1000.0 / 1000.0, "0.00") + "M";
            case 7:
                return ForamtTwoEnter(volume / 1000.0 / 1000.0, "0.0") + "M";
            case 8:
                return ForamtTwoEnter(volume / 1000.0 / 1000.0, "0") + "M";
            case 9:
                return ForamtTwoEnter(volume / 1000.0 / 1000.0 / 1000.0, "0.00") + "d";
            case 10:
                return ForamtTwoEnter(volume / 1000.0 / 1000.0 / 1000.0, "0.0") + "d";
            case 11:
                return ForamtTwoEnter(volume / 1000.0 / 1000.0 / 1000.0, "0") + "d";

            // getFromat returns -1 for NaN or values of 10^12 and up, which print "--". Negatives
            // fall in band 0.
            default:
                return "--";
        }
    }

    public static String formatLargeNumber(double number) {
        String result;
        // Unlike getFriendVolume, this floors, and it stops at M. 1234 → 1.234 with "0.00" →
        // "1.23K", and 9999.5 passes the <=9999 test and lands in the "0.0" branch as "9.9K".
        if (number < 1000) {
            result = ForamtTwoEnterWithFloor(number, "0");
        } else if (number <= 9999) {
            result = ForamtTwoEnterWithFloor(number / 1000.0, "0.00") + "K";
        } else if (number <= 99999) {
            result = ForamtTwoEnterWithFloor(number / 1000.0, "0.0") + "K";
        } else if (number <= 999999) {
            result = ForamtTwoEnterWithFloor(number / 1000.0, "0") + "K";
        } else if (number <= 9999999) {
            result = ForamtTwoEnterWithFloor(number / 1000000.0, "0.00") + "M";
        } else if (number <= 99999999) {
            result = ForamtTwoEnterWithFloor(number / 1000000.0, "0.0") + "M";
        } else {
            result = ForamtTwoEnterWithFloor(number / 1000000.0, "0") + "M";
        }
        return result;
    }


    public static String toNumber(int number) {
        String result = "";
        // Zero or negative counts give an empty label here, while toFansNumber returns "0".
        if (number <= 0) {
            result = "";
        } else if (number < 100000) {
            result = "" + number + "粉丝";
        } else {
            // From 100000 the count is shown in units of 10000, truncated by getSubString: 123456
            // → "12.3456" → "12万粉丝".
            result = getSubString(String.valueOf(number / 10000.0)) + "万粉丝";
        }
        return result;
    }


    public static String toFansNumber(int number) {

        String result = "";
        if (number <= 0) {
            result = "0";
        } else if (number < 100000) {
            result = "" + number;
        } else {
            // Same scaling as toNumber without the label: 123456 → "12万".
            result = getSubString(String.valueOf(number / 10000.0)) + "万";
        }
        return result;
    }

    public static BigDecimal getFriendVolumeRelovd(String maxfriendlySetting) {
        BigDecimal maxSell = null;
        // Only lowercase markers are recognised, checked in the order k, m, d; "1.5k" gives 1500,
        // and a null argument throws NullPointerException.
        if (maxfriendlySetting.contains("k")) {
            float f = Float.valueOf(maxfriendlySetting.replace("k", ""));
            maxSell = new BigDecimal(f * 1000);
        } else if (maxfriendlySetting.contains("m")) {
            float f = Float.valueOf(maxfriendlySetting.replace("m", ""));
            maxSell = new BigDecimal(f * 1000 * 1000);
        } else if (maxfriendlySetting.contains("d")) {
            float f = Float.valueOf(maxfriendlySetting.replace("m", ""));
            maxSell = new BigDecimal(f * 1000 * 1000 * 1000);
        } else {
            // Without a marker the text is parsed as a plain float, and any parse failure yields
            // 0.
            try {
                float f = Float.valueOf(maxfriendlySetting);
                maxSell = new BigDecimal(f);
            } catch (Exception e) {
                maxSell = new BigDecimal(0);
            }
        }
        return maxSell;
    }

    public static String MathSellFomat(int num, double d) {
        // The existing comment means "round up". The work is done in setMath.
        String result = "";
        // 进一法
        result = setMath(num, d);
        return result;
    }

    private static String setMath(int num, double d) {
        // The pattern holds num decimals, e.g. num 2 gives "0.00".
        String leng = "0.";
        for (int i = 0; i < num; i++) {
            leng += "0";
        }
        DecimalFormat df = new DecimalFormat(leng);
        df.setRoundingMode(RoundingMode.FLOOR);
        String result = df.format(d);
        double parseDouble = Double.valueOf(result);
        // When flooring dropped something, one unit in the last place is added, giving a ceiling:
        // d=1.234, num 2 → "1.23" → "1.24", while 1.5 stays "1.50" and -1.234 → "-1.24" → "-1.23".
        if (d > parseDouble) {
            result = addOrSubOneNumber(result);
        }
        return result;
    }

    private static String addOrSubOneNumber(String source) {
        // Builds one unit of the last decimal place: "1.234" has three fraction digits, so special
        // becomes "0.", then "0.0", then "0.00" plus "1" = "0.001". Without a dot it is "1".
        String special = "1";
        if (source.contains(".")) {
            String[] sp = source.split("\\.");
            special = "";
            for (int i = 0; i < sp[1].length(); i++) {
                if (i == 0) {
                    special += "0.";
                } else {
                    special += ("0");
                }
                if (i == sp[1].length() - 1) {
                    special += ("1");
                }
            }
        }
        BigDecimal bigDecimal = new BigDecimal(source);
        // BigDecimal addition keeps the scale of the text, so "1.23" + "0.01" prints "1.24" with
        // its trailing digits intact.
        return bigDecimal.add(new BigDecimal(special)).toString();
    }

    private static int getFromat(double volume) {
        // Band n covers [10^n, 10^(n+1)) for n 1..11, band 0 covers everything below 10, and
        // anything else, including NaN, stays -1.
        int type = -1;
        if (volume < 10) {
            type = 0;
        } else if (volume < 100) {
            type = 1;
        } else if (volume < 1000) {
            type = 2;
        } else if (volume < 10 * 1000) {
            type = 3;
        } else if (volume < 10 * 1000 * 10) {
            type = 4;
        } else if (volume < 10 * 1000 * 100) {
            type = 5;
        } else if (volume < 10 * 1000 * 1000) {
            type = 6;
        } else if (volume < 10 * 1000 * 1000 * 10) {
            type = 7;
        } else if (volume < 10 * 1000 * 1000 * 100) {
            type = 8;
        } else if (volume < 10L * 1000 * 1000 * 1000) {
            type = 9;
        } else if (volume < 10L * 1000 * 1000 * 1000 * 10) {
            type = 10;
        } else if (volume < 10L * 1000 * 1000 * 1000 * 100) {
            type = 11;
        }
        return type;
    }

}
