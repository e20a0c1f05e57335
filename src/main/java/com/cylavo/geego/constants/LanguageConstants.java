/*
 * Maps language choices to ints 0 to 3. NOWLANGUAGE starts at 0, the same as CHINESE, and is
 * non-final so it can be reassigned.
 */
package com.cylavo.geego.constants;

public class LanguageConstants {
    public static int NOWLANGUAGE = 0;//中文
    public static int CHINESE_TW = 3;//繁体中文
    public static int ENGLISH = 1;//英文
    public static int JAPANESE =2;//日语
    public static int CHINESE =0;
}
