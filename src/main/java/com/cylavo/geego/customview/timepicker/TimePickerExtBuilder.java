/*
 * Builder for a TimePickerView that redeclares the setters used in chains so that each returns
 * TimePickerExtBuilder. A chain started with new TimePickerExtBuilder(...) keeps that type to its
 * end and can call buildOptless without a cast. Each override passes its argument to the
 * TimePickerBuilder version and then returns this, so the settings stored are the same as with the
 * base builder.
 */
package com.cylavo.geego.customview.timepicker;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * TimePickerBuilder whose setters keep its own type, so a chain can end in buildOptless(): a picker
 * used inline, without options of its own (callers give blank cancel and submit texts).
 */
public class TimePickerExtBuilder extends TimePickerBuilder {

    public TimePickerExtBuilder(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }

    /**
     * Returns exactly what build() returns, carrying every setting made so far and adding none of
     * its own.
     */
    public TimePickerView buildOptless() {
        return build();
    }

    /**
     * The return type is a subtype of the base method's return, which is what keeps the chain
     * typed. A base setter that is not redeclared here returns its own declared type, and
     * buildOptless then needs a cast.
     */
    @Override
    public TimePickerExtBuilder setType(boolean[] type) {
        super.setType(type);
        return this;
    }

    @Override
    public TimePickerExtBuilder setCancelText(String cancelText) {
        super.setCancelText(cancelText);
        return this;
    }

    @Override
    public TimePickerExtBuilder setSubmitText(String submitText) {
        super.setSubmitText(submitText);
        return this;
    }

    @Override
    public TimePickerExtBuilder setCancelColor(int cancelColor) {
        super.setCancelColor(cancelColor);
        return this;
    }

    @Override
    public TimePickerExtBuilder setSubmitColor(int submitColor) {
        super.setSubmitColor(submitColor);
        return this;
    }

    @Override
    public TimePickerExtBuilder setTitleBgColor(int titleBgColor) {
        super.setTitleBgColor(titleBgColor);
        return this;
    }

    @Override
    public TimePickerExtBuilder setBgColor(int bgColor) {
        super.setBgColor(bgColor);
        return this;
    }

    @Override
    public TimePickerExtBuilder setDecorView(ViewGroup decorView) {
        super.setDecorView(decorView);
        return this;
    }

    @Override
    public TimePickerExtBuilder setOutSideCancelable(boolean cancelable) {
        super.setOutSideCancelable(cancelable);
        return this;
    }

    /**
     * Though named like queries, these three pass their flag to the base builder and return this,
     * as the setters do.
     */
    @Override
    public TimePickerExtBuilder isCyclic(boolean cyclic) {
        super.isCyclic(cyclic);
        return this;
    }

    @Override
    public TimePickerExtBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        super.setLabel(year, month, day, hours, mins, seconds);
        return this;
    }

    @Override
    public TimePickerExtBuilder isCenterLabel(boolean centerLabel) {
        super.isCenterLabel(centerLabel);
        return this;
    }

    @Override
    public TimePickerExtBuilder isDialog(boolean dialog) {
        super.isDialog(dialog);
        return this;
    }
}
