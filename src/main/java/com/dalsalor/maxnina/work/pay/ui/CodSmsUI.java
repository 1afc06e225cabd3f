/*
 * Runs the cash-on-delivery phone verification for an order: it sends an SMS code to a phone
 * number, counts down before a resend, and checks the entered code with the server. start packs
 * the order's extras. onContentViewSet reads them, labels the country code and, if a phone number
 * came along, requests the first code at once. A send answered through onNext1 starts a 120-second
 * countdown that drives the send button through the bound ObservableFields, and a verified code
 * opens the payment success screen and finishes this one. sendSmsCode builds fullPhone and
 * submitVerifyCode reuses it, so the check runs against the number last sent to.
 */
package com.dalsalor.maxnina.work.pay.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.base.dialog.ConfirmDialogFragment;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.base.dialog.MessageDialogFragment;
import com.dalsalor.maxnina.databinding.CodSmsBinding2;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.StatusBarUtil;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.order.ui.OrderDetailUI;
import com.dalsalor.maxnina.work.pay.domain.CodPassBean;
import com.dalsalor.maxnina.work.pay.ui.success.PaySuccessUI;
import com.dalsalor.maxnina.work.personal.setting.SimpleWebViewUI;
import com.dalsalor.maxnina.work.personal.ticket.SubmitTicketUI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public
class CodSmsUI extends BaseUI<CodSmsBinding2> {

    /**
     * Length of each resend countdown in seconds, so each countdown emits ticks 0 to 119.
     */
    private int countdownSeconds = 120;
    /**
     * Counts sends answered through onNext1 and is never reset. The send/resend tracking label and
     * the third-send dialog therefore apply across the whole screen.
     */
    private int resendCount;
    /**
     * Blocks a second no-code report while one is outstanding. Only an error clears it, so once a
     * report succeeds no further report is sent from this screen.
     */
    private boolean requestInFlight;

    private String price; // 成功页面需要显示的信息

    /**
     * Dialling code without the plus sign, taken from the prefix extra and prepended to the typed
     * number.
     */
    private String phonePrefix;
    /**
     * The number last sent to the server: phonePrefix plus the typed digits with one leading zero
     * removed. submitVerifyCode validates against it.
     */
    private String fullPhone;
    private String orderId;
    /**
     * The ObservableFields are bound through setCodSmsUI(this), so setting them updates the
     * layout. sendEnabled and sendButtonText together hold the send button's state.
     */
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<String> sendButtonText = new ObservableField<>();
    public ObservableBoolean sendEnabled = new ObservableBoolean();
    public ObservableField<String> phoneInput = new ObservableField<>("");

    @Override
    public int getLayoutId() {
        return R.layout.ui_cod_sms;
    }

    private void setupKeyboardScroll() {
        // 监测键盘弹出事件，键盘弹出时滚动页面，使输入区域保持可见
        keepInputVisible(binding.scrollView,binding.contentLayout);
    }

    // 收不到验证码提示dialog
    public void showNoCodeDialog(boolean autoShown) {
        int r = R.string.cant_receive_msgs_dont_k607;
        MessageDialogFragment.newInstance(getString(r), getString(R.string.confirm_k307), true)
                .show(getFragmentManager(), "msg_rece");

        // Only the automatic path reports the order to the server; the two paths also log
        // different tracking labels.
        if (autoShown) {
            FirebaseTracker.logSelectContent("收不到验证码","自动弹出");
            reportNoCode();
        } else {
            FirebaseTracker.logSelectContent("收不到验证码","手动点击");
        }
    }

    /**
     * The listener fires on every global layout pass of the view tree. Any layout with the
     * keyboard hidden therefore snaps the page back to the top.
     */
    private void keepInputVisible(final ScrollView scrollView, final View contentView) {
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            final Rect r = new Rect();
            scrollView.getWindowVisibleDisplayFrame(r);
            // Height hidden below the visible window frame, in pixels. A value above 200 is taken
            // as an open soft keyboard.
            int rootViewHegiht = scrollView.getRootView().getHeight() - r.bottom;
            LogUtils.logDebug("rootViewHegiht=" + rootViewHegiht + "   rect.bottom=" + r.bottom);
            if (rootViewHegiht > 200) { // 大小超过200时，一般为显示虚拟键盘事件
                // Scrolls just enough to lift the content: hidden height minus the spare space
                // under the content, minus the status bar. Example: 800 hidden, scroll view 1700,
                // content 1400 (300 spare), status bar 60, gives 440.
                int offset = rootViewHegiht - (scrollView.getHeight() - contentView.getHeight()) -
                        StatusBarUtil.getStatusBarHeight(scrollView.getContext());
                if (offset > 0) {
                    // The scroll is posted 200ms later so it runs after the layout settles.
                    // Nothing is posted when the keyboard does not cover the content.
                    binding.toolbar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.smoothScrollTo(0, offset);
                        }
                    }, 200);
                }
            } else {
                // 键盘隐藏
                scrollView.scrollTo(0, 0);
            }
        });
    }


    /**
     * A null bean starts nothing. The extra keys here must match the ones read in
     * onContentViewSet, submitVerifyCode and onBackPressed.
     */
    public static void start(Context context, CodPassBean bean) {
        if (bean != null) {
            Intent intent = new Intent(context, CodSmsUI.class);
            intent.putExtra("order_id", bean.orderId);
            intent.putExtra("price", bean.price);
            intent.putExtra("prefix", bean.prefix);
            intent.putExtra("tel", bean.tel);
            intent.putExtra("order_detail", bean.order_detail);
            intent.putExtra("size", bean.goodsSize);
            intent.putExtra("fbGoods", bean.facebookGoodsContentJson);
            context.startActivity(intent);
        }
    }

    @Override
    protected  void onContentViewSet() {
        setupToolbar(binding.toolbar);

        binding.setCodSmsUI(this);

        orderId = getIntent().getStringExtra("order_id");
        price = getIntent().getStringExtra("price");
        phonePrefix = getIntent().getStringExtra("prefix");
        String tel = getIntent().getStringExtra("tel");

        binding.priceText.setText(price);


        // 国家简写名称
        String prefix = null;
        // tel_prefix and country_short_name are parallel arrays. The position of "+" followed by
        // phonePrefix in the first array picks the short name at the same index in the second.
        String[] telPrefixArray = getResources().getStringArray(R.array.tel_prefix);

        String temp = "+" + phonePrefix;

        int index = -1;
        for (int i = 0; i < telPrefixArray.length; i++) {
            if (TextUtils.equals(temp, telPrefixArray[i])) {
                index = i;
                break;
            }
        }

        // No match, or a short-name array too short for the index, leaves prefix null, which shows
        // as an empty name.
        if (index != -1) {
            String[] arrays = this.getResources().getStringArray(R.array.country_short_name);
            if (arrays.length > index) {
                prefix = arrays[index];
            }
        }

        String currPrefix = (TextUtils.isEmpty(prefix)) ? "" : prefix;
        // Shown as the short name, a space, then 00 followed by the dialling code.
        binding.telPrefixText.setText(currPrefix + " " + "00" + phonePrefix);

        // 有tel时，自动发起短信请求
        if (!TextUtils.isEmpty(tel)) {
            // With a number supplied, the first code is requested at once; otherwise the button is
            // set to its ready state.
            phoneInput.set(tel);
            sendSmsCode();
        } else {
            resetSendButton();
        }

        setupKeyboardScroll();

    }

    @Override
    public void initViews() {

        // The Done key submits the code. Returning true consumes every editor action, Done or not.
        binding.codEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        submitVerifyCode();
                        break;
                }
                return true;
            }
        });

        initNotReceiveLink();

        binding.codEditText.setFocusableInTouchMode(true);
        binding.codEditText.requestFocus();

        FirebaseTracker.logSelectContent("COD Ticket","进入此页面");

    }

    private void initNotReceiveLink() {
        String notReceive = getString(R.string.not_receive_the_k533);
        int len = notReceive.length();
        TextView termsText = binding.termsText;
        TextPaint paint = termsText.getPaint();
        paint.setAntiAlias(true);
        // The underlined link starts at character 20 when right-to-left and at 35 otherwise, counted
        // on the localized string; a shorter string makes setSpan throw.
        int start = GlobalStore.rightToLeft ? 20 : 35;
        SpannableStringBuilder builder = new SpannableStringBuilder(notReceive);
        // Both spans run from start to the end of the localized string.
        builder.setSpan(new UnderlineSpan(), start, len, 33);
        builder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(CodSmsUI.this, R.color.c1)), start,
                len, 18);
        termsText.setText(builder);
        // Tapping the text opens the ticket screen for this order with type 1 and request code 11,
        // which onActivityResult checks for.
        termsText.setOnClickListener(v -> {
            Intent intent = new Intent(baseUi, SubmitTicketUI.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("type", 1);
            baseUi.startActivityForResult(intent, 11);
            FirebaseTracker.logSelectContent("COD Ticket","点击Ticket");

        });
    }


    public void onWhatCodClick(View view) {
        Intent intent = new Intent(baseUi, SimpleWebViewUI.class);
        intent.putExtra("title", getString(R.string.what_s_cod_k86));
        // The COD explanation page is built on the H5 base URL and opened with a localized title.
        intent.putExtra("url", FormatUtil.getH5Url("/cod.html"));
        startActivity(intent);
    }

    // 发送短信请求
    private void sendSmsCode() {
        // An empty number shows a toast and leaves the button ready, so the user can type one and
        // retry.
        if (TextUtils.isEmpty(phoneInput.get())) {
            AppUtil.showToast(
                    getString(R.string.phone_nunber_can_not_empty_k386));
            resetSendButton();
        } else {
            // 倒计时过程中不能重复点击按钮
            showSendingState();
            // The button was just disabled, so repeat taps are blocked until the request either
            // succeeds or fails.
            String number = phoneInput.get();
            // One leading zero is dropped before the dialling code is prepended: prefix 91 with
            // 09876543210 gives 919876543210. Trimming happens only after the zero check.
            String input = number.startsWith("0") ? number.substring(1) : number;
            fullPhone = phonePrefix + input.trim();

            // Results arrive on the main thread, and the subscription ends when the screen is
            // destroyed.
            ApiServiceProvider.getApiService().sendCodVerificationCode(orderId,
                    fullPhone)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new BaseObserver<Object>() {

                        @Override
                        public void onNext1(Object result) {
                            // Each accepted send starts a fresh countdown, which keeps the button
                            // disabled until it ends.
                            startCountdown();
                            resendCount++;
                            // On exactly the third accepted send the no-code help dialog appears,
                            // without a no-code report being sent.
                            if (resendCount == 3) {
                                showNoCodeDialog(false);
                            }
                            // The first accepted send is tracked as send, and every later one as
                            // resend.
                            SensorsEvents.addId(resendCount == 1 ? "send" : "resend", true);
                        }

                        @Override
                        protected void onError1(Throwable e) {
                            // Only MyException messages are shown, but any failure returns the
                            // button to its ready state.
                            if (e instanceof MyException) {
                                AppUtil.showToast(((MyException) e).message);
                            }
                            resetSendButton();
                        }
                    });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 11 is the ticket screen opened from the not-received link.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            MessageDialogFragment.newInstance(getString(R.string.or_log_in_with_k579), false)
                    .show(getFragmentManager(), "cod_ticket");
        }
    }

    // 提交短信验证码
    private void submitVerifyCode() {
        SensorsEvents.addId("verify", true);
        // 用户多次点击“提交”按钮时的防处理
        CustomerDialogFragment dialog = CustomerDialogFragment.newInstanceCancelable(false);
        // The progress dialog cannot be cancelled by the user, so it covers the screen and blocks
        // repeated submits until the response arrives.
        dialog.show(getFragmentManager(), "cod_verify_dialog");

        // 验证码
        ApiServiceProvider.getApiService().validateCodVerificationCode(orderId,
                fullPhone, binding.codEditText.getText().toString().trim())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onNext1(Object result) {
                        SensorsEvents.addId("success", true);

                        FirebaseTracker.logSelectContent("Cod短息验证成功率",
                                "成功");
                        // The purchase value is the first float parsed from the displayed price
                        // string.
                        FirebaseTracker.logPurchase(String.valueOf(
                                FormatUtil.parseFirstFloat(CodSmsUI.this.price)));

                        dialog.dismiss();

                        // Size defaults to 1 when the extra is absent. This screen then finishes,
                        // so pressing back does not return to verification.
                        PaySuccessUI.start(baseUi, orderId, true, price, getIntent().getIntExtra("size", 1), getIntent().getStringExtra("fbGoods"));

                        finish();
                    }

                    @Override
                    protected void onError1(Throwable e) {

                        // The dialog is dismissed before the error appears, so the user can edit
                        // the code and retry.
                        dialog.dismiss();

                        if (e != null) {
                            AppUtil.showToast(e.toString());
                        }
                        if (e instanceof MyException) {
                            SensorsEvents.addId("errorMsg", ((MyException) e).code);
                        }
                    }
                });
    }

    private void reportNoCode() {
        if (!requestInFlight) {
            requestInFlight = true;
            ApiServiceProvider.getApiService().markCodOrder(orderId, phoneInput.get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onNext1(Object data) { }

                        @Override
                        protected void onError1(Throwable e) {
                            requestInFlight = false;
                        }
                    });
        }
    }

    private void startCountdown() {
        // interval(0, 1s).take(120) emits ticks 0 to 119. Tick 0 shows 120s and tick 118 shows 2s,
        // while tick 119 re-enables the button instead of showing 1s.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                // 总共多少秒倒计时
                .take((long) countdownSeconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Long>() {
                    @Override
                    public void onNext1(Long tick) {
                        LogUtils.logDebugWithTag(CodSmsUI.this,
                                "Cod验证页面。。。接收到倒计时。。。。...." + tick);
                        if (tick == countdownSeconds - 1) {
                            // 结束发送
                            sendEnabled.set(true);
                            resetSendButton();
                        } else {
                            // 提示下一次可发送的时间
                            showCountdownText(
                                    (countdownSeconds - tick) + "s " + getString(R.string.resend_k88));
                        }
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        LogUtils.logDebug("接收到倒计时。。。。.onError1..." + e);
                    }
                });
    }

    public void onSendSmsToPhoneClick(View view) {
        sendSmsCode();
    }

    public void onSubmitVerifyClick(View view) {
        submitVerifyCode();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation, and the screen stays open until the dialog returns its
        // result.
        ConfirmDialogFragment dialogFragment =
                ConfirmDialogFragment.newInstance(getString(R.string.are_you_sure_you_k89),
                        null, null);
        dialogFragment.setResultCallback(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                //点返回键直接到订单详情页
                if (getIntent().getIntExtra("order_detail", 0) > 0) {
                    // A positive order_detail extra only finishes this screen.
                    baseUi.finish();
                } else {
                    // Otherwise the order's detail screen is brought to the front if it is already
                    // in the task, or started with this order's id. This screen then closes with a
                    // custom transition.
                    Intent intent = new Intent(baseUi, OrderDetailUI.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("id", orderId);
                    baseUi.startActivity(intent);
                    baseUi.finish();
                    baseUi.overridePendingTransition(R.anim.enter_in, R.anim.enter_out);
                }
            }
        });
        dialogFragment.show(baseUi.getFragmentManager(), "cod_dialog");
    }

    @Override
    protected void trackScreen(String category, String action, String name) {
        // Reports the fixed COD labels regardless of the arguments.
        super.trackScreen("COD短信页面", "COD短信页面", null);
    }

    /**
     * The three button states: sending (disabled, sending text), ready (enabled, send text), and
     * counting (disabled, remaining-time text).
     */
    public void showSendingState() {
        sendEnabled.set(false);
        sendButtonText.set(getString(R.string.is_sending_in_k134));
    }

    public void resetSendButton() {
        sendEnabled.set(true);
        sendButtonText.set(getString(R.string.send_sms_k575));
    }

    public void showCountdownText(String time) {
        sendEnabled.set(false);
        sendButtonText.set(time);
    }
}
