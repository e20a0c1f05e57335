/*
 * Bridges a WebView page to native code. buildInjectJsForQueryHeadHtml builds a javascript: URL
 * that calls window.<JS_INTERFACE_NAME>.onQueryHeadHtml with the html element's innerHTML wrapped
 * in head tags. Each @JavascriptInterface method tags its argument and hands it to the one
 * Callback given at construction.
 */
package com.cylavo.geego.bean.js;

import android.webkit.JavascriptInterface;

import com.cylavo.geego.constants.GEEGOConstants;

public class HostJsInterface {

    public final static String TAG_onQueryHeadHtml = "onQueryHeadHtml";
    public final static String TAG_onChartSelect = "onChartSelect";

    public final static String TAG_DEFAULT = "default";

    Callback callback;

    public interface Callback {
        void onCallback(String tag, String param);
    }

    public HostJsInterface(Callback l2Callback) {
        callback = l2Callback;
    }

    public String buildInjectJsForQueryHeadHtml() {
        // Placeholder replacement yields
        // "javascript:window.geegojsi.onQueryHeadHtml('<head>'+...+'</head>');".
        return "javascript:window.%{1}.%{2}('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');"
                .replace("%{1}", GEEGOConstants.JS_INTERFACE_NAME)
                .replace("%{2}", TAG_onQueryHeadHtml);
    }

    @JavascriptInterface
    public void onQueryHeadHtml(String param) {
        notifyCallback(TAG_onQueryHeadHtml, param);
    }

    @JavascriptInterface
    public void onChartSelect(String param) {
        notifyCallback(TAG_onChartSelect, param);
    }

    /**
     * A null callback is skipped, and any exception the callback throws is swallowed so it never
     * reaches the page's script call.
     */
    private void notifyCallback(String tag, String param){
        try{
            if(callback != null){
                callback.onCallback(tag, param);
            }
        }catch(Exception e){}
    }


}
