/*
 * Runs the checkout screen. It asks the server for the checkout view using the current address,
 * shipping code, payment code and insurance and wallet flags, then copies the response into
 * observable fields that the layout binds to. User actions change those request values and call
 * refreshCheckout again. These are the toggles, a payment choice, and address or shipping picks
 * returned through onActivityResult. Prices are never worked out locally. onPlaceOrder posts the
 * order and, on success, opens the screen for the returned payment method and finishes the
 * checkout screen.
 */
package com.dalsalor.maxnina.work.pay;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.Action;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.base.dialog.MessageDialogFragment;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.analytics.AnswersTracker;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.home.domain.HomeItemBean;
import com.dalsalor.maxnina.work.pay.domain.CheckOutBean;
import com.dalsalor.maxnina.work.pay.domain.CheckoutPayBeanModel;
import com.dalsalor.maxnina.work.pay.domain.CheckoutWalletBean;
import com.dalsalor.maxnina.work.pay.domain.CodPassBean;
import com.dalsalor.maxnina.work.pay.domain.GenerateOrderSuccessBean;
import com.dalsalor.maxnina.work.pay.domain.PaymentInfoBean;
import com.dalsalor.maxnina.work.pay.domain.PriceInfoBean;
import com.dalsalor.maxnina.work.pay.domain.ShippingMethodBean;
import com.dalsalor.maxnina.work.pay.ui.CheckOutUI;
import com.dalsalor.maxnina.work.pay.ui.CodSmsUI;
import com.dalsalor.maxnina.work.pay.ui.CreditCardUI;
import com.dalsalor.maxnina.work.pay.ui.PayPalUI;
import com.dalsalor.maxnina.work.pay.ui.ShipMethodListUI;
import com.dalsalor.maxnina.work.pay.ui.ShopCartUI;
import com.dalsalor.maxnina.work.pay.ui.success.PaySuccessUI;
import com.dalsalor.maxnina.work.personal.address.AddAddressUI;
import com.dalsalor.maxnina.work.personal.address.AddressListUI;
import com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean;
import com.dalsalor.maxnina.work.personal.address.domain.InsurancePriceBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * CheckOutUI creates this and passes itself in. The constructor starts the first checkout load
 * right away, which shows the loading dialog on that view's fragment manager.
 */
public class AddressSelectionCallback {
    /**
     * Insurance flag sent to the server as "1" or "0". It stays null until a response carries
     * insurance data, and it runs ahead of insuranceChecked2 while a toggle request is pending.
     */
    private String insuranceChecked;

    /**
     * Wallet flag sent to the server as "1" or "0". It is null before the first wallet data, and
     * onWalletToggle sets it before the response confirms it.
     */
    private String walletChecked;


    //保险相关
    public ObservableField<String> insuranceAmount = new ObservableField<>();
    /**
     * This class sets the insurance switch only from a server response or when rolling back after
     * a failed request; onInsuranceToggle reads it but does not change it.
     */
    public ObservableBoolean insuranceChecked2 = new ObservableBoolean(false);
    public ObservableField<String> shippingInsurance = new ObservableField<>();
    public ObservableBoolean insuranceEnabled = new ObservableBoolean();
    //钱包相关
    public ObservableField<String> walletBalance = new ObservableField<>();
    public ObservableField<String> walletAvailable = new ObservableField<>();
    /**
     * Wallet switch state, handled like insuranceChecked2: set from the response or restored on
     * error, never by the click handler.
     */
    public ObservableBoolean walletChecked2 = new ObservableBoolean(false);
    public ObservableBoolean walletEnabled = new ObservableBoolean();



    /**
     * Set to true on the first successful response and never cleared here.
     */
    public ObservableBoolean checkoutLoaded = new ObservableBoolean(false);
    /**
     * Starts at 1 and is reset to 1 when the server sends no methods; onShippingMethodClick opens
     * the picker only when this is 2 or more.
     */
    public ObservableInt shippingMethodCount = new ObservableInt(1);
    public ObservableInt discountCount = new ObservableInt(0);
    /**
     * Raised by onPlaceOrder when no payment way is chosen, and cleared once the user picks a
     * different payment way.
     */
    public ObservableBoolean needPaymentSelection = new ObservableBoolean(false);
    public ObservableField<String> paymentDiscount = new ObservableField<>("");
    public ObservableField<String> insuranceTips = new ObservableField<>();
    public ObservableField<String> couponDiscount = new ObservableField<>("");
    public ObservableField<String> discountText = new ObservableField<>("");
    public ObservableInt goodsCount = new ObservableInt(1);
    public ObservableField<String> goodsPrice = new ObservableField<>("");
    public ObservableField<String> grandTotal = new ObservableField<>("");
    public ObservableInt couponTotal = new ObservableInt();
    public ObservableField<String> localGrandTotal = new ObservableField<>("");
    public ObservableField<String> shippingPrice = new ObservableField<>("");
    public ObservableField<String> addressName = new ObservableField<>();
    public ObservableField<String> addressPhone = new ObservableField<>();
    public ObservableField<String> addressDetail = new ObservableField<>();
    //支付方式
    public CheckoutPayBeanModel payModel = new CheckoutPayBeanModel();
    public ObservableField<String> vatTitle = new ObservableField<>();
    public ObservableField<String> vatPrice = new ObservableField<>();
    public ObservableField<String> shippingTitle = new ObservableField<>();
    public ObservableField<String> shippingMsg = new ObservableField<>();
    private CustomerDialogFragment loadingDialog;
    private AddressInfoBean shippingAddress;
    /**
     * An empty or null value means the user has no address yet. handleCheckOut then opens the
     * add-address form, and onPlaceOrder refuses to order.
     */
    private String addressId;
    private boolean hasLoadedOnce;
    /**
     * Null until the first response. It is sent back on every refresh so the server keeps the
     * user's pick, and onActivityResult replaces it with the code chosen in the shipping list.
     */
    private String shippingCode;//配送信息
    private int shipMethodRequestCode = 101;
    private AddressDialogController addressValidator;//验证
    private CheckoutPresenter priceDetailHelper;//价格详情
    private CheckOutBean checkOutData;
    private boolean requesting;
    /**
     * When true, the next bind clears the payment choice to -1. It is true for the first bind, and
     * it is set again when a non-gulf address is picked while cash on delivery is selected.
     */
    private boolean needPayWayReset = true;

    /**
     * Base prices copied from the last response and passed to the price detail helper; "0" until
     * then.
     */
    public String baseGoodsPrice = "0";
    public String baseTotalPrice = "0";
    private int addressRequestCode = 102;
    private int wishlistRequestCode = 76;

    private ShippingMethodBean shippingMethod;
    private CheckOutUI checkOutView;
    /**
     * Last wallet flag the server confirmed; onError1 restores walletChecked and the switch from
     * it.
     */
    private String originalWalletChecked;
    private String originalInsuranceChecked;

    /**
     * The first load passes -1, so no payment index is applied after the response.
     */
    public AddressSelectionCallback(CheckOutUI view) {
        checkOutView = view;
        loadCheckout();
    }

    private void loadCheckout() {
        refreshCheckout(-1);
    }

    //网络加载
    public void refreshCheckout(int paywayIndex) {
        if (requesting) {
            return;
        }
        showLoading(true);
        requesting = true;
        // Before the first response, addressId, shippingCode and both flags are null, so the
        // server picks its defaults.
        ApiServiceProvider.getApiService().getCheckoutView(addressId, shippingCode, payModel.payCodeToServer, insuranceChecked, walletChecked)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(checkOutView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onNext1(Object o) {
                        handleCheckOut((CheckOutBean) o);
                    }

                    // requesting is cleared before binding, so a refresh triggered from the bound
                    // views or from the add-address result is not dropped.
                    protected void handleCheckOut(CheckOutBean data) {
                        requesting = false;
                        checkOutData = data;
                        bindCheckoutData();
                        if (!checkoutLoaded.get()) {
                            checkoutLoaded.set(true);
                        }

                        showLoading(false);
                        // Checked after bindAddress has run, so an address delivered in this
                        // response counts. The add-address result comes back through
                        // onActivityResult with addressRequestCode.
                        if (TextUtils.isEmpty(addressId)) {
                            AddAddressUI.start(checkOutView, null, "", 0, addressRequestCode);
                            checkOutView.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_in_no_black_screen);
                            SensorsEvents.addLabel("isAddDres", true);
                        } else {
                            if (paywayIndex >= 0 && !payModel.isWalletEnable) {
                                payModel.setPayWayIndexAndPayCode(paywayIndex);
                            }

                            // When index 3 was requested and the model carries a paytm error
                            // message, that message is shown in a dialog after the refresh.
                            if (paywayIndex == 3 && !TextUtils.isEmpty(payModel.errorPaytmMsg)) {
                                MessageDialogFragment.newInstance(payModel.errorPaytmMsg)
                                        .show(checkOutView.getFragmentManager(), "paytm_dl");
                            }
                            LogUtils.logDebugWithTag(AddressSelectionCallback.this, "刷新checkout成功。11111111。当前支付方式=" + payModel.payWayIndex);
                        }
                    }

                    @Override
                    protected void onError1(Throwable e1) {
                        requesting = false;
                        showLoading(false);
                        // If no checkout was ever loaded, the error dialog's confirm closes the
                        // screen with RESULT_OK, because there is nothing to show. Otherwise a
                        // toast appears and the last loaded data stays on screen.
                        if (checkOutData == null && e1 != null) {
                            MessageDialogFragment fragment = MessageDialogFragment.newInstance(e1.toString(), false);
                            fragment.setOnConfirmListener(new Action() {
                                @Override
                                public void execute() {
                                    checkOutView.setResult(Activity.RESULT_OK);
                                    checkOutView.finish();
                                }
                            });
                            fragment.show(checkOutView.getFragmentManager(), "msg_dialog");
                        } else if (e1 != null) {
                            AppUtil.showToast(e1.toString());
                        }

                        // Rolls the flags back to the last values the server confirmed, so the
                        // next request does not resend the toggle that failed. A null original,
                        // meaning no data yet, leaves the switch untouched.
                        insuranceChecked = originalInsuranceChecked;
                        walletChecked = originalWalletChecked;

                        if ("1".equals(originalInsuranceChecked)) {
                            insuranceChecked2.set(true);
                            insuranceChecked2.set(true);
                        } else if ("0".equals(originalInsuranceChecked)) {
                            insuranceChecked2.set(false);
                            insuranceChecked2.set(false);
                        }

                        if ("1".equals(originalWalletChecked)) {
                            walletChecked2.set(true);
                            walletChecked2.set(true);
                        } else if ("0".equals(originalWalletChecked)) {
                            walletChecked2.set(false);
                            walletChecked2.set(false);
                        }
                    }
                });
    }

    /**
     * One dialog instance is created lazily and reused for every show and dismiss under the
     * "checkout_dialog" tag.
     */
    public void showLoading(boolean show) {
        if (loadingDialog == null) {
            loadingDialog = CustomerDialogFragment.newInstance();
        }

        if (show) {
            loadingDialog.show(checkOutView.getFragmentManager(), "checkout_dialog");
        } else {
            loadingDialog.dismiss();
        }
    }

    public void onInsuranceToggle(View v) {
        // Requests the opposite of the switch's current state. For example, switch on gives "0".
        // The switch itself only moves when the response is bound.
        insuranceChecked = insuranceChecked2.get() ? "0" : "1";
        refreshCheckout(-1);
    }

    public void onWalletToggle(View v) {
        walletChecked = walletChecked2.get() ? "0" : "1";
        refreshCheckout(-1);
    }

    //绑定checkout数据
    private void bindCheckoutData() {
        // bindAddress runs first so that addressId is current for the coupon guide check below and
        // for handleCheckOut's empty-address test.
        shippingAddress = checkOutData.shipping_address;
        bindAddress();
        // The reset happens at most once per flag raise. Afterwards refreshPaymentInfo returns a
        // ranking that the view uses to reorder the payment rows.
        if (needPayWayReset) {
            payModel.setPayWayIndexAndPayCode(-1);
        }

        needPayWayReset = false;
        ArrayList<PaymentInfoBean> paymentInfo = checkOutData.payment_info;
        ArrayList<Integer> rank = payModel.refreshPaymentInfo(paymentInfo);
        checkOutView.reorderPayments(rank);
        checkOutView.showItems(checkOutData.goods_list);

        if (!hasLoadedOnce) {
            hasLoadedOnce = true;
        }

        List<ShippingMethodBean> methodBeans = checkOutData.shipping_method;
        if (ListUtils.isNotEmpty(methodBeans)) {
            shippingMethodCount.set(methodBeans.size());

            // Takes the first method whose checked is "1". If none is checked and shippingCode is
            // still empty, it falls back to the first entry. A code kept from an earlier response
            // or from the shipping picker skips that fallback.
            for (ShippingMethodBean info : methodBeans) {
                if (!"1".equals(info.checked)) {
                    continue;
                }
                shippingMethod = info;
                shippingTitle.set(info.shipping_title + " " + info.shipping_price);
                shippingMsg.set(info.shipping_msg);
                shippingCode = info.shipping_code;
                break;
            }

            if (TextUtils.isEmpty(shippingCode)) {
                shippingMethod = methodBeans.get(0);
                shippingTitle.set(shippingMethod.shipping_title + " " + shippingMethod.shipping_price);
                shippingMsg.set(shippingMethod.shipping_msg);
                shippingCode = shippingMethod.shipping_code;
            }
        } else {
            // With no methods, shipping is cleared and the count goes back to 1, which keeps
            // onShippingMethodClick from opening the picker.
            shippingMethod = null;
            shippingCode = "";
            shippingTitle.set("");
            shippingMsg.set("");
            shippingMethodCount.set(1);
        }

        PriceInfoBean priceInfo = checkOutData.price_info;
        if (priceInfo != null) {
            discountText.set(priceInfo.discount);
            shippingPrice.set(priceInfo.shipping_price);
            goodsPrice.set(priceInfo.goods_price);
            grandTotal.set(priceInfo.grand_total);
            localGrandTotal.set(priceInfo.local_grand_total);

            baseGoodsPrice = priceInfo.base_goods_price;
            baseTotalPrice = priceInfo.base_total_price;

            // coupon_total arrives as a string and is parsed through FormatUtil.parseIntSafe
            // before the guide check reads it.
            couponTotal.set(FormatUtil.parseIntSafe(priceInfo.coupon_total));
            vatTitle.set(priceInfo.vat_title);
            vatPrice.set(priceInfo.vat_price);
            shippingInsurance.set(priceInfo.shipping_insurance);
            couponDiscount.set(priceInfo.coupon_discount);
            paymentDiscount.set(priceInfo.payment_discount);

            // showGuide runs only when coupons exist and an address has been set.
            if (couponTotal.get() > 0 && addressId != null) {
                checkOutView.showGuide();
            }
        } else {
            localGrandTotal.set("");
            vatTitle.set("");
            vatPrice.set("");
            couponTotal.set(0);
        }

        // Counts the discount entries; a null collection counts as 0.
        discountCount.set(checkOutData.discount_collection != null ? checkOutData.discount_collection.size() : 0);
        InsurancePriceBean insurancePriceBean = checkOutData.shipping_insurance;
        if (insurancePriceBean != null) {
            insuranceTips.set(insurancePriceBean.tips);
            insuranceAmount.set(insurancePriceBean.amount);
            insuranceChecked2.set("1".equals(insurancePriceBean.checked));
            insuranceChecked = insuranceChecked2.get() ? "1" : "0";
            // Saved so that onError1 can restore this value if a later insurance toggle fails.
            originalInsuranceChecked = insuranceChecked;
            insuranceEnabled.set("1".equals(insurancePriceBean.enabled));
        }

        CheckoutWalletBean wallet = checkOutData.wallet;
        if (wallet != null) {
            boolean server = "1".equals(wallet.checked);
            if (("0".equals(walletChecked) && server) || ("1".equals(walletChecked) && "0".equals(wallet.checked))) {
                walletChecked2.set(!walletChecked2.get());
            }
            walletBalance.set(wallet.balance);
            walletAvailable.set(wallet.available);
            // The server's checked value decides the final switch state and the flag sent next
            // time. walletEnabled also needs the balance string to differ from "0".
            walletChecked2.set(server);
            walletChecked = walletChecked2.get() ? "1" : "0";
            originalWalletChecked = walletChecked;
            walletEnabled.set("1".equals(wallet.enabled) && !"0".equals(wallet.balance));
        }
        goodsCount.set(FormatUtil.parseIntSafe(checkOutData.goods_total));
    }

    /**
     * A null address leaves the previous name, phone, detail and addressId as they were.
     */
    private void bindAddress() {
        if (shippingAddress != null) {
            addressName.set(FormatUtil.getFullName(shippingAddress));
            addressPhone.set(FormatUtil.getFullPhone(shippingAddress));
            addressDetail.set(FormatUtil.getFullAddress(shippingAddress));
            addressId = shippingAddress.address_id;
        }
    }

    //点击编辑地址
    public void onEditAddress(View v) {
        AddAddressUI.start(checkOutView, shippingAddress, "CheckoutEdit", 0, addressRequestCode);
        FirebaseTracker.logSelectContent("Checkout地址", "Edit");
    }

    //点击选择地址
    public void onSelectAddress(View v) {
        // With no address yet, this opens the add-address form. Otherwise it opens the address
        // list with the current id marked. Both report back under addressRequestCode.
        if (TextUtils.isEmpty(addressId)) {
            AddAddressUI.start(checkOutView, null, null, 0, addressRequestCode);
        } else {
            AddressListUI.start(checkOutView, addressId, "Checkout", addressRequestCode);
            FirebaseTracker.logSelectContent("Checkout地址", "地址列表");
        }
    }

    /**
     * Index 2 while cash on delivery is disabled only shows its error and keeps the current
     * choice. Picking the index already chosen does nothing.
     */
    public void onPayWaySelected(int payWayIndex) {
        LogUtils.logDebug("你点击的。。。。支付方式索引。。。。是=" + payWayIndex + "  mPayBeanModel=" + payModel.toString());

        if (payWayIndex == 2 && !payModel.isCodEnabled) {
            MessageDialogFragment.newInstance(payModel.errorCodMsg).show(checkOutView.getFragmentManager(), "msg_dialog");
            FirebaseTracker.logSelectContent("Checkout页面问号说明", "COD");
        } else if (payModel.payWayIndex != payWayIndex) {
            if (needPaymentSelection.get()) {
                needPaymentSelection.set(false);
            }

            // With the wallet enabled, only the local choice changes. Otherwise the choice is set
            // and a refresh carries it, so the server recalculates prices for that payment way.
            if (payModel.isWalletEnable) {
                payModel.setPayWayIndexAndPayCode(payWayIndex);
            } else {
                payModel.setPayWayIndexAndPayCode(payWayIndex);
                refreshCheckout(payWayIndex);
            }
        }
    }

    //价格详情点击
    public void onPriceDetailClick(View v) {
        // Ignored while a refresh is in flight. The helper is created lazily and shared with
        // setGoodsList, and it is given the latest checkout data and base prices on each click.
        if (requesting) return;

        if (priceDetailHelper == null) {
            priceDetailHelper = new CheckoutPresenter(this, checkOutView);
        }

        priceDetailHelper.onCheckOutLoaded(checkOutData);
        priceDetailHelper.setCartInfo(baseGoodsPrice, baseTotalPrice);
    }

    //选择配送方式
    public void onShippingMethodClick(View v) {
        // Needs a selected method and at least two options. The picker returns its code through
        // onActivityResult.
        if (shippingMethod == null || shippingMethodCount.get() < 2) return;

        Intent intent = new Intent(checkOutView, ShipMethodListUI.class);
        intent.putExtra("list", checkOutData.shipping_method);
        intent.putExtra("code", shippingMethod.shipping_code);
        checkOutView.startActivityForResult(intent, shipMethodRequestCode);
    }

    /**
     * Checks run in this order. A missing address shows a toast and scrolls. An enabled wallet
     * orders with "free". A chosen payment orders with its code. Otherwise the payment section is
     * flagged and the screen scrolls to it.
     */
    public void onPlaceOrder(View v) {
        LogUtils.logDebug(
                "生成订单。。。。支付方式====" + payModel.payWayIndex + "  钱包可用=" + payModel.isWalletEnable + "  code=" +
                        payModel.payCodeToServer);

        if (TextUtils.isEmpty(addressId)) {
            AppUtil.showToast(AppUtil.getStringSafe(R.string.filter_k108));
            checkOutView.scrollToTop(1);
            return;
        }

        if (payModel.isWalletEnable) {
            generateOrder("free");
            return;
        }

        if (payModel.payWayIndex != -1) {
            generateOrder(payModel.payCodeToServer);
        } else {
            needPaymentSelection.set(true);
            checkOutView.scrollToTop(1);
        }
    }

    /**
     * This has no guard against a second tap. The address and shipping code come from the last
     * bound response or user pick.
     */
    private void generateOrder(String paycode) {
        showLoading(true);
        ApiServiceProvider.getApiService().placeOrder(paycode, addressId, shippingCode)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(checkOutView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onNext1(Object o) {
                        onOrderGenerated((GenerateOrderSuccessBean) o);
                    }

                    protected void onOrderGenerated(GenerateOrderSuccessBean bean) {
                        showLoading(false);
                        // The cart badge is cleared and the order count raised before navigation,
                        // even if the response has no order_id.
                        GlobalStore.cartCount.set(0);
                        GlobalStore.orderCount.set(GlobalStore.orderCount.get() + 1);
                        trackOrderSuccess(bean);
                        LogUtils.logDebug("生成订单成功了。。111111。。。bean。。。=" + bean);
                        // Without an order_id, the user stays on the checkout screen after
                        // tracking.
                        if (!TextUtils.isEmpty(bean.order_id)) {
                            navigateAfterOrder(bean);
                        }
                    }

                    @Override
                    protected void onError1(Throwable e1) {
                        showLoading(false);
                        FirebaseTracker.logSelectContent("生成订单", "失败");
                        // Only MyException errors are shown to the user; any other error just
                        // hides the loading dialog. 1102 shows the server message or a fallback
                        // string, and 1103 opens the address dialog for the current address.
                        if (e1 instanceof MyException) {
                            String errorMessage = e1.getMessage();
                            int errorCode = ((MyException) e1).code;

                            if (1102 == errorCode) {
                                MessageDialogFragment
                                        .newInstance(TextUtils.isEmpty(errorMessage) ? AppUtil.getStringSafe(R.string.no_support_city_k410) : errorMessage)
                                        .show(checkOutView.getFragmentManager(), "1102_msg_dialog");
                            } else if (1103 == errorCode) {
                                showAddressValidator();
                            } else {
                                AppUtil.showToast(errorMessage);
                            }
                        }
                    }
                });
    }

    private void trackOrderSuccess(GenerateOrderSuccessBean bean) {
        // The coupon event is logged only when coupons were available. It records whether a coupon
        // discount was shown.
        if (couponTotal.get() > 0) {
            FirebaseTracker.logSelectContent("使用优惠券", TextUtils.isEmpty(
                    couponDiscount.get()) ? "没有使用优惠券" : "使用了优惠券");
        }

        if (insuranceEnabled.get()) {
            FirebaseTracker.logSelectContent("运费险",
                    insuranceChecked2.get() ? "打开运费险下单数" : "没有打开运费险下单数");
        }

        // When goods_list is null, a quantity of 1 is reported.
        AnswersTracker.logPurchaseEvent(grandTotal.get(), checkOutData.goods_list == null ? 1 : checkOutData.goods_list.size());
        if (checkOutData != null) {
            ArrayList<HomeItemBean> goods_list = checkOutData.goods_list;
            if (ListUtils.isNotEmpty(goods_list)) {
                // Each item's cost is the first float parsed from its final_price string, and the
                // order total is taken the same way from the response's grand_total.
                Float[] floatItemCost = new Float[goods_list.size()];
                for (int i = 0; i < goods_list.size(); i++) {
                    floatItemCost[i] = FormatUtil.parseFirstFloat(goods_list.get(i).final_price);
                }
                AppsFlyerTracker.logInitiatedCheckout(floatItemCost, Float.valueOf(FormatUtil.parseFirstFloat(bean.grand_total)));
            }
        }
    }

    /**
     * The dialog controller is created once and reused. It receives this class so it can act back
     * on the checkout.
     */
    private void showAddressValidator() {
        if (addressValidator == null) {
            addressValidator = new AddressDialogController(checkOutView, this);
        }

        addressValidator.showAddressDialog(shippingAddress);
    }

    private void navigateAfterOrder(GenerateOrderSuccessBean bean) {
        // The cart screen is closed before routing. payment_method is matched without regard to
        // case, and a code that matches nothing leaves the checkout screen open.
        ActivityStack.finishActivity(ShopCartUI.class);
        String payment_method = bean.payment_method;

        if ("cashondelivery".equalsIgnoreCase(payment_method)) {
            // need_verification 1 opens SMS verification. Its CodPassBean is built from the last
            // checkout response: the total, the shipping phone and zone, the item count and the
            // goods JSON.
            if (bean.need_verification == 1) {
                FirebaseTracker.logSelectContent("COD验证", "短信验证");
                CodPassBean codBean = new CodPassBean();
                codBean.orderId = bean.order_id;
                codBean.price = checkOutData.price_info.grand_total;
                codBean.tel = checkOutData.shipping_address.telephone;
                codBean.prefix = checkOutData.shipping_address.zone;
                codBean.goodsSize = checkOutData.goods_list.size();
                codBean.facebookGoodsContentJson = GoodsJsonHelper.toGoodsJson(checkOutData.goods_list);
                CodSmsUI.start(checkOutView, codBean);
                checkOutView.finish();
            } else {
                FirebaseTracker.logSelectContent("COD验证", "免验证");
                openPaySuccess(bean);
            }
        } else if ("paypal_standard".equalsIgnoreCase(payment_method)) {
            //paypal支付
            openPayPal(bean);
        } else if ("paytm_cc".equalsIgnoreCase(payment_method)) {
            //paytm支付
            openPayPal(bean);
        } else if ("oceanpayment_csecreditcard".equalsIgnoreCase(payment_method)) {
            //信用卡
            openCreditCard(bean);
        } else if ("free".equalsIgnoreCase(payment_method)) {
            //自由支付
            openPaySuccess(bean);
        }
    }

    /**
     * Each opener finishes the checkout screen after starting the next one, so back does not
     * return to a checkout for an order already placed.
     */
    private void openPaySuccess(GenerateOrderSuccessBean bean) {
        PaySuccessUI.start(checkOutView, bean.order_id, false, bean.grand_total, checkOutData.goods_list.size(), GoodsJsonHelper.toGoodsJson(checkOutData.goods_list));
        checkOutView.finish();
    }

    private void openCreditCard(GenerateOrderSuccessBean bean) {
        // Passes the discount and pre-discount total from the order response, plus the grand total
        // shown on this screen.
        CreditCardUI.start(checkOutView, bean.order_id, bean.payment_discount, grandTotal.get(), bean.grand_total_before_discount, checkOutData.goods_list.size(), GoodsJsonHelper.toGoodsJson(checkOutData.goods_list));
        checkOutView.finish();
    }

    private void openPayPal(GenerateOrderSuccessBean bean) {
        PayPalUI.start(checkOutView, bean.order_id, bean.pay_url, bean.grand_total, bean.assign_currency_grand_total, checkOutData.goods_list.size());
        checkOutView.finish();
    }

    /**
     * The shipping picker returns the new code as the string extra "data", and an empty one is
     * ignored. The address screens return an AddressInfoBean parcelable under the same key. Either
     * result then triggers a full refresh.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == shipMethodRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("data");

                if (!TextUtils.isEmpty(result)) {
                    shippingCode = result;
                    refreshCheckout(-1);
                }
            }
        } else if (requestCode == addressRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                AddressInfoBean addr = data.getParcelableExtra("data");

                if (addr != null) {
                    addressId = addr.address_id;

                    // If cash on delivery is selected and the new address is not a gulf country by
                    // FormatUtil.isGulfCountry, the payment choice is cleared on the next bind.
                    if ("cashondelivery".equals(payModel.payCodeToServer)) {
                        if (!FormatUtil.isGulfCountry(addr.country_id)) {
                            needPayWayReset = true;
                        }
                    }
                    refreshCheckout(-1);
                }
            }
        }
    }

    public void onDiscountClick(View v) {
        // The dialog opens only when the last response carried at least one discount entry.
        if (checkOutData != null && ListUtils.isNotEmpty(checkOutData.discount_collection)) {
            DiscountPriceListDialog.newInstance(null, checkOutData.discount_collection)
                    .show(checkOutView.getFragmentManager(), "discount_dialog");
            SensorsEvents.addLabel("isShowDiscount", true);
            FirebaseTracker.logSelectContent("Checkout页面问号说明", "Discount");
        }
    }


    public void onVatClick(View v) {
        MessageDialogFragment.newInstance(AppUtil.getStringSafe(R.string.value_added_tax_k718))
                .show(checkOutView.getFragmentManager(), "vat_dialog");
        FirebaseTracker.logSelectContent("Checkout页面问号说明", "VAT");
    }

    private void init() {

    }

    public void onCreate(Bundle savedInstanceState) {
        init();
    }

    //查看商品列表
    public void setGoodsList(ArrayList<HomeItemBean> arrayList) {
        if (priceDetailHelper == null) {
            priceDetailHelper = new CheckoutPresenter(this, checkOutView);
        }

        priceDetailHelper.showGoodsList(arrayList, payModel.payCodeToServer);
    }

}
