/*
 * Turns a list of DayData into calendar cell views. For each position, getView asks the tag's
 * MarkedDates whether the date is marked and picks a mark cell or a plain cell. It uses the custom
 * layout set through setCellViews, or the default class otherwise, then attaches the date, the
 * shared click listener and today's background. The constructor registers the adapter as an
 * observer of that MarkedDates, so its notifications redraw the cells.
 */
package com.cylavo.geego.mcalendarview.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.cylavo.geego.mcalendarview.MarkStyle;
import com.cylavo.geego.mcalendarview.listeners.OnDateClickListener;
import com.cylavo.geego.utils.CurrentCalendar;
import com.cylavo.geego.mcalendarview.views.BaseCellView;
import com.cylavo.geego.mcalendarview.views.BaseMarkView;
import com.cylavo.geego.mcalendarview.views.DefaultCellView;
import com.cylavo.geego.mcalendarview.views.DefaultMarkView;
import com.cylavo.geego.mcalendarview.vo.DayData;
import com.cylavo.geego.mcalendarview.vo.MarkedDates;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * 日历单元格适配器
 */
public class CalendarAdapter extends ArrayAdapter implements Observer {
    private ArrayList data;
    /**
     * Layout ids for custom cells; any value of zero or below makes getView use the default view
     * classes.
     */
    private int cellView = -1;
    private int markView = -1;
    private String ctag;

    public CalendarAdapter(@NonNull Context context, int resource, String tag, ArrayList data) {
        // The resource goes to ArrayAdapter, but getView and getCount read the data list, not the
        // superclass's own storage.
        super(context, resource);
        this.data = data;
        this.ctag = tag;
        MarkedDates.getInstance(ctag).addObserver( this);
    }

    public CalendarAdapter setCellViews(int cellView, int markView) {
        this.cellView = cellView;
        this.markView = markView;
        return this;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        BaseCellView cell;
        DayData dayData = (DayData) data.get(position);
        // A non-null style means the date is marked; the style is stored on the date, which the
        // cell later receives through setDate.
        MarkStyle mark = MarkedDates.getInstance(ctag).check(dayData.getDate());

        if (mark != null) {
            dayData.getDate().setMarkStyle(mark);
            if (markView > 0) {
                // The custom layout's root must be a BaseMarkView, or this cast throws
                // ClassCastException.
                cell = (BaseMarkView) View.inflate(getContext(), markView, null);
                ((BaseMarkView) cell).setDisplayText(dayData);
            } else {
                cell = new DefaultMarkView(getContext());
                ((DefaultMarkView) cell).setDisplayText(dayData);
            }
        } else {
            if (cellView > 0) {
                cell = (BaseCellView) View.inflate(getContext(), cellView, null);
                cell.setDisplayText(dayData);
            } else {
                cell = new DefaultCellView(getContext());
                ((DefaultCellView) cell).setDisplayText(dayData);
            }
        }

        cell.setDate(dayData.getDate());

        if (OnDateClickListener.instance != null) {
            cell.setOnDateClickListener(OnDateClickListener.instance);
        }

        if (dayData.getDate().equals(CurrentCalendar.getCurrentDateData())) {
            cell.setBackground(MarkStyle.todayBackground);
        }

        return cell;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public void update(Observable observable, Object o) {
        // Runs on each MarkedDates notification and redraws every cell, so newly marked dates take
        // their style.
        notifyDataSetChanged();
    }
}
