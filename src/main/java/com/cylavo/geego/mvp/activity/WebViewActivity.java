/*
 * Loads one URL from the launch intent into a WebView that is inflated half a second after the
 * activity starts, and shows a share button when the loaded page declares share meta tags.
 * initData reads the extras and schedules inflateWebViewLayout, which calls initWebView; that
 * configures the WebView in bindView and then loads the URL. When a page finishes, the client
 * injects script built by HostJsInterface, and an "onQueryHeadHtml" callback through the geegojsi
 * bridge reaches MyJsInterface, whose content handleHtmlContent parses with Jsoup into a
 * ShareBean. setShare reads that bean through ShareBuilder for the share dialog, while links with
 * an openPage marker are turned into native screens by willOverrideUrlLoading.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.bean.js.HostJsInterface;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.databinding.ActivityWebviewBinding;
import com.cylavo.geego.databinding.LayoutInflateWebviewBinding;
import com.cylavo.geego.dialog.BottomShareDiaLog;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.mvp.viewmodel.SaveImageViewModel;
import com.cylavo.geego.utils.LanguageUtils;
import com.cylavo.geego.utils.LoggerUtil;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 统一应用内 WebView 页面
 */
public class WebViewActivity extends BaseCompatActivity {

    /**
     * Callers put "1" under this key to hide the toolbar; initData reads the same literal key, so
     * the two must stay equal.
     */
    public static final String EXTRA_KEY_FULLSCREEN = "fullscreen";

    /**
     * Stays null until the delayed inflate runs about 500 ms after initData, so code that can run
     * earlier, such as loadUrl, checks it for null.
     */
    LayoutInflateWebviewBinding webViewBinding;
    ActivityWebviewBinding dataBinding;

    String strExtraUrl;
    String strExtraTitle;
    String extraFullscreen;
    /**
     * True when the intent carried no title; the page's own title then fills the nav bar from
     * onReceivedTitle and onPageFinished.
     */
    boolean isTitleNotSet; // 标题未设置
    /**
     * Set by onReceivedError and cleared at each onPageStarted, so it describes only the page
     * currently loading.
     */
    boolean hasError; // 是否出错 Callback.onReceivedError

    /**
     * Created while the activity is constructed on the main thread, so posted runnables run there
     * and may touch views; onDestroy clears its queue.
     */
    Handler handler = new Handler();
    HostJsInterface hostJsInterface;
    SaveImageViewModel saveImageViewModel;
    /**
     * Null until a page's head HTML yields a non-empty share URI; setShare does nothing while it
     * is null.
     */
    ShareBean shareBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());

        saveImageViewModel = new SaveImageViewModel();
        saveImageViewModel.attachContext(this).bindLifecycle(getLifecycle());

        Intent intent = getIntent();
        this.strExtraUrl = intent.getStringExtra("url");
        this.strExtraTitle = intent.getStringExtra("title");
        this.extraFullscreen = intent.getStringExtra("fullscreen");

        // An empty or missing "url" extra ends the activity at once, before the spinner or the
        // delayed inflate is set up.
        if (TextUtils.isEmpty(strExtraUrl)) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(strExtraTitle)) {
            isTitleNotSet = false;
        } else {
            isTitleNotSet = true;
        }
        dataBinding.layoutNavFinish.setOnClickListener((v) -> finish());

        dataBinding.tvNavTitle.setText(strExtraTitle);

        // Only the exact string "1" hides the toolbar; any other value, or none, leaves it shown.
        if ("1".equals(extraFullscreen)) { // fullscreen
            dataBinding.vToolbarHolder.setVisibility(View.GONE);
        }

        // The spinner stays visible until a page finishes without error, when hideAviLoading hides
        // it.
        dataBinding.avi.setVisibility(View.VISIBLE);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The activity may be finishing by the time the 500 ms delay ends, for example
                    // when the back button was pressed first; inflating then is skipped.
                    if (isFinishing()) {
                        return;
                    }
                    inflateWebViewLayout();
                } catch (Exception ignore) {
                }
            }
        }, 500);
    }

    /**
     * 隐藏加载提示动画
     */
    private void hideAviLoading() {
        // The finishing check keeps a late onPageFinished from touching views of an activity that
        // is closing.
        if (isFinishing()) {
            return;
        }
        if (dataBinding.avi.getVisibility() == View.VISIBLE) {
            dataBinding.avi.setVisibility(View.GONE);
        }
    }

    /**
     * 延迟填充 WebView 布局
     */
    private void inflateWebViewLayout() {
        if (isFinishing()) {
            return;
        }
        // Passing true attaches the inflated layout straight into layoutWebviewContainer, so no
        // addView call is needed.
        webViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_inflate_webview, dataBinding.layoutWebviewContainer, true);

        initWebView();
    }

    private void initWebView() {
        if (isFinishing()) {
            return;
        }
        // bindView must run before loadUrl so that the clients and the geegojsi bridge are in
        // place for the very first page.
        bindView();
        loadUrl(strExtraUrl);
    }

    private void bindView() {
        final WebView mWebView = webViewBinding.webview;
        // The same HostJsInterface instance both builds the injected script and receives the
        // page's callbacks, which it forwards to MyJsInterface.
        hostJsInterface = new HostJsInterface(new MyJsInterface());
        try {
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setAppCacheEnabled(true);
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.setHorizontalScrollBarEnabled(false);


            // 在 UserAgent 后追加应用信息
            try {
                // Appends app tokens to the WebView's default agent, for example a default agent
                // followed by " X-GSAE-UA/android/12/geego X-GSAE-SID/..." when getVerCode returns
                // 12; if building it throws, the default agent is kept.
                String userAgent = mWebView.getSettings().getUserAgentString() + " X-GSAE-UA/android/" + getVerCode(this)
                        + "/geego X-GSAE-SID/" + getMacAddress() + " X-GSAE-LF/" + LanguageUtils.getX_GSAE_LF() + " X-GSAE-AUTH/" + getSPString(GEEGOConstants.SECRETKEY);
                mWebView.getSettings().setUserAgentString(userAgent);
            } catch (Exception ignore) { }

            WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setAllowFileAccess(true);
            settings.setUseWideViewPort(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setLoadsImagesAutomatically(true); // 加载图片
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);


            // setMixedContentMode exists only from API 21, hence the version check; with
            // ALWAYS_ALLOW an HTTPS page may load HTTP subresources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LoggerUtil.i("WebActivity.shouldOverrideUrlLoading url: " + url);
                // Returning true stops the WebView from loading the URL itself; false lets it
                // navigate as usual.
                if (willOverrideUrlLoading(url)) {
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                hasError = false;// restore
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LoggerUtil.i("WebActivity.onPageFinished");
                // On error the title is cleared and the method returns before the script injection
                // and before hiding the spinner.
                if (hasError) {
                    setNavTitle("");
                    return;
                }
                if (isTitleNotSet) {
                    setNavTitle(view.getTitle());
                }
                // Injection runs after every finished page, so the share button can appear for any
                // page reached by navigation, not only the first one.
                try {
                    String jsContent = hostJsInterface.buildInjectJsForQueryHeadHtml();
                    mWebView.loadUrl(jsContent);
                } catch (Exception ignore) {
                }
                hideAviLoading(); // 隐藏加载提示动画
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LoggerUtil.i("WebActivity.onReceivedError: " + errorCode);
                // Only this error callback sets the flag; onPageFinished reads it afterwards for
                // the same load.
                hasError = true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                try {
                    // Cancelling the handler stops the load on any certificate error, so such
                    // pages never display.
                    sslErrorHandler.cancel();
                } catch (Exception ignore) {
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only fills the title when the intent gave none, so an explicit title is never
                // overwritten.
                if (isTitleNotSet) {
                    setNavTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
            }
        });
        // Page script reaches hostJsInterface under the name "geegojsi"; it must be registered
        // before the page loads to be visible to it.
        mWebView.addJavascriptInterface(hostJsInterface, "geegojsi");
    }

    private void loadUrl(String url) {
        LoggerUtil.info("WebActivity.loadUrl: " + url);
        if (webViewBinding != null) {
            webViewBinding.webview.loadUrl(url);
        }
    }

    private boolean hasAppLogin() {
        SharedPreferences app = Prefs.app(this);
        // A non-empty "loginPage" value in the app prefs is taken as the sign of a login; an
        // absent key gives null and so false.
        String loginPage = app.getString("loginPage", null);
        return !TextUtils.isEmpty(loginPage);
    }

    private boolean willOverrideUrlLoading(String url) {
        // An empty URL is left to the WebView by returning false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            // Each test is a substring match anywhere in the URL, checked in order 1001 to 1004;
            // the first match wins.
            if (url.contains("openPage=1001")) {
                startActivity(StartActivity.class);
                finish();
                return true;
            } else if (url.contains("openPage=1002")) {
                // Without a login the link is swallowed: returning true keeps the WebView where it
                // is and no screen opens.
                if (!hasAppLogin()) {
                    return true;
                }
                Uri uri = Uri.parse(url);
                String userId = uri.getQueryParameter("id");
                // For "...?openPage=1002&id=42" the id "42" is passed to switchFocusIndex,
                // MainActivity opens and this page finishes; with no id the branch falls through
                // to the final return true, so the link is still swallowed.
                if (!TextUtils.isEmpty(userId)) {
                    UserModel.obtain().switchFocusIndex(userId, true);// 切换 tab index
                    Intent intent = new Intent(WebViewActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    return true;
                }
            } else if (url.contains("openPage=1003")) {
                if (!hasAppLogin()) {
                    return true;
                }
                Uri uri = Uri.parse(url);
                String albumId = uri.getQueryParameter("id");
                if (!TextUtils.isEmpty(albumId)) {
                    UserModel.obtain().switchFocusIndex(albumId, true);// 切换 tab index
                    Intent intent = new Intent(WebViewActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    return true;
                }
            } else if (url.contains("openPage=1004")) {
                if (!hasAppLogin()) {
                    return true;
                }
                Intent intent = new Intent(WebViewActivity.this,MyMessageActivity.class);
                startActivity(intent);
                finish();
                return true;
            } else {
                // URLs without any openPage marker load normally in the WebView.
                return false;
            }
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
        // Reached when a 1002 or 1003 link has no id or when a branch threw; both cases keep the
        // WebView from loading the URL.
        return true;
    }

    private void setNavTitle(String title) {
        // Guards calls that could come before initData has set the binding.
        if (dataBinding != null) {
            dataBinding.tvNavTitle.setText(title);
        }
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (handler != null) {
                // Removes the pending delayed inflate and any pending handleHtmlContent run so
                // they do not fire after destruction.
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception ignore) {
        }
    }

    /* JsInterface.Callback 回调 */
    public class MyJsInterface implements HostJsInterface.Callback {

        @Override
        public void onCallback(final String methodName, final String content) {

            // 页面销毁后不再执行回调
            if (isFinishing()) {
                return;
            }

            // Only the "onQueryHeadHtml" callback is handled; any other method name is ignored.
            if ("onQueryHeadHtml".equals(methodName)) {
                if (!TextUtils.isEmpty(content) && handler != null) {
                    // Bridge calls arrive off the main thread, so the work is posted to the
                    // main-thread handler before it touches views; the 100 ms delay also lets a
                    // finishing check run first.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (isFinishing()) {
                                    return;
                                }
                                handleHtmlContent(content);
                            } catch (Exception ignore) {}
                        }
                    }, 100);
                }
            }
        }
    }

    private void handleHtmlContent(String content) {
        // Expects the page's head HTML; all four gsae share meta tags must be present, because
        // get(0) on an empty selection throws and the posting runnable's catch then drops the
        // whole update.
        Document document = Jsoup.parse(content);
        Elements share_uri = document.select("meta[name=gsae:share_uri]");
        Elements share_title = document.select("meta[name=gsae:share_title]");
        Elements share_desc = document.select("meta[name=gsae:share_desc]");
        Elements share_pic = document.select("meta[name=gsae:share_pic]");

        String share_uri_value = share_uri.get(0).attr("content");
        String share_title_value = share_title.get(0).attr("content");
        String share_desc_value = share_desc.get(0).attr("content");
        String share_pic_value = share_pic.get(0).attr("content");
        // Only the share URI decides whether sharing is offered; empty title, description or
        // picture values are still stored.
        if (!TextUtils.isEmpty(share_uri_value)) {
            shareBean = new ShareBean();
            shareBean.share_uri = share_uri_value;
            shareBean.share_title = share_title_value;
            shareBean.share_desc = share_desc_value;
            shareBean.share_pic = share_pic_value;
            dataBinding.layoutNavShare.setVisibility(View.VISIBLE);
            // The button always shares with clackType "1", so the page's meta values are used
            // rather than the fixed download page.
            dataBinding.layoutNavShare.setOnClickListener((v)-> setShare("1"));
        }
    }

    private void setShare(final String clackType){
        // No share happens until handleHtmlContent has built a bean.
        if (shareBean == null) {
            return;
        }
        final ShareBuilder shareBuilder = new ShareBuilder();
        BottomShareDiaLog bottomShareDiaLog = new BottomShareDiaLog(mContext, R.layout.bottom_share_layout);
        bottomShareDiaLog.show();
        bottomShareDiaLog.setShareListener(new BottomShareDiaLog.bottomMenusBtnInterFace() {
            @Override
            public void friends() {
                // Type "1" shares the page's own URL, title and description; type "2" shares a
                // fixed download link with texts from string resources.
                if (clackType.equals("1")) {
                    String imgUrl = shareBuilder.firstImageUrlInSampleGraph();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        saveImageViewModel.loadFullyBitmap(imgUrl, new SaveImageViewModel.LoadBitmapCallback() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                // A null bitmap from the loader falls back to the app logo, so a
                                // share always has an image.
                                if (bitmap == null) {
                                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.geego_logo);
                                }
                                shareKJWXFirens(shareBuilder.buildShareUrl(), shareBuilder.buildShareTitle(), shareBuilder.buildShareDesc(), "1", bitmap, clackType);
                            }
                            // On a failed image load nothing is shared and the dialog action
                            // silently ends.
                            @Override
                            public void onFailure(Throwable throwable) {
                            }
                        });
                    } else {
                        // With no share picture the logo is used directly, without any loading
                        // step.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.geego_logo);
                        shareKJWXFirens(shareBuilder.buildShareUrl(), shareBuilder.buildShareTitle(), shareBuilder.buildShareDesc(), "1", bitmap, clackType);
                    }
                } else if (clackType.equals("2")) {
                    shareKJWXFirens("https://m.appshare.example/data/spa/app-dowload.html",mApp.getValueString(R.string.all_share_title),
                            mApp.getValueString(R.string.all_share_detail),"1",null,clackType);
                }
            }
            @Override
            public void weibo() {
                if (clackType.equals("1")) {
                    shareWeiBo(shareBuilder.buildShareTitle(),shareBuilder.buildShareUrl());
                } else if (clackType.equals("2")) {
                    shareWeiBo(mApp.getValueString(R.string.all_share_title),"https://m.appshare.example/data/spa/app-dowload.html");
                }

            }

            @Override
            public void friednsC() {
                if (clackType.equals("1")) {
                    String imgUrl = shareBuilder.firstImageUrlInSampleGraph();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        saveImageViewModel.loadFullyBitmap(imgUrl, new SaveImageViewModel.LoadBitmapCallback() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                if (bitmap == null) {
                                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.geego_logo);
                                }
                                shareKJWXFirens(shareBuilder.buildShareUrl(), shareBuilder.buildShareTitle(), shareBuilder.buildShareDesc(), "2", bitmap, clackType);
                            }
                            @Override
                            public void onFailure(Throwable throwable) {
                            }
                        });
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.geego_logo);
                        shareKJWXFirens(shareBuilder.buildShareUrl(), shareBuilder.buildShareTitle(), shareBuilder.buildShareDesc(), "2", bitmap, clackType);
                    }
                } else if (clackType.equals("2")) {
                    shareKJWXFirens("https://m.appshare.example/data/spa/app-dowload.html",mApp.getValueString(R.string.all_share_title),
                            mApp.getValueString(R.string.all_share_detail),"2",null,clackType);
                }

            }

            // Save and cancel actions have no handling here beyond what the dialog itself does.
            @Override
            public void save() {
            }

            @Override
            public void cancel() {

            }
        });

    }


    /**
     * Reads shareBean at call time rather than copying it, so values reflect the latest parsed
     * page; missing text values come back as empty strings.
     */
    private class ShareBuilder {
        public ShareBuilder() {

        }
        public String buildShareTitle() {
            if (shareBean != null && shareBean.share_title != null) {
                return shareBean.share_title;
            } else {
                return "";
            }
        }
        public String buildShareDesc()  {
            if (shareBean != null && shareBean.share_desc != null) {
                return shareBean.share_desc;
            }
            return "";
        }
        public String buildShareUrl() {
            if (shareBean != null && shareBean.share_uri != null) {
                return shareBean.share_uri;
            }
            return "";
        }
        /**
         * Returns null instead of "" for a missing picture, and callers test it with
         * TextUtils.isEmpty before loading.
         */
        public String firstImageUrlInSampleGraph() {
            if (shareBean != null && !TextUtils.isEmpty(shareBean.share_pic)) {
                return shareBean.share_pic;
            }
            return null;
        }
    }

    // js 解析模型
    public static class ShareBean{
        /**
         * Filled straight from the content attribute of the matching meta tag; the other three
         * fields come from the title, desc and pic tags.
         */
        String share_uri;
        String share_title;
        String share_desc;
        String share_pic;
    }

}
