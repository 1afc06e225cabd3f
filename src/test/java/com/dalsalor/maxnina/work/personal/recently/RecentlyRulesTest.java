/*
 * Seeds three browsing-history rows straight into the local database and checks RecentlyUI's edit
 * mode against both the database count and the rows on screen. Delete with nothing checked, and
 * Delete after a check was undone, both leave all three rows, while two checked rows are removed.
 * Back then leaves edit mode without closing the screen, and a plain tap opens product details for
 * the remaining row.
 */
package com.dalsalor.maxnina.work.personal.recently;

import static com.dalsalor.maxnina.work.personal.recently.RecentlyViewedTest.deleteButton;
import static com.dalsalor.maxnina.work.personal.recently.RecentlyViewedTest.historyCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.ItemRecentlyBinding;
import com.dalsalor.maxnina.db.CollectDbManager;
import com.dalsalor.maxnina.db.domain.GoodsBrowsingHistoryBean;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Date;
import java.util.List;

/** Rules: Delete does nothing with nothing checked, a second tap unchecks, back leaves edit mode first, a row opens details. */
@RunWith(RobolectricTestRunner.class)
public class RecentlyRulesTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /**
     * Set by the test so that rows() can read the bindings of the launched screen.
     */
    private RecentlyUI screen;

    private List<ItemRecentlyBinding> rows() {
        return AppHost.bindings(screen.binding.getRoot(), ItemRecentlyBinding.class);
    }

    @Test
    public void editModeDeletesOnlyCheckedRows() {
        String[] names = {"Basic Cotton Tee", "Ceramic Mug", "Silk Blouse"};
        for (int i = 0; i < names.length; i++) {
            // Inserts ids 1001 to 1003 with dates of 1,000,000, 2,000,000 and 3,000,000 ms, so
            // every row has a distinct time.
            CollectDbManager.getInstance().insertHistory(new GoodsBrowsingHistoryBean(1001 + i, names[i], "12.99", "9.99",
                    null, new Date(1000000L * (i + 1)), null, 0));
        }
        screen = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), RecentlyUI.class));
        assertTrue(AppHost.waitFor(() -> rows().size() == 3));

        // R.id.action is the menu item that switches edit mode on and off.
        Shadows.shadowOf(screen).clickMenuItem(R.id.action);
        AppHost.settle(100);
        deleteButton(screen).performClick();
        AppHost.settle(100);
        assertEquals(3, historyCount());
        assertEquals(3, rows().size());

        // Tapping the same row twice checks it and then unchecks it, so the Delete below must
        // still remove nothing.
        rows().get(1).getRoot().performClick();
        rows().get(1).getRoot().performClick();
        deleteButton(screen).performClick();
        AppHost.settle(100);
        assertEquals(3, historyCount());

        // Rows 0 and 2 are removed, leaving the middle one, Ceramic Mug with id 1002, which the
        // detail intent below must carry.
        rows().get(0).getRoot().performClick();
        rows().get(2).getRoot().performClick();
        deleteButton(screen).performClick();
        assertTrue(AppHost.waitFor(() -> historyCount() == 1 && rows().size() == 1));
        assertTrue(AppHost.visibleTexts(screen).contains("Ceramic Mug"));

        // In edit mode, back only leaves the mode: the screen stays open and Delete is hidden, so
        // the next tap opens details instead of checking a row.
        screen.onBackPressed();
        AppHost.settle(100);
        assertFalse(screen.isFinishing());
        assertFalse(AppHost.visibleTexts(screen).contains("Delete"));

        rows().get(0).getRoot().performClick();
        Intent details = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailsUI.class.getName(), details.getComponent().getClassName());
        assertEquals(1002L, details.getLongExtra("goods id", 0));
    }
}
