/*
 * Treats a benefits URL as having no image when it is empty or null, or when both "office" and
 * "benefit-empty" appear after index zero.
 */
package com.cylavo.geego.mvp.util;

import android.text.TextUtils;

public class BenefitsUtil {

    public static boolean isBenefitsWithoutImage(String benefitsUrl){
        // indexOf returns -1 when the text is absent and 0 at the very start, so a match at
        // position zero does not count.
        return TextUtils.isEmpty(benefitsUrl) || (benefitsUrl.indexOf("office") > 0 && benefitsUrl.indexOf("benefit-empty") > 0);
    }
}
