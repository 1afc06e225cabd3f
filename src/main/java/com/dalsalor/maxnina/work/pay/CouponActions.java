/*
 * Callbacks from the coupon dialog to apply a code or remove the applied one.
 */
package com.dalsalor.maxnina.work.pay;

public interface CouponActions {
    void applyCoupon(String couponCode);
    void clearCoupon();
}
