package com.dalsalor.maxnina.work.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "Me" tab's Coupons row opens the customer's coupons: unused ones listed, the Used and Expired tabs load their own (empty) lists. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /**
     * Counts occurrences by splitting on the quoted text. The -1 limit keeps trailing empty
     * pieces, so "No data | No data" splits into 3 pieces and gives 2.
     */
    private static int count(String texts, String part) {
        return texts.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void unusedCouponsListedAndOtherTabsLoadTheirOwn() {
        MainActivity main = (MainActivity) AppHost.startApp();
        AppHost.signIn(main);
        // Index 4 of the bottom bar is the tab holding the coupon row.
        main.binding.bottomBar.getTabAtPosition(4).performClick();
        AppHost.settle(300);
        main.findViewById(R.id.tv_coupon).performClick();
        // next launches the activity that the row's click asked for.
        CouponManagerUI coupons = AppHost.next(main);
        // Waits for the first coupon code, since the list arrives from the backend after the
        // screen starts.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(coupons).contains("Code: WELCOME10")));
        assertTrue(AppHost.visibleTexts(coupons).startsWith("My coupons | Unused | Used | Expired"));
        assertTrue(AppHost.visibleTexts(coupons).contains("Code: FREESHIP5"));
        assertEquals(0, count(AppHost.visibleTexts(coupons), "No data"));

        TabLayout tabs = coupons.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        // The test expects one empty text after Used loads. After Expired loads it expects two, so
        // the Used page's text is still counted among the visible ones.
        assertTrue(AppHost.waitFor(() -> count(AppHost.visibleTexts(coupons), "No data") == 1));
        tabs.getTabAt(2).select();
        assertTrue(AppHost.waitFor(() -> count(AppHost.visibleTexts(coupons), "No data") == 2));
    }
}
