/*
 * Holds one web-view row that loads a local chart page, and pushes the stored axis strings into it
 * by calling the page's setData. Values set before the page is ready are kept in fields; they are
 * sent once loading finishes, and again on each bind.
 */
package com.cylavo.geego.adapter.index;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cylavo.geego.R;
import com.cylavo.geego.base.GeegoBaseActivity;
import com.tencent.smtt.sdk.WebView;

/**
 * The index history chart: a web page (assets web/detail_echarts.html) drawing the comma-separated
 * x and y axis values.
 */
public class MyActorWebViewAdapter extends DelegateAdapter.Adapter<MyActorWebViewAdapter.Holder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private WebView webView;
    /**
     * Empty until set, so an early draw sends setData('','').
     */
    private String xAxis = "";
    private String yAxis = "";

    public MyActorWebViewAdapter(Context context, LayoutHelper layoutHelper, GeegoBaseActivity mApp) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    /**
     * Only stores the value; switchCharts or the next bind sends it to the page.
     */
    public void setXAxis(String xAxis) {
        this.xAxis = xAxis;
    }

    public void setYAxis(String yAxis) {
        this.yAxis = yAxis;
    }

    /**
     * Redraws the chart with the given axes.
     */
    public void switchCharts(String xAxis, String yAxis) {
        this.xAxis = xAxis;
        this.yAxis = yAxis;
        // Before onCreateViewHolder there is no web view, so the values are only stored and drawn
        // later.
        if (webView != null) {
            // Each axis goes in as a quoted JavaScript string, so "a,b" and "1,2" become
            // setData('a,b','1,2').
            webView.loadUrl("javascript:setData('" + xAxis + "','" + yAxis + "')");
        }
    }

    public View getAdapterView() {
        return webView;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        webView = new WebView(context);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.chart)));
        // setData is called as JavaScript, so scripts must be enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        // The page loads asynchronously, so the first setData waits for onPageFinished rather than
        // running before the page has loaded.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                switchCharts(xAxis, yAxis);
            }
        });
        webView.loadUrl("file:///android_asset/web/detail_echarts.html");
        return new Holder(webView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // On the first bind the page may still be loading; onPageFinished then sends the same
        // values again.
        switchCharts(xAxis, yAxis);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 3;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
