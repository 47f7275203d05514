/*
 * Shows a web page taken from a serialized list entry passed in the intent. The entry supplies the
 * title-bar text and the URL, the title bar's left icon closes the screen, and a progress bar
 * follows page loading. initView reads the entry stored by initParam, so initParam has to run
 * first. Before the URL is loaded, the WebView gets its settings, a JavaScript bridge named js,
 * and its progress and navigation clients. The bridge lets the page open the course detail screen
 * with an id it chooses.
 */
package com.daldemex.dearcoach.ui.normal.activity.web_activity;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.course_detail.CourseDetailActivity;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.response.ActivityListRes;
import com.daldemex.libbase.view.title.StandardTitleView;

public class WebActivityActivity extends MVPBaseActivity<WebActivityContract.View, WebActivityPresenter> implements WebActivityContract.View {

    @BindView(R.id.view_title)
    StandardTitleView viewTitle;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;

    private ActivityListRes.DataBean dataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_web_activity;
    }

    @Override
    protected void initRoot() {
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected void initParam() {
        // Returns null if the intent has no such extra, and initView then fails on getTitle, so
        // callers must always put this key.
        dataBean = (ActivityListRes.DataBean) getIntent().getSerializableExtra("WebActivity_BannerMsg");
    }

    @Override
    protected void initFvb() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        viewTitle.setLeftImg(R.drawable.arrow_5_1)
                .setTitleText(dataBean.getTitle())
                .setOnLeftClick(() ->
                        getActivity().finish());

        // WebChromeClient reports progress from 0 to 100, so the bar's range matches it directly.
        pbProgress.setMax(100);
        // Setup comes before loadUrl so the first load already uses these settings and clients.
        initWebView();
        webView.loadUrl(dataBean.getLink());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initOnResume() {

    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // 启用javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 关闭缓存
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持缩放功能
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        // 排版适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //显示缩放控件
        webSettings.setDisplayZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // 允许混合内容
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //取消垂直滚动条
        webView.setVerticalScrollBarEnabled(false);

        // Exposes JsInterface to page scripts as the global object js, so a page can call
        // js.jumpClass(categoryId, courseId).
        webView.addJavascriptInterface(new JsInterface(), "js");

        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new MyWebViewClient());
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false keeps every link inside this WebView instead of passing it to
            // another app.
            return false;
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden, and any lower value shows it again, so a later navigation
            // brings it back.
            if (newProgress == 100) {
                pbProgress.setVisibility(android.view.View.GONE);
            } else {
                pbProgress.setVisibility(android.view.View.VISIBLE);
                pbProgress.setProgress(newProgress);
            }
        }
    }

    private class JsInterface {
        @JavascriptInterface
        public void jumpClass(int categoryId, int courseId) {
            // Chooses which argument is the id by the app version name: "1.1.4" sends categoryId,
            // while "1.2.0" or "2.1" sends courseId.
            int id = AppUtils.getAppVersionName().startsWith("1.1") ? categoryId : courseId;
            Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
            intent.putExtra("Class_Id", id);
            getActivity().startActivity(intent);
        }
    }
}
