/*
 * Accumulates text in one SpannableStringBuilder and remembers where the latest append began, so a
 * span added afterwards covers exactly that piece. create returns the live builder itself.
 */
package com.cylavo.geego.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

/**
 * Builds styled text piece by piece; addSpan styles the piece appended last.
 */
public class SpanTextBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Offset where the latest appended piece begins; append sets it to the length before adding
     * text.
     */
    private int lastStart;

    public static SpanTextBuilder newInstance() {
        return new SpanTextBuilder();
    }

    public SpanTextBuilder append(CharSequence text) {
        lastStart = builder.length();
        builder.append(text);
        return this;
    }

    public SpanTextBuilder append(CharSequence text, @ColorInt int color) {
        return append(text).addSpan(new ForegroundColorSpan(color));
    }

    public SpanTextBuilder addSpan(Object span) {
        // After append("Total ") then append("42", red), the span runs from 6 to 8, colouring only
        // "42".
        builder.setSpan(span, lastStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence create() {
        return builder;
    }
}
