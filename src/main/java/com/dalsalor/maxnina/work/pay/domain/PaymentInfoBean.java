/*
 * Describes one payment option for display, keeping the enabled and checked flags as strings and
 * its icon as a drawable resource id.
 */
package com.dalsalor.maxnina.work.pay.domain;

import android.support.annotation.DrawableRes;

public class PaymentInfoBean {

    public String pay_code;
    public String pay_title;
    public String enabled;
    public String checked;
    public String msg;
    public String short_msg;
    public String pay_description;
    public @DrawableRes int icDrawable;

    /**
     * Prints only the code, title, enabled flag and message.
     */
    @Override
    public String toString() {
        return "PaymentInfoBean{" +
                "pay_code='" + pay_code + '\'' +
                ", pay_title='" + pay_title + '\'' +
                ", enabled='" + enabled + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
