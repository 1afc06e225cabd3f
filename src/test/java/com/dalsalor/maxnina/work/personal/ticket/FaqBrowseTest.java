package com.dalsalor.maxnina.work.personal.ticket;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.personal.MeTab;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the "Me" tab's support row through the FAQ grid and a category list to an article; "Contact us". */
@RunWith(RobolectricTestRunner.class)
public class FaqBrowseTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void categoryListArticle() {
        MainActivity main = MeTab.open();
        Activity faq = MeTab.tap(main, R.id.tv_item_support);
        assertTrue(faq instanceof FaqUI);
        final RecyclerView grid = faq.findViewById(R.id.rv_support_list);
        MeTab.tapRow(grid, 0, 2);
        Activity list = AppHost.next(faq);
        assertTrue(list instanceof FaqListDetailUI);
        // The list's rows are checked right away, without waiting.
        assertTrue(AppHost.visibleTexts(list).contains("How do I track my order?"));
        MeTab.tapRow((RecyclerView) list.findViewById(R.id.recyclerView), 0, 0);
        Activity article = AppHost.next(list);
        // The article text arrives later, so it is polled.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(article).contains("choose the order and tap Track Order")));

        // the grid's last entry, "Contact us", opens the tickets of the signed-in customer
        MeTab.tapRow(grid, grid.getAdapter().getItemCount() - 1, 2);
        // The grid still belongs to faq, so the next screen is started from faq, not from the
        // article.
        assertTrue(AppHost.next(faq) instanceof TicketListUI);
    }
}
