/*
 * Backs a list of countries: updateListView stores the list and rebuilds two indexes, the distinct
 * letters in order and a map from each letter's first position to that letter. getView reads that
 * map to show a header only on the first row of a letter. The indexes assume the list is already
 * grouped by letter; otherwise a repeated letter gets no second header. Rows are built in code on
 * first use and recycled through convertView.
 */
package com.cylavo.geego.control.countrylist;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Country rows, grouped under their index letters: the first row of each letter shows it as a
 * header.
 */
public class CountrySortAdapter extends BaseAdapter {
    private final Context context;
    private List<CountrySortModel> list;
    /** Position of the first row of each letter -> the letter. */
    private final Map<Integer, String> indexHashMap = new HashMap<>();
    /**
     * Distinct index letters in order of first appearance, each listed once.
     */
    private final List<String> pinYinList = new ArrayList<>();

    public CountrySortAdapter(Context context, List<CountrySortModel> list) {
        this.context = context;
        updateListView(list);
    }

    /**
     * Replaces the list and clears both indexes before rebuilding, so no stale position survives.
     * E.g. letters A, A, B give pinYinList [A, B] and map {0: A, 2: B}.
     */
    public void updateListView(List<CountrySortModel> list) {
        this.list = list;
        indexHashMap.clear();
        pinYinList.clear();
        for (int i = 0; i < list.size(); i++) {
            String letter = letterOf(i);
            // Only the first row of each letter is recorded; contains is a linear scan of the
            // letters seen so far.
            if (!pinYinList.contains(letter)) {
                pinYinList.add(letter);
                indexHashMap.put(i, letter);
            }
        }
        notifyDataSetChanged();
    }

    public Map<Integer, String> getIndexHashMap() {
        return indexHashMap;
    }

    public List<String> getPinYinList() {
        return pinYinList;
    }

    /**
     * The first position listed under the letter, or -1.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            // Compares the letter's first char with section as an int, so callers pass a char code
            // such as 'B' (66). Scanning from the top returns the header row of that letter in a
            // grouped list.
            if (letterOf(i).charAt(0) == section) return i;
        }
        return -1;
    }

    private String letterOf(int position) {
        String letter = list.get(position).sortLetters;
        // A null letter falls back to "#", the same rule CountryComparator uses to sort such rows
        // last.
        return letter == null ? "#" : letter;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; the cast holds because this adapter only returns the
        // LinearLayout built below.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            // 12dp in pixels; e.g. density 3 gives 36 px of horizontal padding and 12 px of
            // vertical padding on the header.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            TextView catalog = new TextView(context);
            catalog.setBackgroundColor(0xFFF2F2F2);
            catalog.setPadding(pad, pad / 3, pad, pad / 3);
            row.addView(catalog);
            LinearLayout line = new LinearLayout(context);
            line.setPadding(pad, pad, pad, pad);
            TextView name = new TextView(context);
            name.setTextColor(Color.BLACK);
            line.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            line.addView(new TextView(context));
            row.addView(line);
        }
        CountrySortModel country = list.get(position);
        TextView catalog = (TextView) row.getChildAt(0);
        // Only first-of-letter positions are in the map, so other rows get null and hide the
        // header; visibility is set on every bind because a recycled row may still show an old
        // header.
        String letter = indexHashMap.get(position);
        catalog.setVisibility(letter == null ? View.GONE : View.VISIBLE);
        catalog.setText(letter);
        LinearLayout line = (LinearLayout) row.getChildAt(1);
        ((TextView) line.getChildAt(0)).setText(country.countryName);
        ((TextView) line.getChildAt(1)).setText(country.countryNumber);
        return row;
    }
}
