/*
 * Opens two products from the home feed so that each visit adds a browsing-history row. It then
 * checks that the newest name appears under tab 3, and that deleting the checked first row in
 * RecentlyUI removes it from both the database and the list. RecentlyRulesTest imports the two
 * static helpers.
 */
package com.dalsalor.maxnina.work.personal.recently;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.GoodsGridItemBinding;
import com.dalsalor.maxnina.databinding.ItemRecentlyBinding;
import com.dalsalor.maxnina.db.CollectDbManager;
import com.dalsalor.maxnina.work.home.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** Products opened from the home feed are listed as recently viewed (tab 3, page 1, and Me's row), and checked rows are deleted. */
@RunWith(RobolectricTestRunner.class)
public class RecentlyViewedTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /** The screen's Delete button (shown in edit mode). */
    static View deleteButton(Activity screen) {
        // Collects every view in the window whose text matches Delete and returns the first one,
        // so edit mode must be on when this is called.
        List<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText((java.util.ArrayList<View>) found, "Delete", View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    static long historyCount() {
        // Counts rows in the greenDAO table directly, independent of what the screen shows.
        return CollectDbManager.getInstance().getDaoSession().getGoodsBrowsingHistoryBeanDao().count();
    }

    @Test
    public void viewedProductsAreListedAndCheckedOneIsDeleted() {
        MainActivity main = (MainActivity) AppHost.startApp();
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        // Waits for more than three items, then scrolls one position at a time until at least two
        // grid cells are bound, because the first positions need not be grid cells.
        AppHost.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 3);
        List<GoodsGridItemBinding> cells = new ArrayList<>();
        for (int i = 0; cells.size() < 2 && i < feed.getAdapter().getItemCount(); i++) {
            feed.scrollToPosition(i);
            AppHost.settle(30);
            cells = AppHost.bindings(feed, GoodsGridItemBinding.class);
        }
        for (int i = 0; i < 2; i++) {
            // After the visit with index i, the history count must be i + 1, one row per product
            // opened.
            final int viewed = i + 1;
            cells.get(i).getRoot().performClick();
            Activity details = AppHost.next(main);
            AppHost.waitFor(() -> historyCount() == viewed);
            // Finishing the details screen and settling returns to the feed so the next cell can
            // be tapped.
            details.finish();
            AppHost.settle(300);
        }
        assertEquals(2, historyCount());
        // The row with the highest SortKey is the newest one, and the checks below look for its
        // name.
        String newest = CollectDbManager.getInstance().getDaoSession().getGoodsBrowsingHistoryBeanDao().queryBuilder()
                .orderDesc(com.dalsalor.maxnina.greendao.gen.GoodsBrowsingHistoryBeanDao.Properties.SortKey).list().get(0).product_name;

        main.binding.bottomBar.getTabAtPosition(3).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(main).contains("Recently viewed | " + newest)));

        // Signs in before switching to tab 4, the Me tab, whose recently-viewed row opens
        // RecentlyUI.
        AppHost.signIn(main);
        main.binding.bottomBar.getTabAtPosition(4).performClick();
        AppHost.settle(300);
        main.findViewById(R.id.tv_item_recently).performClick();
        RecentlyUI recently = AppHost.next(main);
        assertTrue(AppHost.waitFor(() -> AppHost.bindings(recently.binding.getRoot(), ItemRecentlyBinding.class).size() == 2));
        assertFalse(AppHost.visibleTexts(recently).contains("Delete"));
        Shadows.shadowOf(recently).clickMenuItem(R.id.action);
        AppHost.settle(100);
        // After edit mode is switched on, tapping row 0 checks it. That row must hold the newest
        // product, since its name is expected to disappear.
        AppHost.bindings(recently.binding.getRoot(), ItemRecentlyBinding.class).get(0).getRoot().performClick();
        deleteButton(recently).performClick();
        assertTrue(AppHost.waitFor(() -> historyCount() == 1));
        AppHost.settle(100);
        assertFalse(AppHost.visibleTexts(recently).contains(newest));
        assertEquals(1, AppHost.bindings(recently.binding.getRoot(), ItemRecentlyBinding.class).size());
    }
}
