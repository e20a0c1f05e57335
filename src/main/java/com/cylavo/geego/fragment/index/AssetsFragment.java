/*
 * Shows the user's holdings of one, two or three currencies, each with its symbol, its localized
 * name and its total truncated to that item's own scale, plus a pie chart of the single-currency
 * item's distribution. Data arrives through setAssectJson, which picks the one-, two- or
 * three-item panel by array size and fills it. If the view does not exist yet, the array is parked
 * in mJson and replayed at the end of onCreateView. A click on the root view opens MyTokenActivity
 * with the last array set, as a JSON string.
 */
package com.cylavo.geego.fragment.index;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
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
import com.cylavo.geego.activity.my.MyTokenActivity;
import com.cylavo.geego.base.GEEGOBaseFragment;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.constants.LanguageConstants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class AssetsFragment extends GEEGOBaseFragment {
    RelativeLayout contentRl;
    LinearLayout nullLL;

    private JSONArray mJson;
    View v;
    View showOne;
    View showTwo;
    View showThree;

    private JSONArray assectJson;

    /**
     * Slice labels for the pie chart, picked by slice index modulo the array length, so a sixth
     * slice reuses the first label.
     */
    protected final String[] parties = new String[] {
            "", "", "", "", ""
    };

    /**
     * Taken from the constructor and, in onCreate, from the arguments under
     * EXTRA_KEY_FOCUS_INDEX_ID.
     */
    String focusIndexId;
    /**
     * Symbol of the single item, recorded by setOneCurrency.
     */
    private String oneSymbol;

    /**
     * Goes through the one-argument constructor so assectJson and the arguments bundle are set up
     * here as well.
     */
    public AssetsFragment() {
        this(null);
    }

    /**
     * Starts with an empty array so the root click handler can serialize assectJson even before
     * any data has been set. The id is also kept in the arguments, for a recreated instance.
     */
    public AssetsFragment(String focusIndexId){
        this.focusIndexId=focusIndexId;
        assectJson=new JSONArray();
        Bundle args = new Bundle();
        args.putString(GEEGOConstants.EXTRA_KEY_FOCUS_INDEX_ID, focusIndexId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null id is stored in the arguments as well, so this can overwrite the field with null
        // as easily as with a real id.
        if (getArguments() != null) {
            focusIndexId = getArguments().getString(GEEGOConstants.EXTRA_KEY_FOCUS_INDEX_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigning v here, before any data is set, is what later lets setAssectJson draw straight
        // into the view instead of buffering.
        v = inflater.inflate(R.layout.assets_layout, null);

        // The chart is configured once per view, before any data arrives; setData only swaps the
        // data set.
        setChartParam(v);
        contentRl = v.findViewById(R.id.content_rl);
        nullLL = v.findViewById(R.id.kong_ll);

        // Until data is applied, the empty-state layout is shown and the content keeps its space
        // but stays hidden.
        contentRl.setVisibility(View.INVISIBLE);
        nullLL.setVisibility(View.VISIBLE);

        v.findViewById(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent();
                // Sends whichever array setAssectJson stored last, or "[]" if no data has been set
                // yet.
                intent.putExtra("json",assectJson.toJSONString());
                showViewParam(MyTokenActivity.class,intent);
            }
        });

        // Applies data that was handed in before the view existed, then clears the buffer so it is
        // not applied twice.
        if(mJson!=null){
            setAssectJson(mJson);
            mJson=null;
        }

        return v;
    }

    /**
     * Needs a non-null array, since its size is read once the view exists. Sizes 1, 2 and 3 pick a
     * panel. For 0 or more than 3 items, the content is still shown and assectJson replaced, but
     * no panel's visibility or text changes.
     */
    public void setAssectJson(JSONArray json){
        // With no view yet, the array is only stored in mJson; onCreateView applies it later.
        if(v==null){
            mJson=json;
            if (contentRl!=null) {
                contentRl.setVisibility(View.INVISIBLE);
                nullLL.setVisibility(View.VISIBLE);
            }
            return;
        }
        contentRl.setVisibility(View.VISIBLE);
        nullLL.setVisibility(View.GONE);
        // The panels are looked up again on each call from the current view.
        showOne=v.findViewById(R.id.show_one_rl);
        showTwo=v.findViewById(R.id.show_two_rl);
        showThree=v.findViewById(R.id.show_three_rl);
        // Stored before the panel is filled, so the root click handler sends this array even if
        // filling it throws.
        assectJson=json;
        if(json.size()==1){
            showOne.setVisibility(View.VISIBLE);
            showTwo.setVisibility(View.GONE);
            showThree.setVisibility(View.GONE);
            setOneCurrency(json.getJSONObject(0));
        }else if(json.size()==2){
            // INVISIBLE keeps the single-item panel's layout space, while GONE removes it; the
            // unused multi-item panel is GONE.
            showOne.setVisibility(View.INVISIBLE);
            showTwo.setVisibility(View.VISIBLE);
            showThree.setVisibility(View.GONE);
            setTwoCurrency(json);
        }else if(json.size()==3){
            // The three-item case shows the three-item panel, whose fields are filled by
            // setThreeCurrency.
            showOne.setVisibility(View.INVISIBLE);
            showTwo.setVisibility(View.GONE);
            showThree.setVisibility(View.VISIBLE);
            setThreeCurrency(json);
        }

    }


    /**
     * Each item needs "extraInfo", "scale", "symbol" and "total"; a missing scale fails when the
     * Integer is unboxed for setScale. The chart is drawn from extraInfo.distribution.
     */
    private void setOneCurrency(JSONObject oneJsonObj){
        JSONObject extraInfo = oneJsonObj.getJSONObject("extraInfo");
        Integer scale=oneJsonObj.getInteger("scale");
        TextView symbolName=v.findViewById(R.id.symbol_name);
        TextView symbolTitle=v.findViewById(R.id.symbol_title);
        TextView symbolMoney=v.findViewById(R.id.symbol_total);
        oneSymbol=oneJsonObj.getString("symbol");
        symbolTitle.setText(oneSymbol);

        // ROUND_DOWN truncates rather than rounds: a total of 12.3456 with scale 2 shows "12.34",
        // and 0.999 with scale 0 shows "0".
        symbolMoney.setText(oneJsonObj.getBigDecimal("total").setScale(scale,BigDecimal.ROUND_DOWN).toString());

        // Chinese uses "name", Japanese uses "name_ja", and every other language falls back to
        // "name_en".
        if (LanguageConstants.NOWLANGUAGE==LanguageConstants.CHINESE){
            symbolName.setText(extraInfo.getString("name"));
        }else if (LanguageConstants.NOWLANGUAGE==LanguageConstants.JAPANESE){
            symbolName.setText(extraInfo.getString("name_ja"));
        }else{
            symbolName.setText(extraInfo.getString("name_en"));
        }

        setData(extraInfo.getJSONArray("distribution"));
    }

    /**
     * Fills the two-item panel from elements 0 and 1, using the same field rules, truncation and
     * language choice as setOneCurrency.
     */
    private void setTwoCurrency(JSONArray json){
        JSONObject oneJsonObj=json.getJSONObject(0);
        JSONObject oneExtraInfo=oneJsonObj.getJSONObject("extraInfo");
        Integer oneScale=oneJsonObj.getInteger("scale");

        if (LanguageConstants.NOWLANGUAGE==LanguageConstants.CHINESE){
            ((TextView)v.findViewById(R.id.two_curry_name1)).setText(oneExtraInfo.getString("name"));
        }else if (LanguageConstants.NOWLANGUAGE==LanguageConstants.JAPANESE){
            ((TextView)v.findViewById(R.id.two_curry_name1)).setText(oneExtraInfo.getString("name_ja"));
        }else{
            ((TextView)v.findViewById(R.id.two_curry_name1)).setText(oneExtraInfo.getString("name_en"));
        }
        ((TextView)v.findViewById(R.id.two_curry_title1)).setText(oneJsonObj.getString("symbol"));
        ((TextView)v.findViewById(R.id.two_curry_money1)).setText(oneJsonObj.getBigDecimal("total").setScale(oneScale,BigDecimal.ROUND_DOWN).toString());

        v.findViewById(R.id.two_rl1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("symbol", oneJsonObj.getString("symbol"));
            }
        });


        JSONObject twoJsonObj=json.getJSONObject(1);
        JSONObject twoExtraInfo=twoJsonObj.getJSONObject("extraInfo");
        Integer twoScale=twoJsonObj.getInteger("scale");

        if (LanguageConstants.NOWLANGUAGE==LanguageConstants.CHINESE){
            ((TextView)v.findViewById(R.id.two_curry_name2)).setText(twoExtraInfo.getString("name"));
        }else if (LanguageConstants.NOWLANGUAGE==LanguageConstants.JAPANESE){
            ((TextView)v.findViewById(R.id.two_curry_name2)).setText(twoExtraInfo.getString("name_ja"));
        }else{
            ((TextView)v.findViewById(R.id.two_curry_name2)).setText(twoExtraInfo.getString("name_en"));
        }
        ((TextView)v.findViewById(R.id.two_curry_title2)).setText(twoJsonObj.getString("symbol"));
        ((TextView)v.findViewById(R.id.two_curry_money2)).setText(twoJsonObj.getBigDecimal("total").setScale(twoScale, BigDecimal.ROUND_DOWN).toString());


        v.findViewById(R.id.two_rl2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("symbol", twoJsonObj.getString("symbol"));
            }
        });
    }


    /**
     * Fills the three-item panel from elements 0, 1 and 2, each with its own scale and localized
     * name.
     */
    private void setThreeCurrency(JSONArray json){
        JSONObject oneJsonObj=json.getJSONObject(0);
        JSONObject oneExtraInfo=oneJsonObj.getJSONObject("extraInfo");
        Integer oneScale=oneJsonObj.getInteger("scale");

        if (LanguageConstants.NOWLANGUAGE==LanguageConstants.CHINESE){
            ((TextView)v.findViewById(R.id.three_curry_name1)).setText(oneExtraInfo.getString("name"));
        }else if (LanguageConstants.NOWLANGUAGE==LanguageConstants.JAPANESE){
            ((TextView)v.findViewById(R.id.three_curry_name1)).setText(oneExtraInfo.getString("name_ja"));
        }else{
            ((TextView)v.findViewById(R.id.three_curry_name1)).setText(oneExtraInfo.getString("name_en"));
        }
        ((TextView)v.findViewById(R.id.three_curry_title1)).setText(oneJsonObj.getString("symbol"));
        ((TextView)v.findViewById(R.id.three_curry_money1)).setText(oneJsonObj.getBigDecimal("total").setScale(oneScale,BigDecimal.ROUND_DOWN).toString());


        v.findViewById(R.id.three_rl1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("symbol", oneJsonObj.getString("symbol"));
            }
        });

        JSONObject twoJsonObj=json.getJSONObject(1);
        JSONObject twoExtraInfo=twoJsonObj.getJSONObject("extraInfo");
        Integer twoScale=twoJsonObj.getInteger("scale");

        if (LanguageConstants.NOWLANGUAGE==LanguageConstants.CHINESE){
            ((TextView)v.findViewById(R.id.three_curry_name2)).setText(twoExtraInfo.getString("name"));
        }else if (LanguageConstants.NOWLANGUAGE==LanguageConstants.JAPANESE){
            ((TextView)v.findViewById(R.id.three_curry_name2)).setText(twoExtraInfo.getString("name_ja"));
        }else{
            ((TextView)v.findViewById(R.id.three_curry_name2)).setText(twoExtraInfo.getString("name_en"));
        }
        ((TextView)v.findViewById(R.id.three_curry_title2)).setText(twoJsonObj.getString("symbol"));
        ((TextView)v.findViewById(R.id.three_curry_money2)).setText(twoJsonObj.getBigDecimal("total").setScale(twoScale, BigDecimal.ROUND_DOWN).toString());

        v.findViewById(R.id.three_rl2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("symbol", twoJsonObj.getString("symbol"));
            }
        });

        JSONObject threeJsonObj=json.getJSONObject(2);
        JSONObject threeExtraInfo=threeJsonObj.getJSONObject("extraInfo");
        Integer threeScale=threeJsonObj.getInteger("scale");

        if (LanguageConstants.NOWLANGUAGE==LanguageConstants.CHINESE){
            ((TextView)v.findViewById(R.id.three_curry_name3)).setText(threeExtraInfo.getString("name"));
        }else if (LanguageConstants.NOWLANGUAGE==LanguageConstants.JAPANESE){
            ((TextView)v.findViewById(R.id.three_curry_name3)).setText(threeExtraInfo.getString("name_ja"));
        }else{
            ((TextView)v.findViewById(R.id.three_curry_name3)).setText(threeExtraInfo.getString("name_en"));
        }
        ((TextView)v.findViewById(R.id.three_curry_title3)).setText(threeJsonObj.getString("symbol"));
        ((TextView)v.findViewById(R.id.three_curry_money3)).setText(threeJsonObj.getBigDecimal("total").setScale(threeScale, BigDecimal.ROUND_DOWN).toString());

        v.findViewById(R.id.three_rl3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("symbol", threeJsonObj.getString("symbol"));
            }
        });
    }


    /**
     * Set by setChartParam during onCreateView; setData relies on it being non-null.
     */
    private PieChart chart;

    /**
     * Builds a donut chart whose hole is 30% of the radius, with percent values, no description
     * and no transparent ring. It rotates by touch and has white 12sp entry labels.
     */
    private void setChartParam(View v){
        chart = v.findViewById(R.id.chart1);
        chart.setHoleRadius(30f);
        chart.setExtraOffsets(10, 5, 5, 10);
        // Percent mode makes the chart pass each slice's share of the total, not its raw value, to
        // the value formatter.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setTransparentCircleRadius(0f);
        chart.setDrawHoleEnabled(true);

        // Starts a 1.4 s vertical animation with ease-in-out easing.
        chart.animateY(1400, Easing.EaseInOutQuad);
        Legend l = chart.getLegend();

        l.setEnabled(false);

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        chart.setRotationEnabled(true);
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);
    }

    /**
     * Turns each distribution item's integer "val" into one slice, in array order, then replaces
     * the chart's data and redraws.
     */
    private void setData(JSONArray arr) {
        int val;

        ArrayList<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < arr.size(); i++) {
            JSONObject item=arr.getJSONObject(i);
            // Read as an int, so a fractional value such as 12.7 becomes 12 before the shares are
            // computed.
            val = item.getIntValue("val");

            entries.add(new PieEntry( val,
                    parties[i % parties.length],
                    null));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(0f);
        dataSet.setValueLinePart1Length(0.7f);
        dataSet.setValueLinePart2Length(0.5f);

        dataSet.setValueTextSize(12f);
        dataSet.setValueFormatter(new IValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Gets the percentage and rounds it to a whole number: values 2 and 1 give 66.67
                // and 33.33, shown as "67%" and "33%".
                return String.format("%.0f", value)+"%";
            }
        });

        List<Integer> colors4 = new ArrayList<>();

        colors4.add(Color.parseColor("#FB497C"));
        colors4.add(Color.parseColor("#FFC760"));
        colors4.add(Color.parseColor("#6FE621"));
        colors4.add(Color.parseColor("#4FCCFF"));
        colors4.add(Color.parseColor("#4D7BF3"));

        // Value texts use the same five colors in the same order as the slices, so each label
        // matches its slice.
        dataSet.setValueTextColors(colors4);

        dataSet.setUsingSliceColorAsValueLineColor(true);
        // Labels sit outside the slices, joined by two-part lines colored like their slice.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);


        ArrayList<Integer> colors2 = new ArrayList<>();

        colors2.add(Color.parseColor("#FB497C"));
        colors2.add(Color.parseColor("#FFC760"));
        colors2.add(Color.parseColor("#6FE621"));
        colors2.add(Color.parseColor("#4FCCFF"));
        colors2.add(Color.parseColor("#4D7BF3"));

        // With more than five slices, the colors repeat from the start of the list.
        dataSet.setColors(colors2);

        PieData data = new PieData(dataSet);

        chart.setData(data);
        chart.getLegend().setEnabled(false);

        // Forces a redraw so the new data shows without waiting for another layout pass.
        chart.invalidate();
    }

}
