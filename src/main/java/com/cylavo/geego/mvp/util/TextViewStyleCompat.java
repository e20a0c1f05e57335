/*
 * Adds or removes strike-through or underline on a TextView by toggling bits in its paint flags
 * and then invalidating it so it redraws. A null view or null paint is ignored.
 */
package com.cylavo.geego.mvp.util;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewStyleCompat {

    public static void setTextViewWithThruLine(final TextView tv, boolean isThruLine) {
        setTextViewWithFlags(tv, Paint.STRIKE_THRU_TEXT_FLAG, isThruLine);
    }

    /**
     * isDeleteLine true adds the underline and false removes it.
     */
    public static void setTextViewWithUnderLine(final TextView tv, boolean isDeleteLine) {
        setTextViewWithFlags(tv, Paint.UNDERLINE_TEXT_FLAG, isDeleteLine);
    }

    public static void setTextViewWithFlags(final TextView tv, int flags, boolean isDeleteLine) {
        if (tv != null && tv.getPaint() != null) {
            try {
                if (isDeleteLine) {
                    // OR sets only the given bits and keeps the others.
                    tv.setPaintFlags(flags | tv.getPaintFlags());
                    tv.invalidate();
                } else {
                    // AND with the complement clears only these bits, so removing the underline
                    // keeps an existing strike-through.
                    tv.setPaintFlags((~flags) & tv.getPaintFlags());
                    tv.invalidate();
                }
            }catch (Exception e){

            }
        }
    }

}
