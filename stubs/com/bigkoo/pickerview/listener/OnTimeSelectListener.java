/*
 * Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview), written from this project's callers.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** {@code v} is the picker's confirm button. */
    void onTimeSelect(Date date, View v);
}
