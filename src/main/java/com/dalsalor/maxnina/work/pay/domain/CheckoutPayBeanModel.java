/*
 * Data-binding model for the payment section of checkout. refreshPaymentInfo resets the
 * availability flags and walks the server's payment list. It records which of the five known pay
 * codes are present, along with their texts and error messages, which enabled and checked entry to
 * select, and the order the entries arrived in. loadNewestData then pushes those results through
 * the bindable setters. Most setters notify the binding only when the value actually changes, and
 * setPayWayIndexAndPayCode turns the selected index into the code sent to the server.
 */
package com.dalsalor.maxnina.work.pay.domain;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckoutPayBeanModel extends BaseObservable {

    public boolean havePaytm;

    public boolean isShowPaytmLayout;

    /**
     * Like the other change-checked setters, an unchanged value sends no notification, so repeated
     * refreshes with the same data do not rebind.
     */
    public void setShowPaytmLayout(boolean showPaytmLayout) {
        if (this.isShowPaytmLayout != showPaytmLayout) {
            this.isShowPaytmLayout = showPaytmLayout;
            notifyPropertyChanged(60);
        }
    }

    public boolean haveCredit;

    public boolean havePayPal;

    public boolean haveCod;
    public boolean isShowCodLayout;
    public boolean isShowPayPalLayout;
    public boolean isShowCreditLayout;
    public boolean isCodEnabled;
    public String codTitle;
    public String codShortMsg;
    public String creditPayDiscount;
    public String creditTitle;

    /**
     * Position ids for the four layouts, also used as payWayIndex values. free_pay_index is the
     * wallet choice, has no layout, and lies outside 0 to 3.
     */
    public static final int creidt_card_pos = 0;
    public static final int paypal_pos = 1;
    public static final int cod_pos = 2;
    public static final int paytm_pos = 3;
    public static final int free_pay_index = 126;

    //rdo checkedIndex
    public int payWayIndex = -1;

    public void setCodShortMsg(String codShortMsg) {
        if (!TextUtils.equals(this.codShortMsg, codShortMsg)) {
            this.codShortMsg = codShortMsg;
            notifyPropertyChanged(11);
        }
    }

    public void setCreditPayDiscount(String creditPayDiscount) {
        if (!TextUtils.equals(this.creditPayDiscount, creditPayDiscount)) {
            this.creditPayDiscount = creditPayDiscount;
            notifyPropertyChanged(21);
        }
    }

    /**
     * payCodeToServer is recomputed only when the index changes. For example, 1 gives
     * "paypal_standard" and free_pay_index gives "free", while -1 or any unknown index gives null.
     */
    public void setPayWayIndexAndPayCode(int payWayIndex) {
        if (this.payWayIndex != payWayIndex) {
            this.payWayIndex = payWayIndex;
            notifyPropertyChanged(76);
            if(this.payWayIndex==free_pay_index){
                payCodeToServer="free";
            }else if (this.payWayIndex == creidt_card_pos) {
                payCodeToServer = "oceanpayment_csecreditcard";
            } else if (this.payWayIndex == paypal_pos) {
                payCodeToServer = "paypal_standard";
            } else if (this.payWayIndex == cod_pos) {
                payCodeToServer = "cashondelivery";
            }else if (this.payWayIndex == paytm_pos) {
                payCodeToServer = "paytm_cc";
            }else
                payCodeToServer = null;
        }
    }

    public void setCreditTitle(String creditTitle) {
        if (!TextUtils.equals(this.creditTitle, creditTitle)) {
            this.creditTitle = creditTitle;
            notifyPropertyChanged(22);
        }
    }

    public void setCodTitle(String codTitle) {
        if (!TextUtils.equals(this.codTitle, codTitle)) {
            this.codTitle = codTitle;
            notifyPropertyChanged(12);
        }
    }

    public void setShowCreditLayout(boolean showCreditLayout) {
        if (this.isShowCreditLayout != showCreditLayout) {
            this.isShowCreditLayout = showCreditLayout;
            notifyPropertyChanged(57);
        }
    }

    public void setShowCodLayout(boolean showCodLayout) {
        if (this.isShowCodLayout != showCodLayout) {
            this.isShowCodLayout = showCodLayout;
            notifyPropertyChanged(56);
        }
    }

    public void setShowPayPalLayout(boolean showPayPalLayout) {
        if (this.isShowPayPalLayout != showPayPalLayout) {
            this.isShowPayPalLayout = showPayPalLayout;
            notifyPropertyChanged(59);
        }
    }

    /**
     * Unlike the other setters, this one notifies on every call.
     */
    public void setCodEnabled(boolean codEnabled) {
        this.isCodEnabled = codEnabled;
        notifyPropertyChanged(50);
    }


    public boolean isWalletEnable;

    /**
     * Selection found during the last refresh; -1 when no entry was both enabled and checked.
     */
    private int newestPayWayIndex;

    public String payCodeToServer;

    public String errorCodMsg;
    public String errorPaytmMsg;
    /**
     * Layout positions in server order. refreshPaymentInfo returns this field itself, so the
     * caller's list changes on the next non-empty refresh.
     */
    private ArrayList<Integer> layoutOrderArray = new ArrayList<>(4);


    public CheckoutPayBeanModel() {

    }

    /**
     * Counts non-empty refreshes and is used only in the log line and toString.
     */
    private int first = 0;

    /**
     * A null or empty list returns null and leaves every field as it was. Entries match
     * case-insensitively, and when several are enabled and checked the last one wins. Example: a
     * server order of cashondelivery then paypal_standard returns [2, 1].
     */
    public ArrayList<Integer> refreshPaymentInfo(List<PaymentInfoBean> list) {
        ArrayList<Integer> payLayoutOrder=null;
        if (ListUtils.isNotEmpty(list)) {
            layoutOrderArray.clear();
            LogUtils.logDebug("刷新checkout了。。1111111111111。。当前first=" + first);
            first++;
            setDefaultData();
            for (int i = 0; i < list.size(); i++) {
                PaymentInfoBean payBean = list.get(i);
                String payCode = payBean.pay_code;
                String title = payBean.pay_title;

                // The wallet entry can set the selection but adds no layout position.
                if ("free".equalsIgnoreCase(payCode)) {
                    //used your wallet
                    if ("1".equals(payBean.enabled) && "1".equals(payBean.checked)) {
                        isWalletEnable = true;
                        newestPayWayIndex = free_pay_index;
                    }

                } else if ("oceanpayment_csecreditcard".equalsIgnoreCase(payCode)) {
                    // Credit card and Paytm positions are added whether or not the entry is
                    // enabled; enabled matters only for selection.
                    haveCredit = true;
                    setCreditTitle(title);
                    setCreditPayDiscount(payBean.pay_description);
                    if ("1".equals(payBean.enabled) && "1".equals(payBean.checked)) {
                        newestPayWayIndex = creidt_card_pos;
                    }
                    layoutOrderArray.add(layoutOrderArray.size(), creidt_card_pos);
                } else if ("paypal_standard".equalsIgnoreCase(payCode)) {
                    havePayPal = true;
                    if ("1".equals(payBean.enabled)) {
                        isShowPayPalLayout = true;
                        if ("1".equals(payBean.checked)) {
                            newestPayWayIndex = paypal_pos;
                        }
                    }
                    layoutOrderArray.add(layoutOrderArray.size(), paypal_pos);
                } else if ("cashondelivery".equalsIgnoreCase(payCode)) {
                    //cashondelivery
                    setCodTitle(title);
                    setCodShortMsg(payBean.short_msg);
                    haveCod = true;
                    errorCodMsg = payBean.msg;
                    // isCodEnabled is set on both branches here, but setDefaultData does not reset
                    // it, so a list without cashondelivery keeps the previous value for
                    // setCodEnabled.
                    if ("1".equals(payBean.enabled)) {
                        isCodEnabled = true;
                        if ("1".equals(payBean.checked)) {
                            newestPayWayIndex = cod_pos;
                        }
                    }else {
                        isCodEnabled=false;
                    }
                    layoutOrderArray.add(layoutOrderArray.size(), cod_pos);
                } else if ("paytm_cc".equalsIgnoreCase(payCode)) {
                    //paytm
                    havePaytm = true;
                    errorPaytmMsg = payBean.msg;
                    if ("1".equals(payBean.enabled)&& "1".equals(payBean.checked)) {
                        newestPayWayIndex = paytm_pos;
                    }
                    layoutOrderArray.add(layoutOrderArray.size(), paytm_pos);
                }
            }
            // Runs after the loop so every setter sees the final flags from this list.
            loadNewestData();
            payLayoutOrder= layoutOrderArray;
        }
        return payLayoutOrder;
    }

    /**
     * Clears the have flags, the wallet flag and the selection before a refresh. Texts, error
     * messages, isCodEnabled and the show-layout fields keep their values.
     */
    public void setDefaultData() {
        this.haveCredit = false;
        this.havePayPal = false;
        this.haveCod = false;
        this.havePaytm = false;
        this.isWalletEnable = false;
        this.newestPayWayIndex = -1;
    }

    /**
     * The selection is applied first, then layout visibility from the have flags, then COD
     * enablement.
     */
    public void loadNewestData() {
        setPayWayIndexAndPayCode(newestPayWayIndex);
        setShowCreditLayout(haveCredit);
        setShowPayPalLayout(havePayPal);
        setShowCodLayout(haveCod);
        setShowPaytmLayout(havePaytm);
        setCodEnabled(isCodEnabled);
    }

    @Override
    public String toString() {
        return "CheckoutPayBeanModel{" +
                "creditTitle='" + creditTitle + '\'' +
                ", isCodEnabled=" + isCodEnabled +
                ", payWayIndex=" + payWayIndex +
                ", codShortMsg='" + codShortMsg + '\'' +
                ", creditPayDiscount='" + creditPayDiscount + '\'' +
                ", isWalletEnable=" + isWalletEnable +
                ", newestPayWayIndex=" + newestPayWayIndex +
                ", payCodeToServer='" + payCodeToServer + '\'' +
                ", errorCodMsg='" + errorCodMsg + '\'' +
                ", layoutOrderArray=" + layoutOrderArray +
                ", first=" + first +
                '}';
    }
}
