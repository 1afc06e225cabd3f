/*
 * Drives SearchUI, opened from the home feed, through hot words, a blank query, a real search with
 * re-sorting, and the history list's re-search, single delete and clear-all. Some views are found
 * by their position in the layout rather than by id. The words helper reads a list as its child
 * texts, each followed by a semicolon. Each step depends on the history left by the earlier steps.
 */
package com.dalsalor.maxnina.work.personal.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.list.ProductListSortFilterTest;
import com.dalsalor.maxnina.work.product.list.VirtualTabListUI;
import com.dalsalor.maxnina.work.widget.FlowLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Search from the home feed: hot words, a blank query, results with sorting, history re-search, delete and clear. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryHotWordsTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /**
     * Treats every child as a TextView. The result ends with a semicolon, or is the empty string
     * when there are no children.
     */
    private static String words(ViewGroup flow) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < flow.getChildCount(); i++) {
            all.append(((TextView) flow.getChildAt(i)).getText()).append(';');
        }
        return all.toString();
    }

    /**
     * Returns the first child whose text matches exactly. If none matches, it fails with the whole
     * list in the message so the failure shows what was there.
     */
    private static TextView word(ViewGroup flow, String text) {
        for (int i = 0; i < flow.getChildCount(); i++) {
            if (text.contentEquals(((TextView) flow.getChildAt(i)).getText())) {
                return (TextView) flow.getChildAt(i);
            }
        }
        throw new AssertionError("no word " + text + " in " + words(flow));
    }

    /** The list prices shown, in list order. */
    private static void search(EditText input, String query) {
        // Fires the search action that the keyboard's search key would send, with no keyboard
        // involved.
        input.setText(query);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle(700); // the record is added half a second after the search
    }

    @Test
    public void hotWordsHistoryAndResults() {
        Activity main = AppHost.openHome();
        // The search entry is the second child of the parent of the view that holds the country
        // flag.
        View flag = (View) main.findViewById(R.id.iv_country).getParent();
        ((ViewGroup) flag.getParent()).getChildAt(1).performClick();
        SearchUI search = AppHost.next(main);
        // The input is the first child of llo_search.
        EditText input = (EditText) ((ViewGroup) search.findViewById(R.id.llo_search)).getChildAt(0);
        FlowLayout hot = search.findViewById(R.id.flow_hot_search);
        assertEquals("Dresses;Sneakers;Mugs;New In;", words(hot));

        // a hot word opens its category
        word(hot, "Sneakers").performClick();
        Intent sneakers = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(VirtualTabListUI.class.getName(), sneakers.getComponent().getClassName());
        // Sneakers opens the product list screen for category id 22.
        assertEquals("22", sneakers.getStringExtra("cat_id_key"));

        // a blank query searches nothing
        search(input, "   ");
        // A query of spaces only adds no results fragment, and the hot words stay visible.
        assertNull(search.getFragmentManager().findFragmentByTag(
                com.dalsalor.maxnina.work.personal.search.fragment.SearchGoodsListFragment.class.getName()));
        assertTrue(hot.isShown());

        search(input, "tee");
        assertFalse(hot.isShown());
        View results = search.findViewById(R.id.swipeRefreshLayout);
        // Results first show the lower price ahead of the higher one, and "Price: high to low"
        // reverses that order.
        assertTrue(AppHost.waitFor(() -> ProductListSortFilterTest.prices(results).equals("$ 9.99;$ 11.99;")));
        AppHost.textView(search.getWindow().getDecorView(), "Sort").performClick();
        AppHost.settle(100);
        // The sort options appear in a popup window, which is found through the application's
        // shadow.
        View sorts = Shadows.shadowOf(search.getApplication()).getLatestPopupWindow().getContentView();
        AppHost.textView(sorts, "Price: high to low").performClick();
        assertTrue(AppHost.waitFor(() -> ProductListSortFilterTest.prices(results).equals("$ 11.99;$ 9.99;")));

        // back to the search page (clear the input): the query is in the history; a tap searches it again
        search.findViewById(R.id.iv_clear).performClick();
        AppHost.settle(100);
        // The history list is the fourth child of the hot-word list's parent.
        ViewGroup history = (ViewGroup) ((ViewGroup) hot.getParent()).getChildAt(3);
        assertTrue(hot.isShown() && history.isShown());
        assertEquals("tee;", words(history));
        search(input, "mug");
        search.findViewById(R.id.iv_clear).performClick();
        AppHost.settle(100);
        // The newest query comes first, so mug is listed before tee.
        assertEquals("mug;tee;", words(history));
        word(history, "tee").performClick();
        AppHost.settle(300);
        assertFalse(hot.isShown());
        // Tapping a history word puts it in the input and searches again, which hides the hot
        // words.
        assertEquals("tee", input.getText().toString());

        // long press deletes one record, "Clear history" all of them
        search.findViewById(R.id.iv_clear).performClick();
        AppHost.settle(100);
        word(history, "tee").performLongClick();
        // Each delete has to be confirmed through its dialog tag before the list changes. Once the
        // history is empty, its list is hidden.
        AppHost.confirm(search, "checkout_dialog");
        assertEquals("mug;", words(history));
        AppHost.textView(search.getWindow().getDecorView(), "Clear history").performClick();
        AppHost.confirm(search, "delete_all");
        assertEquals("", words(history));
        assertFalse(history.isShown());
    }
}
