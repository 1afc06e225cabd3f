package com.dalsalor.maxnina.base.ui;

import android.databinding.ViewDataBinding;
import android.webkit.WebView;

import com.dalsalor.maxnina.base.Action;
import com.dalsalor.maxnina.base.BaseUI;

/**
 * Base of the screens that show a web page: the page's WebView is paused, resumed and destroyed
 * with the screen, and a failed load shows the no-network view with a retry.
 */
public abstract class BaseWebViewUI<B extends ViewDataBinding> extends BaseUI<B> {

    /**
     * May return null; every use below checks for it.
     */
    public abstract WebView getWebView();

    /**
     * Shows the no-network view; its button runs retry.
     */
    protected void showLoadError(Action retry) {
        showDefaultNetworkError(retry);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getWebView() != null) {
            getWebView().onResume();
        }
    }

    @Override
    protected void onPause() {
        // The WebView is paused before super.onPause and resumed after super.onResume, so it is
        // active only while the screen is.
        if (getWebView() != null) {
            getWebView().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Read once, so stopLoading and destroy act on the same view. Loading stops before
        // destroy, and the view must not be used afterwards.
        WebView webView = getWebView();
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
