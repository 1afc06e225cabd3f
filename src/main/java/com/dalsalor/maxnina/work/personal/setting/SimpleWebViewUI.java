/*
 * Shows an H5 page in a WebView. A caller, through start or its own intent, passes title and url
 * extras; onContentViewSet reads them and configures the WebView settings, and initViews sets the
 * toolbar title, attaches the clients and loads the url with the shared HTTP headers. Back presses
 * walk the WebView history before leaving the screen.
 */
package com.dalsalor.maxnina.work.personal.setting;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.ui.BaseWebViewUI;
import com.dalsalor.maxnina.databinding.UiWebviewBinding;
import com.dalsalor.maxnina.http.HttpHeaders;
import com.dalsalor.maxnina.tools.LogUtils;

/**
 * 功能：通用的 加载 H5 页面 webView 的 Activity
 */
public class SimpleWebViewUI extends BaseWebViewUI<UiWebviewBinding> {

    private String url = "";
    private String title = "";
    private WebView webView;
    private ProgressBar progressBar;

    /**
     * Starts from any Context; the same extras are read back in onContentViewSet.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, SimpleWebViewUI.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_webview;
    }

    @Override
    protected void onContentViewSet() {

        // Either extra may be absent, leaving the field null rather than its empty default.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        webView = binding.webView;
        progressBar = binding.progressBar;

        initWebSettings();
        LogUtils.logDebugWithTag(this,"webTitle：" + title + "  url=" + url);
    }

    private void initWebSettings() {
        // JavaScript and file access are turned on and zoom is allowed without on-screen controls;
        // wide viewport with overview mode fits pages to the screen width.
        WebSettings webSettings = webView.getSettings();
        webSettings.setBlockNetworkImage(false);    //开启图片加载，默认就是开启的
        webSettings.setJavaScriptEnabled(true);     //启用JavaScript
        webSettings.setUseWideViewPort(true);       //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);  //自适应屏幕
        webSettings.setSupportZoom(true);           //支持缩放
        webSettings.setDisplayZoomControls(false);   //不显示WebView缩放按钮
        webView.setSaveEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    @Override
    public void initViews() {
        binding.toolbar.setTitle(title);
        setupToolbar(binding.toolbar);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once progress passes 98, and nothing here shows it again for
                // later pages.
                if (newProgress > 98) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Delegating to super lets the WebView load each link itself instead of handing it
                // to another app.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // Android默认的处理方式 证书有问题时不加载网页
            }
        });
        LogUtils.logDebug("RequestHeadManager.99999999sHeaders=" + HttpHeaders.getHeaders());

        // The headers from HttpHeaders go with this initial request.
        webView.loadUrl(url, HttpHeaders.getHeaders());
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited inside the WebView and closes the screen only
        // when there is no history.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public WebView getWebView() {
        return webView;
    }
}
