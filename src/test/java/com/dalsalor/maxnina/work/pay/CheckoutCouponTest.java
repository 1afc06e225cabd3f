/*
 * Drives the checkout's coupon dialog through the app's own views. A signed-in bag with product
 * 1012 reaches checkout, and the coupon row opens the dialog. Taps on the dialog's list or its
 * code form then change the coupon line. For each pass, openCoupons and row are called in turn.
 * The coupon TextView is read throughout, because it shows either the count of usable coupons or
 * the applied discount.
 */
package com.dalsalor.maxnina.work.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.databinding.DialogCheckoutCouponBinding;
import com.dalsalor.maxnina.work.pay.ui.CheckOutUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** At checkout, open the coupons, pick the usable one, then choose not to use any; a typed code the server refuses leaves the dialog open. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutCouponTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /**
     * Taps the coupon row and waits until a fragment tagged coupon_co is attached. It then lets
     * 300 ms pass so the list has loaded before the dialog is returned.
     */
    static CheckoutCouponDialog openCoupons(CheckOutUI checkout) {
        checkout.binding.linearLayoutTop.performClick();
        AppHost.waitFor(() -> checkout.getFragmentManager().findFragmentByTag("coupon_co") != null);
        AppHost.settle(300);
        return (CheckoutCouponDialog) checkout.getFragmentManager().findFragmentByTag("coupon_co");
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Robolectric runs no layout pass here, so the list is measured and laid out at a fixed
        // 1080 by 4000 size. Without this, findViewHolderForAdapterPosition answers null for rows
        // that were never bound.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void pickCouponThenDoNotUseAny() {
        Activity main = CheckoutFlow.signedInWithBag(1012);
        CheckoutFlow.addToBag(main, 1012);
        CheckOutUI checkout = CheckoutFlow.checkout(main);
        TextView coupon = CheckoutFlow.view(checkout.binding, "textViewCoupon");
        assertTrue(AppHost.waitFor(() -> "1 available coupon(s)".equals(coupon.getText().toString())));
        // A pay way is picked and its refresh awaited before the coupons are opened, because the
        // checkout drops taps made during a refresh.
        checkout.binding.includedPayWay.creditLayout.performClick();
        CheckoutFlow.answered(checkout);

        CheckoutCouponDialog dialog = openCoupons(checkout);
        RecyclerView list = ((DialogCheckoutCouponBinding) AppHost.field(dialog, "binding")).recyclerView;
        row(list, 1).itemView.performClick(); // header, FREESHIP5, footer, header, the unusable ones, footer
        assertTrue(AppHost.waitFor(() -> "-$5.00".equals(coupon.getText().toString())));
        assertEquals("Great, the coupon is applied", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isAdded());

        dialog = openCoupons(checkout);
        row(list, 2).itemView.performClick(); // "do not use a coupon"
        assertTrue(AppHost.waitFor(() -> "1 available coupon(s)".equals(coupon.getText().toString())));
        assertFalse(dialog.isAdded());

        dialog = openCoupons(checkout);
        DialogCheckoutCouponBinding form = AppHost.field(dialog, "binding");
        android.view.View apply = CheckoutFlow.view(form, "confirmButton");
        // Apply stays disabled while the code field is empty.
        assertFalse(apply.isEnabled());
        form.input.setText("SAVE15");
        apply.performClick();
        assertTrue(AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Spend")));
        // The refused code leaves the dialog attached for another try.
        assertTrue(dialog.isAdded());
        assertTrue(AppHost.waitFor(() -> "1 available coupon(s)".equals(coupon.getText().toString())));
    }
}
