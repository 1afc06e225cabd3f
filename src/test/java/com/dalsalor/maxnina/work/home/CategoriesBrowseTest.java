/*
 * Tests the categories tab of MainActivity. Each test switches the bottom bar to its second tab
 * and waits until the left department list and the right category grid are filled. It then clicks
 * rows found by their text and reads the intents the main screen queues. The named helper locates
 * every row, so it only sees rows currently attached as list children.
 */
package com.dalsalor.maxnina.work.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.search.SearchUI;
import com.dalsalor.maxnina.work.product.list.GoodsListUI;
import com.dalsalor.maxnina.work.product.list.VirtualTabListUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The categories tab: pick a department on the left, open a category from the grid, "New In", the search bar. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesBrowseTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /** The row of the list whose text view reads the given name, or null. */
    private static TextView named(RecyclerView list, String name) {
        // Only children currently attached to the RecyclerView are scanned, so a row scrolled out
        // of view gives null even if the adapter holds it.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only direct TextView children of each row are checked; a label nested deeper is not
            // found.
            if (row instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) row).getChildCount(); j++) {
                    View v = ((ViewGroup) row).getChildAt(j);
                    // contentEquals compares against the CharSequence without converting it, and
                    // the whole text must match: a name that is only part of a label does not
                    // count.
                    if (v instanceof TextView && name.contentEquals(((TextView) v).getText())) {
                        return (TextView) v;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void departmentsCategoriesAndSearch() {
        MainActivity main = (MainActivity) AppHost.startApp();
        // Taking the hint off the queue means the next getNextStartedActivity call returns the
        // screen the category click opens.
        Shadows.shadowOf(main).getNextStartedActivity(); // the coupon hint a guest start shows
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        RecyclerView left = main.findViewById(R.id.left_recyclerView);
        RecyclerView right = main.findViewById(R.id.right_recyclerView);
        // Both lists load asynchronously, so the test polls until each shows a known entry before
        // clicking.
        assertTrue("departments loaded", AppHost.waitFor(() -> named(left, "New In") != null && named(right, "Maxi Dresses") != null));

        // a department with categories scrolls the grid to them
        named(left, "Home").performClick();
        assertTrue(AppHost.waitFor(() -> named(right, "Mugs") != null));
        ((View) named(right, "Mugs").getParent()).performClick();
        // Clicking the label's parent tile starts GoodsListUI, with the category id passed as a
        // string under cat_id_key.
        Intent list = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsListUI.class.getName(), list.getComponent().getClassName());
        assertEquals("311", list.getStringExtra("cat_id_key"));

        // one without opens its list at once
        named(left, "New In").performClick();
        // A department without categories starts VirtualTabListUI at once instead of moving the
        // grid.
        Intent newIn = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(VirtualTabListUI.class.getName(), newIn.getComponent().getClassName());
        assertEquals("9", newIn.getStringExtra("cat_id_key"));

        main.findViewById(R.id.llo_search).performClick();
        assertEquals(SearchUI.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leftPickFollowsTheGridAfterAListDepartment() {
        // Launches MainActivity directly, skipping the start path startApp takes, so no coupon
        // hint is queued first.
        MainActivity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        RecyclerView left = main.findViewById(R.id.left_recyclerView);
        RecyclerView right = main.findViewById(R.id.right_recyclerView);
        assertTrue(AppHost.waitFor(() -> named(left, "Home") != null && named(right, "Maxi Dresses") != null));
        named(left, "Home").performClick();
        // Gives the grid scroll that picking Home starts time to play out before the next click.
        AppHost.settle(600);
        named(left, "New In").performClick(); // opens its list; back on the tab the user scrolls the grid up
        // A very large upward scroll reaches the grid's top whatever its current offset; the left
        // pick must then follow the grid to Women.
        right.scrollBy(0, -100000);
        // A picked department label is drawn in the white color resource, so the test compares the
        // text color with it.
        int picked = main.getResources().getColor(R.color.white);
        assertTrue(AppHost.waitFor(() -> named(left, "Women").getCurrentTextColor() == picked));
    }
}
