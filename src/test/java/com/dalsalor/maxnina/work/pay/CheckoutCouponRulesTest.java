/*
 * With one low-priced item in the bag, opens the checkout coupon dialog and checks that a coupon
 * listed as unavailable cannot be selected. It also checks that Apply with no code shows no toast,
 * leaves the dialog open and keeps the coupon label. The separate coupon page is then given a code
 * that trims to one character, and it must answer with a toast and stay open.
 */
package com.dalsalor.maxnina.work.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.DialogCheckoutCouponBinding;
import com.dalsalor.maxnina.work.coupon.CheckoutCouponUI;
import com.dalsalor.maxnina.work.pay.ui.CheckOutUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Rules: coupons the bag does not reach can't be picked, Apply ignores an empty code; CheckoutCouponUI refuses codes under 2 characters. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutCouponRulesTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void unusableCouponsAndEmptyOrShortCodesAreNotSent() {
        CheckOutUI checkout = CheckoutFlow.checkout(CheckoutFlow.signedInWithBag(1009)); // $7.99 reaches no coupon
        TextView coupon = CheckoutFlow.view(checkout.binding, "textViewCoupon");
        assertEquals("Choose a coupon", coupon.getText().toString());
        CheckoutCouponDialog dialog = CheckoutCouponTest.openCoupons(checkout);
        DialogCheckoutCouponBinding form = AppHost.field(dialog, "binding");
        // Position 1 is the first row after the "Unavailable coupons" header; row() comes from the
        // other coupon test class.
        RecyclerView.ViewHolder first = CheckoutCouponTest.row(form.recyclerView, 1); // first under "Unavailable coupons"
        first.itemView.performClick();
        AppHost.settle(500);
        // The row's radio button must stay unchecked, and the dialog must stay open after the tap.
        assertFalse(((android.widget.RadioButton) CheckoutFlow.view(DataBindingUtil.getBinding(first.itemView), "checkBox")).isChecked());
        assertTrue(dialog.isAdded());
        View apply = CheckoutFlow.view(form, "confirmButton");
        apply.performClick();
        AppHost.settle(500);
        // A null latest toast also requires that no toast appeared earlier in this test.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        assertEquals("Choose a coupon", coupon.getText().toString());

        // The coupon page is launched directly, with the checkout screen as its context.
        CheckoutCouponUI page = AppHost.launch(new Intent(checkout, CheckoutCouponUI.class));
        AppHost.settle(500);
        page.binding.couponCodeEdit.setText(" A ");
        CheckoutFlow.view(page.binding, "couponButton").performClick();
        // The expected toast is compared through its string resource, so the test follows whatever
        // that resource holds.
        assertEquals(page.getString(R.string.default_sort_k81), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }
}
