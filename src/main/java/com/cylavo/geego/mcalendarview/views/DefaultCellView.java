/*
 * Day cell for an unmarked date, showing the DayData text in the DayData colour and drawing
 * nothing beyond its TextView.
 */
package com.cylavo.geego.mcalendarview.views;

import android.content.Context;

import com.cylavo.geego.mcalendarview.vo.DayData;

/**
 * A plain day cell.
 */
public class DefaultCellView extends BaseCellView {

    public DefaultCellView(Context context) {
        super(context);
    }

    @Override
    public void setDisplayText(DayData day) {
        textView.setText(day.getText());
        textView.setTextColor(day.getTextColor());
    }
}
