/*
 * Shows a payment page in a WebView and loads the given URL with HttpHeaders.getHeaders. The
 * WebViewClient inspects each navigation: a URL containing order/payment/success or
 * order/payment/cancel switches the result view and sets payFinished, and any other URL is loaded
 * again with the same headers. payFinished then decides the back press, which goes to the main
 * screen when the payment has finished and otherwise asks for confirmation before returning to
 * order detail. onContentViewSet reads the extras and applies the settings before initViews loads
 * the page.
 */
package com.dalsalor.maxnina.work.pay.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.dialog.ConfirmDialogFragment;
import com.dalsalor.maxnina.base.ui.BaseWebViewUI;
import com.dalsalor.maxnina.databinding.PayPalBinding;
import com.dalsalor.maxnina.http.HttpHeaders;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.analytics.AnswersTracker;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.order.ui.OrderDetailUI;
import com.dalsalor.maxnina.work.order.ui.OrderListUI;
import com.dalsalor.maxnina.work.pay.domain.PaySuccessEventBean;

/**
 * pay via paypal
 */
public class PayPalUI extends BaseWebViewUI<PayPalBinding> {
	private WebView webView;
	private ProgressBar progressBar;
	/**
	 * Set when a success or cancel URL is seen; onBackPressed reads it, and the layout can bind to
	 * it.
	 */
	public ObservableBoolean payFinished = new ObservableBoolean();
	private PaySuccessEventBean eventBean;

	private String url;
	private String orderId;
	private String price;
	private String usPrice;
	/**
	 * exitToOrderDetail skips opening order detail only when this equals 3.
	 */
	private int payState;
	private CreditCartPriceDialogManager paymentHelper;

	/**
	 * These extras match the reads in onContentViewSet; size is read later, with default 0, for
	 * purchase logging.
	 */
	public static void start(Context context, String orderId, String payUrl, String price, String sUsPrice, int quantity) {
		Intent intent = new Intent(context, PayPalUI.class);
		intent.putExtra("orderId", orderId);
		intent.putExtra("price", price);
		intent.putExtra("usPrice", sUsPrice);
		intent.putExtra("url", payUrl);
		intent.putExtra("size", quantity);
		context.startActivity(intent);
		LogUtils.logDebug(" Paypal。。。66666。。。支付成功。。。。。。" + price + " quantity=" + quantity + "  orderId=" + orderId);
	}

	@Override
	public int getLayoutId() {
		return R.layout.ui_pay_pal;
	}

	@Override
	protected void onContentViewSet() {
		binding.setPayPal(this);
		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		price = intent.getStringExtra("price");
		usPrice = intent.getStringExtra("usPrice");
		url = intent.getStringExtra("url");
		setupToolbar(binding.toolbar);
		webView = binding.webView;
		progressBar = binding.progressBar;
		// Settings are applied here, before initViews calls setupWebView and loads the URL.
		configWebSettings();
	}

	@Override
	public void initViews() {
		setupWebView();

		// The US-price line appears only when a value was passed, and an empty price hides the
		// price text.
		if (!TextUtils.isEmpty(usPrice)) {
			binding.usPriceText.setVisibility(View.VISIBLE);
			binding.usPriceText.setText(getString(R.string.you_will_be_charged_place_k589, usPrice));
		}
		if (TextUtils.isEmpty(price)) {
			binding.priceText.setVisibility(View.GONE);
		} else {
			binding.priceText.setText(price);
		}
		// price is passed for both price arguments and null for the discount; tapping the layout
		// opens the dialog.
		paymentHelper = new CreditCartPriceDialogManager(this, orderId, price, price, null);
		binding.constraintLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				paymentHelper.show();
			}
		});
	}

	private void setupWebView() {
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				progressBar.setVisibility(View.VISIBLE);
			}

			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// The request-based variant only logs and defers to the default handling.
				LogUtils.logDebugWithTag(PayPalUI.this, "33333。。。shouldOverrideUrlLoading()。。33333。。。url="+(view.getHitTestResult()==null));
				return super.shouldOverrideUrlLoading(view, request);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				LogUtils.logDebugWithTag(PayPalUI.this, "44444444444。。。shouldOverrideUrlLoading()。。444444。。。url=" + url+"  mEventBean="+eventBean);
				// Matching is by substring, so any URL that contains the success path counts,
				// query strings included.
				if (url != null && url.contains("order/payment/success")) {
					/** 成功支付 展示一张图片 */
					showPayResult(true);
					payFinished.set(true);
					FirebaseTracker.logSelectContent("PayPal支付成功率","成功");
					// The purchase amount is the first float parsed from the price text, and the
					// quantity is the size extra.
					AppsFlyerTracker.logPurchase(FormatUtil.parseFirstFloat(price) ,getIntent().getIntExtra("size", 0),orderId);
					if (eventBean != null) {
						AnswersTracker.logCheckoutEvent(eventBean.no_sign_UsdPrice, eventBean.goodsCount);
					}

				} else if (url != null && url.contains("order/payment/cancel")) {
					/** 失败支付 展示一张图片 */
					showPayResult(false);
					payFinished.set(true);
					FirebaseTracker.logSelectContent("PayPal支付成功率","失败");
				} else {
					if (url != null) {
						// Other URLs are loaded by hand so that the custom headers go with each
						// navigation; returning true stops the WebView from loading them a second
						// time without headers.
						view.loadUrl(url, HttpHeaders.getHeaders());
					}
					return true;
				}
				// For success and cancel URLs, false lets the WebView load the page itself.
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				LogUtils.logDebugWithTag(this, "网页加载完成。。。22222。onPageFinished。。。");
				progressBar.setVisibility(View.GONE);
				super.onPageFinished(view, url);
			}


			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Hides the WebView and shows the error view; the retry callback makes the view
				// visible again and reloads it.
				view.setVisibility(View.GONE);
				showLoadError(() -> {
					/** 加载出错点击error图片后重新加载。 */
					view.setVisibility(View.VISIBLE);
					view.reload();
				});
				LogUtils.logDebug("加载网页错误啦。。。5555555。。" + failingUrl + "  description="+description);
			}
		});

		LogUtils.logDebug("支付的Url 66666666=" + url);
		webView.loadUrl(url, HttpHeaders.getHeaders());
	}

	/** 支付结果 tip */
	private void showPayResult(boolean paySuccess) {
		if (paySuccess) {
			binding.iv1.setImageDrawable(ContextCompat.getDrawable(baseUi, R.drawable.pay_success_ic));
			binding.textView1.setText(getString(R.string.payment_successful_k92));
			binding.textView2.setText(getString(R.string.thank_you_for_k93));
		} else {
			binding.iv1.setImageDrawable(ContextCompat.getDrawable(baseUi, R.drawable.pay_fail_ic));
			binding.textView1.setText(getString(R.string.payment_failed_k587));
			binding.textView2.setText(getString(R.string.sorry_payment_failed_k588));
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void configWebSettings() {
		// Saving passwords and form data is off, while JavaScript and DOM storage are on for the
		// payment page.
		WebSettings settings = webView.getSettings();
		settings.setSavePassword(false);
		settings.setSaveFormData(false);
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(true);
		settings.setDisplayZoomControls(false);
		webView.setSaveEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
	}

	@Override
	public void onBackPressed() {
		// After a result page the back press goes to shopping; before that it asks for
		// confirmation first.
		if (payFinished.get()) {
			goShoppingClick(null);
		} else {
			showBackConfirm();
		}
	}

	/** 点击跳转去购物 */
	public void goShoppingClick(View view) {
		MainActivity.startWithFunTab(this, false);
		finish();
	}

	/** 订单列表 */
	public void goOrderListClick(View view) {
		Intent intent = new Intent(this, OrderListUI.class);
		startActivity(intent);
		finish();
	}

	/** 显示支付取消 */
	public void showBackConfirm() {
		ConfirmDialogFragment dialog =
				ConfirmDialogFragment.newInstance(getString(R.string.are_you_sure_you_k115), null, null);
		// Confirming leads to exitToOrderDetail; the result value is not checked.
		dialog.setResultCallback(result -> exitToOrderDetail());
		dialog.show(baseUi.getFragmentManager(), "are_you_dialog");
	}

	/**
	 * return to order detail
	 */
	private void exitToOrderDetail() {
		if (payState != 3) {
			OrderDetailUI.start(baseUi, null, 0, orderId, 1);
		}
		baseUi.finish();
		// The transition animation is set after finish so that it applies to this screen's exit.
		baseUi.overridePendingTransition(R.anim.enter_in, R.anim.enter_out);
	}

	@Override
	public WebView getWebView() {
		return webView;
	}
}
