package com.dalsalor.maxnina.work.pay;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.work.pay.ui.CheckOutUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    static void dump(Object binding) {
        for (java.lang.reflect.Field f : binding.getClass().getDeclaredFields()) {
            if (!View.class.isAssignableFrom(f.getType())) continue;
            try {
                f.setAccessible(true);
                View v = (View) f.get(binding);
                String t = v instanceof TextView ? "'" + ((TextView) v).getText() + "'" : "";
                System.out.println("DUMP " + f.getName() + " " + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " h=" + v.getHeight() + " " + t);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Test
    public void explore() {
        Activity main = CheckoutFlow.signedInWithBag(1012);
        CheckoutFlow.addToBag(main, 1012);
        CheckOutUI c = CheckoutFlow.checkout(main);
        System.out.println("CHECKOUT: " + AppHost.visibleTexts(c));
        c.binding.linearLayoutTop.performClick();
        AppHost.settle(800);
        CheckoutCouponDialog d = (CheckoutCouponDialog) c.getFragmentManager().findFragmentByTag("coupon_co");
        System.out.println("DIALOG: " + d + " " + (d == null ? "" : AppHost.visibleTexts(c) + " // " + texts(d.getDialog().getWindow().getDecorView())));
    }

    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(v.getClass().getSimpleName()).append(":").append(((TextView) v).getText()).append(v.getVisibility() == 0 ? "" : "(hidden)").append(" | ");
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
