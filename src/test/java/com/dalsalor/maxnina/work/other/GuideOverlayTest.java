/*
 * Checks the bag and checkout guide overlays. Each appears over its screen on the first visit,
 * "Got it" removes it and stores a preference flag, and neither comes back on later visits.
 * guide() looks for the overlay only among the direct children of the window's decor view. The
 * second half depends on the first, because the flags written on dismissal are what keep the
 * guides hidden afterwards.
 */
package com.dalsalor.maxnina.work.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.pay.CheckoutFlow;
import com.dalsalor.maxnina.work.pay.ui.CheckOutUI;
import com.dalsalor.maxnina.work.widget.guide.GuideView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bag and checkout guides show once over their screens, go with "Got it", and are not shown again. */
@RunWith(RobolectricTestRunner.class)
public class GuideOverlayTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /** The guide overlay over the screen, or null. */
    private static GuideView guide(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // Only the decor view's direct children are searched, not nested views.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideView) {
                return (GuideView) decor.getChildAt(i);
            }
        }
        return null;
    }

    private static void gotIt(Activity screen) {
        // Asserting null right after the click requires that the overlay is removed at once, not
        // after a delay.
        guide(screen).findViewById(R.id.tv_know).performClick();
        assertNull(guide(screen));
    }

    @Test
    public void bagAndCheckoutGuidesShowOnce() {
        Activity main = CheckoutFlow.signedInWithBag(1009);
        CheckoutFlow.addToBag(main, 1012); // two rows, $20.98: the bag guide points at the second, a coupon is usable
        ((MainActivity) main).binding.bottomBar.selectTabAtPosition(2);
        assertTrue(AppHost.waitFor(() -> guide(main) != null));
        assertTrue(AppHost.visibleTexts(main).contains("Long press to delete"));
        gotIt(main);
        // False is the default that getValue returns when the flag was never written, so true
        // shows that the dismissal stored it.
        assertEquals(true, PreferenceUtil.getValue("shopCart", false, 1));

        CheckOutUI checkout = CheckoutFlow.checkout(main);
        assertTrue(AppHost.waitFor(() -> guide(checkout) != null));
        assertTrue(AppHost.visibleTexts(checkout).contains("Apply coupons when you check out"));
        gotIt(checkout);
        assertEquals(true, PreferenceUtil.getValue("checkout", false, 1));
        // Finishing the first checkout makes the next one a new screen, which must decide from the
        // stored flag.
        checkout.finish();

        CheckOutUI again = CheckoutFlow.checkout(main);
        // The settle gives a guide time to appear, so the nulls below mean it was not shown rather
        // than not shown yet.
        AppHost.settle(300);
        assertNull(guide(again));
        // The bag screen is checked again as well, and its guide must stay gone.
        assertNull(guide(main));
    }
}
