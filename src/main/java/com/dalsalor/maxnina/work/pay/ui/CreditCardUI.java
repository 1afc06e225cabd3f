/*
 * Collects a credit card number, a month/year expiry and a three-digit security code, then posts
 * them with the order id through the API's redirectOceanPay call. start packs the order id,
 * prices, quantity and goods string into the Intent, and initViews reads them back, wires the
 * input listeners and builds the price-detail dialog manager, whose getShowNotes result sets
 * payable. onPayClick runs validateInputs and submits only when it returns false; on success the
 * payment-success screen opens and this one finishes. A back press asks for confirmation and then
 * leaves for the order detail screen.
 */
package com.dalsalor.maxnina.work.pay.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.dialog.ConfirmDialogFragment;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.base.dialog.MessageDialogFragment;
import com.dalsalor.maxnina.databinding.CreditCardBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.order.ui.OrderDetailUI;
import com.dalsalor.maxnina.work.pay.PayWayListener;
import com.dalsalor.maxnina.work.pay.ui.success.PaySuccessUI;
import com.dalsalor.maxnina.work.pay.view.BankCardVerifyEditText;
import com.dalsalor.maxnina.work.pay.view.EditTextMonthYear;
import com.dalsalor.maxnina.work.pay.view.MyTextInputLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

/**
 * 说明：信用卡支付
 */
public class CreditCardUI extends BaseUI<CreditCardBinding> {

  private BankCardVerifyEditText cardNumberEdit;
  private EditTextMonthYear expiryDateEdit;
  private EditText securityCodeEdit;
  private MyTextInputLayout cardNumberLayout, expiryDateLayout, securityCodeLayout;
  /**
   * Observable flag bound through the layout; it holds the manager's getShowNotes result, and
   * onPaymentPriceClick opens the price dialog only while it is true.
   */
  public ObservableBoolean payable = new ObservableBoolean();
  private CreditCartPriceDialogManager payment;

  private ImageView cardImageView;
  private String orderId;
  private String payPrice;
  private String mostPrice;
  private String discountPrice;


  @Override
  public int getLayoutId() {
    return R.layout.ui_credit_card;
  }

  /**
   * The extra keys written here ("id", "payPrice", "mostPrice", "discountPrice", "size",
   * "fbGoods") must match the reads in initViews and submitCardPayment; quantity is an int extra,
   * read back with default 0.
   */
  public static void start(Context context, String id, String discountPrice, String payPrice, String mMostPrice, int quantity, String fbGoods) {
    Intent intent = new Intent(context, CreditCardUI.class);
    intent.putExtra("id", id);
    intent.putExtra("discountPrice", discountPrice);
    intent.putExtra("payPrice", payPrice);
    intent.putExtra("mostPrice", mMostPrice);
    intent.putExtra("size", quantity);
    intent.putExtra("fbGoods", fbGoods);
    context.startActivity(intent);
    LogUtils.logDebug("信用卡。。。66666。。。支付成功。。。。。。" + payPrice + "  quantity=" + quantity + "  orderId=" + id);
  }

  @Override
  protected void onContentViewSet() {
    setupToolbar(binding.toolbar);
    /** 卡图标跟卡切换 */
    cardImageView = binding.icon;
    // Binding this instance lets the layout reach payable and the click handlers
    // onPaymentPriceClick and onPayClick.
    binding.setCreditCard(this);
    /** 卡号*/
    cardNumberEdit = binding.cardNumberEdit;
    /** 有效期 月/年*/
    expiryDateEdit = binding.monthYearEdit;
    /** 安全code*/
    securityCodeEdit = binding.cvvEdit;
    /** 卡号控件*/
    cardNumberLayout = binding.cardInputLayout;
    /** 有效期控件*/
    expiryDateLayout = binding.monthInputLayout;
    /** 安全码控件*/
    securityCodeLayout = binding.cvvInputLayout;
  }

  @Override
  public void initViews() {
    orderId = getIntent().getStringExtra("id");
    payPrice = getIntent().getStringExtra("payPrice");
    mostPrice = getIntent().getStringExtra("mostPrice");
    discountPrice = getIntent().getStringExtra("discountPrice");
    LogUtils.logDebugWithTag(this, "信用卡页面。。。。。mOrderId=" + orderId + " mPayPrice=" + payPrice + "  mMostPrice=" + mostPrice + " mDiscountPrice=" + discountPrice);
    // Inputs are wired before the dialog manager is built, and payable is set only after the
    // manager exists, because its value comes from getShowNotes.
    setupCardInputs();
    payment = new CreditCartPriceDialogManager(this, orderId, payPrice, mostPrice, discountPrice);
    payable.set(payment.getShowNotes());

    // Shows payPrice exactly as passed; if the extra is missing the text is null.
    binding.priceText.setText(payPrice);
  }


  /** 输入框监听 */
  private void setupCardInputs() {
    // The keyboard call runs 200 ms later through postDelayed, so it happens after the view is
    // attached rather than during initViews.
    cardNumberEdit.postDelayed(new Runnable() {
      @Override
      public void run() {
        AppUtil.setSoftInputHidden(cardNumberEdit, false);
      }
    }, 200);
    // The card edit gets the icon view so that it can switch the card image as the number changes.
    cardNumberEdit.setCardImageView(cardImageView);
    /** 卡恢复到正常状态，公共匹配 */
    cardNumberEdit.setFocusChangeListener(new PayWayListener() {
      @Override
      public void onPayWaySelected(int pos) {
        // pos 3 and pos 1 (logged as text changed and match success) both reset the layout colour;
        // any other value clears the layout error 10 ms later through postDelayed.
        if (pos == 3) {
          LogUtils.logDebug("监听卡号。。文字改变。。。。。3333。。");
          cardNumberLayout.setEditTextColorNormal();
        } else if (pos == 1) {
          LogUtils.logDebug("监听卡号。。匹配成功。。。。。11111。。");
          cardNumberLayout.setEditTextColorNormal();
        } else {
          cardNumberEdit.postDelayed(() -> {
            cardNumberLayout.setError(null);
          }, 10);
          LogUtils.logDebug("监听卡号。。匹配失败。。。。。22222。。");
        }
      }
    });

    expiryDateEdit.setFocusChangeListener(new PayWayListener() {
      @Override
      public void onPayWaySelected(int pos) {
        if (pos == 3) {
          LogUtils.logDebug("监听年月。。文字改变了。。。。。3333。。");
          expiryDateLayout.setEditTextColorNormal();

        } else if (pos == 1) {
          // A matching expiry moves focus to the security code field, so entry flows from card to
          // date to code.
          expiryDateLayout.setEditTextColorNormal();
          securityCodeEdit.requestFocus();
          LogUtils.logDebug("监听年月。。匹配正则成功。。。。。11111。。");

        } else {
          LogUtils.logDebug("监听年月。。匹配失败。。。。。22222。。");

          // Any pos other than 1 or 3 clears the expiry layout error after a 10 ms delay.
          expiryDateEdit.postDelayed(() -> {
            expiryDateLayout.setError(null);
          }, 10);
        }
      }
    });

    securityCodeEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        securityCodeLayout.setEditTextColorNormal();
        // Exactly three characters ends entry: focus moves to the card icon, which is first made
        // focusable in touch mode so requestFocus can take it, and the keyboard is hidden.
        if (s.length() == 3) {
          securityCodeEdit.clearFocus();
          cardImageView.setFocusableInTouchMode(true);
          cardImageView.requestFocus();
          AppUtil.setSoftInputHidden(securityCodeEdit, true);
        }
      }
    });

    /** focus 改变 */
    securityCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // Leaving the field with fewer than three characters clears the code layout error after 10
        // ms; three characters leaves it untouched.
        if (!hasFocus) {
          if (securityCodeEdit.getText().length() < 3) {
            securityCodeLayout.postDelayed(() -> {
              securityCodeLayout.setError(null);
            }, 10);
          }
        }
      }
    });
  }

  /** 支付明细 */
  public void onPaymentPriceClick(View view) {
    if (payable.get() && payment != null) {
      payment.show();
    }
  }

  public void onPayClick(View view) {
    // validateInputs returns true when a field fails, so the payment is submitted only when all
    // three checks pass.
    if (!validateInputs()) {
      LogUtils.logDebug("dddd=" + cardNumberEdit.getParent() + "  " + (cardNumberEdit.getParent() instanceof MyTextInputLayout));
      submitCardPayment();
    }
  }

  /**
   * Lazily created map reused across taps; each submission overwrites the same five keys.
   */
  private HashMap<String, Object> mParams;

  /** 提交信用卡支付请求 */
  private void submitCardPayment() {
    if (mParams == null) {
      mParams = new HashMap<>(5);
    }
    // The card edit's getRealText value is sent rather than the displayed text.
    mParams.put("card_number", cardNumberEdit.getRealText());
    mParams.put("card_month", expiryDateEdit.getMonth());
    mParams.put("card_year", expiryDateEdit.getYear());
    mParams.put("card_secureCode", securityCodeEdit.getText().toString());
    mParams.put("order_id", orderId);
    LogUtils.logDebug("请求参数是mParams=" + mParams.keySet());
    // The non-cancelable loading dialog blocks further taps until onNext1 or onError1 dismisses
    // it.
    CustomerDialogFragment loadingDialog = CustomerDialogFragment.newInstance();
    loadingDialog.setCancelable(false);
    loadingDialog.show(getFragmentManager(), "requestCreditCardPay");
    // Results arrive on the main thread, and the subscription is dropped on DESTROY, so the
    // callbacks touch views only while the activity is alive.
    ApiServiceProvider.getApiService().redirectOceanPay(mParams)
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new BaseObserver<Object>() {
          @Override
          protected int getIsShowError() {
            return 1;
          }

          @Override
          public void onNext1(Object result) {
            loadingDialog.dismiss();
            // Size and fbGoods come from the start Intent (size defaults to 0), and this screen
            // finishes so that back does not return to the card form.
            PaySuccessUI.start(baseUi,orderId, false, payPrice,
                getIntent().getIntExtra("size", 0),getIntent().getStringExtra("fbGoods"));
            baseUi.finish();
          }
          @Override
          protected void onError1(Throwable throwable) {
            loadingDialog.dismiss();
            // On failure the error text is shown in a dialog and also recorded as an errorMsg
            // code, shortened by FormatUtil.limitText.
            if (throwable !=null) {
              MessageDialogFragment.newInstance(throwable.toString(), false).show(getFragmentManager(), "dialog_error");
              SensorsEvents.addCode("errorMsg", FormatUtil.limitText(throwable.toString()));
            }
          }
        });
  }

  @Override
  public void onBackPressed() {
    ConfirmDialogFragment dialog =
        ConfirmDialogFragment.newInstance(getString(R.string.are_you_sure_you_k115), null, null);
    // The callback ignores result, so any result the dialog delivers leads to the order detail
    // screen.
    dialog.setResultCallback(result -> {
      openOrderDetail();

    });
    dialog.show(baseUi.getFragmentManager(), "are_you_dialog");
  }

  private void openOrderDetail() {
    SensorsEvents.addCode("isCancel", true);
    // Records isCancel, then opens order detail for this order and finishes this screen.
    OrderDetailUI.start(baseUi, null, 0, orderId, 1);
    baseUi.finish();
  }

  /**
   * validate before any requests
   */
  private boolean validateInputs() {
    // Checks run in the order card number, expiry, code, and only the first failing field has its
    // layout error cleared; for example, a valid card and date with a two-digit code reaches the
    // third branch and returns true.
    if (!cardNumberEdit.isCardNumberValid()) {
      cardNumberLayout.setError(null);
    } else if (!expiryDateEdit.isComplete()) {
      expiryDateLayout.setError(null);
    } else if (securityCodeEdit.getText().length() != 3) {
      securityCodeLayout.setError(null);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected void trackScreen(String enterWhere, String enterWhatName, String enterWhatId) {
    // Ignores the passed arguments and reports this screen's fixed name with no id.
    super.trackScreen("信用卡支付页面", "信用卡支付页面", null);

  }
}
