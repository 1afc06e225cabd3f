/*
 * Runs the home feed's quick-view dialog end to end under Robolectric. A tap on a feed cell's
 * quick-view button opens a dialog found by its tag, and the test waits until the dialog's pager
 * has two pages. From that dialog's binding it checks three outcomes in order: the collect taps
 * store product 1004 in the local table, buyText opens a similar-goods list that leaves the
 * product itself out, and shareText starts the details screen.
 */
package com.dalsalor.maxnina.work.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.databinding.DialogQuickViewGoodsBinding;
import com.dalsalor.maxnina.databinding.GoodsGridItemBinding;
import com.dalsalor.maxnina.db.CollectDbManager;
import com.dalsalor.maxnina.work.product.collect.CollectManager;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;
import com.dalsalor.maxnina.work.product.list.FindSimilarListUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Quick view from a home-feed product — wishlist heart, similar goods, on to the details. */
@RunWith(RobolectricTestRunner.class)
public class QuickViewFindSimilarTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void quickViewHeartSimilarAndDetails() {
        Activity main = AppHost.startApp();
        GoodsGridItemBinding cell = AppHost.feedRow(main, GoodsGridItemBinding.class);
        cell.quickViewButton.performClick();
        AppHost.settle(200);
        // findFragmentByTag returns null if the dialog has not been added yet, and the cast and
        // getView below would then fail. The 200 ms settle before this line gives the show time to
        // finish.
        GoodsQuickViewDialogFragment quickView = (GoodsQuickViewDialogFragment) main.getFragmentManager().findFragmentByTag("quick_view_dlg");
        DialogQuickViewGoodsBinding view = DataBindingUtil.getBinding(quickView.getView());
        // A pager adapter with two pages is the loaded state. The result of waitFor is asserted,
        // so a timeout fails here rather than at a later tap.
        assertTrue(AppHost.waitFor(() -> view.viewPager.getAdapter() != null && view.viewPager.getAdapter().getCount() == 2));

        AppHost.settle(400); // the heart ignores taps within 300 ms of the last one
        view.wishText.performClick();
        view.imageView.performClick();
        AppHost.settle(200);
        // The two taps above must together leave product 1004 marked as collected.
        assertTrue(CollectManager.isCollected(1004L));
        // The stored row keeps the product's name, not only its id.
        assertEquals("Basic Cotton Tee", CollectDbManager.getInstance().getDaoSession().getGoodsCollectBeanDao().load(1004L).getProduct_name());

        // The taps that follow go through the binding captured above, not through a new lookup of
        // the dialog.
        cell.quickViewButton.performClick();
        view.buyText.performClick();
        FindSimilarListUI similar = AppHost.next(main);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(similar).contains("Striped Tee")));
        // The similar list must not show the product the quick view was opened from.
        assertTrue(!AppHost.visibleTexts(similar).contains("Basic Cotton Tee"));

        cell.quickViewButton.performClick();
        view.shareText.performClick();
        // getNextStartedActivity returns the intent of the most recent unconsumed start from main,
        // here the one the shareText tap made.
        assertEquals(GoodsDetailsUI.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
