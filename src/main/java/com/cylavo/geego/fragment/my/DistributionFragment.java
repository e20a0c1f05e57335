/*
 * Draws a donut chart from the "distribution" list inside the "extraInfo" of a JSON string passed
 * through newInstance, and writes each raw value into one of five labels. onCreateView collects
 * the labels in order and setChartParam styles the chart. setData then builds one slice per entry,
 * attaches colours and a value formatter, and redraws. Slice colours and value-text colours come
 * from two parallel five-colour lists, so each value is printed in its slice's colour.
 */
package com.cylavo.geego.fragment.my;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.cylavo.geego.R;
import com.cylavo.geego.base.GEEGOBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DistributionFragment extends GEEGOBaseFragment implements View.OnClickListener{

    private PieChart chart;
    /**
     * Filled in order tv1 to tv5 in onCreateView; element i of the distribution writes its value
     * into element i of this list.
     */
    List<TextView> tvList;
    /**
     * Slice labels are picked by index modulo the array length, so any entries past the fifth
     * reuse them.
     */
    protected final String[] parties = new String[] {
            "", "", "", "", ""
    };

    private String params;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            params = args.getString("params");
        }

    }

    public static DistributionFragment newInstance(String params) {
        Bundle args = new Bundle();
        args.putString("params", params);
        DistributionFragment fragment = new DistributionFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.distribution_layout, null);
        view.findViewById(R.id.back).setOnClickListener(this);
        tvList = new ArrayList<>();
        tvList.add(view.findViewById(R.id.tv1));
        tvList.add(view.findViewById(R.id.tv2));
        tvList.add(view.findViewById(R.id.tv3));
        tvList.add(view.findViewById(R.id.tv4));
        tvList.add(view.findViewById(R.id.tv5));
        setChartParam(view);
        // Runs after the labels are collected and setChartParam has assigned chart, since setData
        // uses both.
        setData(JSONObject.parseObject(params).getJSONObject("extraInfo"));
        return view;
    }

    private void setChartParam(View view){
        ((TextView) view.findViewById(R.id.title)).setText("分配比例");
        chart = view.findViewById(R.id.chart1);
        chart.setHoleRadius(30f);//半径
        chart.setExtraOffsets(0.f, 5.f, 0.f, 5.f);
        //环形的大小、位置
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setTransparentCircleRadius(0f);
        chart.setDrawHoleEnabled(true);
        // Animates the slices along the Y axis over 1400 ms with ease-in-out easing when the chart
        // first draws.
        chart.animateY(1400, Easing.EaseInOutQuad);//设置动画

        Legend l = chart.getLegend();
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        //设置描述Label
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);
    }

    /**
     * Reads the Integer "val" of each distribution element. For example, val 30 sets label text
     * "30" and adds a slice of weight 30.
     */
    private void setData(JSONObject extraInfo){
        ArrayList<PieEntry> entries = new ArrayList<>();
        // The array is looked up again on each pass and inside the body; its size decides how many
        // labels and slices are filled.
        for (int i = 0; i < extraInfo.getJSONArray("distribution").size(); i++) {
            Integer val = extraInfo.getJSONArray("distribution").getJSONObject(i).getInteger("val");
            tvList.get(i).setText(String.valueOf(val));
            entries.add(new PieEntry((float) val, parties[i % parties.length], null));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);//设置画饼的icon
        dataSet.setSliceSpace(0f);//设置饼与饼之间的间隙 //间隙
        dataSet.setSelectionShift(5f);

        dataSet.setSliceSpace(0f);
        dataSet.setValueLinePart1Length(0.7f);
        dataSet.setValueLinePart2Length(0.5f);
        dataSet.setValueTextSize(12);
        // Ignores the percentage passed in as value and prints the entry's own y rounded to no
        // decimals, followed by "%". A val of 30 therefore shows "30%" whatever the total of all
        // slices.
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return String.format("%.0f", entry.getY())+"%";
            }
        });

        List<Integer> yellow;
        yellow = new ArrayList<Integer>();

        yellow.add(Color.parseColor("#FB497C"));
        yellow.add(Color.parseColor("#FFC760"));
        yellow.add(Color.parseColor("#6FE621"));
        yellow.add(Color.parseColor("#4FCCFF"));
        yellow.add(Color.parseColor("#4D7BF3"));
        // Value-text colours are matched to slices by index, so each value is printed in the same
        // colour as its slice in the colors list below.
        dataSet.setValueTextColors(yellow);
        // Leader lines take the slice colour. With OUTSIDE_SLICE the values sit outside the ring
        // at the end of those lines, whose two parts use the lengths set above.
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);



        //设置color
        ArrayList< Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FB497C"));
        colors.add(Color.parseColor("#FFC760"));
        colors.add(Color.parseColor("#6FE621"));
        colors.add(Color.parseColor("#4FCCFF"));
        colors.add(Color.parseColor("#4D7BF3"));
        // When there are more entries than colours, the chart library reuses the list by index.
        dataSet.setColors(colors);


        //实例
        PieData data = new PieData(dataSet);
        chart.setData(data);
        chart.getLegend().setEnabled(false);//隐藏图例


        // Forces a redraw so the new data appears without waiting for another layout pass.
        chart.invalidate();
    }


    @Override
    public void onClick(View v) {
        getActivity().finish();
    }
}
