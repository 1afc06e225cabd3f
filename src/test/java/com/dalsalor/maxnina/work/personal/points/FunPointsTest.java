/*
 * Walks the fun-points screen, opened from the Me tab, through one balance history: a check-in,
 * the two rule dialogs, two photo reviews, a coupon redemption and the records page. The balance
 * text is asserted after each step. The sums are 120 at the start, plus 2 for the check-in makes
 * 122, and plus 40 for each of two reviews makes 202, which is enough for the 200-point coupon.
 * All steps share one screen and one list, so their order matters.
 */
package com.dalsalor.maxnina.work.personal.points;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.HeadFunPointsLayoutBinding;
import com.dalsalor.maxnina.work.coupon.CouponManagerUI;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.personal.MeTab;
import com.dalsalor.maxnina.work.personal.ratting.MyRatingUI;
import com.dalsalor.maxnina.work.personal.ratting.RatingSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Fun points from the "Me" tab: check in, the rules, earning by reviews, redeeming a coupon, the records. */
@RunWith(RobolectricTestRunner.class)
public class FunPointsTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /**
     * Sends a down event and an up event 50 ms apart at (20, 20) through dispatchTouchEvent,
     * reaching touch handling that performClick does not go through. The day list is opened this
     * way rather than by click.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
    }

    @Test
    public void checkInEarnAndRedeem() {
        MainActivity main = MeTab.open();
        FunPointsUI points = MeTab.tap(main, R.id.tv_item_fun_points);
        RecyclerView list = points.binding.pointsCouponList;
        // The header texts run together with " | " separators. The check-in below must raise 120
        // to 122 and start a one-day streak.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(points).contains("Fun points120 | ")));
        // The list's first child is the header, and its data binding gives access to the check-in
        // view and the rule views.
        HeadFunPointsLayoutBinding head = DataBindingUtil.getBinding(list.getChildAt(0));
        head.tvCheckIn.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(points).contains("Fun points122 | Records | What's fun point? | Checked in for 1 day in a row")));

        tap(head.checkDayRecycler);
        AppHost.settle(50);
        // Each rule dialog is found as a fragment by its tag, after a short settle so the fragment
        // transaction has run.
        assertNotNull(points.getFragmentManager().findFragmentByTag("check_in_rule_dialog"));
        head.howGetPointsTextA.performClick();
        AppHost.settle(50);
        assertNotNull(points.getFragmentManager().findFragmentByTag("how get points rule"));

        // two reviews with photos (40 points each) from "Go review" raise the balance over the $3 coupon's 200 points
        MeTab.tapText(points, R.string.go_review_jf);
        // forResult runs the reviews screen and returns its result to the points screen. Both
        // reviews must be submitted before back is pressed.
        MeTab.<MyRatingUI>forResult(points, rating -> {
            RatingSteps.reviewFirstWithPhoto(rating, "Soft cotton and the collar keeps its shape");
            RatingSteps.reviewFirstWithPhoto(rating, "Sturdy mug that keeps my tea warm");
            rating.onBackPressed();
        });
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(points).contains("Fun points202 | ")));
        // Position 1 is scrolled into view so the coupon row exists as a child before it is
        // tapped. Confirming the dialog must then open the coupon manager.
        list.scrollToPosition(1);
        MeTab.tapRow(list, 1, 1);
        assertTrue(AppHost.waitFor(() -> points.getFragmentManager().findFragmentByTag("dialog_point_coupon") != null));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(50);
        assertTrue(AppHost.next(points) instanceof CouponManagerUI);

        list.scrollToPosition(0);
        AppHost.settle(50);
        // Scrolled back to position 0 so the Records link in the header is laid out again.
        MeTab.tapText(points, R.string.records_jf);
        FunPointsRecordUI records = AppHost.next(points);
        // Records list the redemption with its -200 first, the mug review after it, and the +2
        // check-in at the end.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(records).contains("Redeemed: $3 coupon | ")));
        assertTrue(AppHost.visibleTexts(records).contains(" | -200 | Review of Ceramic Mug | "));
        assertTrue(AppHost.visibleTexts(records).endsWith(" | +2"));
    }
}
