/*
 * Runs a category product list under Robolectric: sorting through a popup, filtering through an
 * end-side drawer, then the quick view, bag and details taps. prices walks a view tree depth-first
 * and joins the text of every TextViewListPrice with ";", so the list order can be compared as one
 * string. frames steps the main looper and draws the window so that the drawer's slide advances.
 * The second test launches the list directly with category extras and checks the summary a filter
 * group shows after a colour is picked.
 */
package com.dalsalor.maxnina.work.product.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.pay.ui.ShopCartUI;
import com.dalsalor.maxnina.work.product.GoodsQuickViewDialogFragment;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;
import com.dalsalor.maxnina.work.widget.tv.TextViewListPrice;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A category's product list: sort by price, filter in the drawer, quick view, bag and details. */
@RunWith(RobolectricTestRunner.class)
public class ProductListSortFilterTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /** The list prices shown, in list order. */
    public static String prices(View v) {
        // A price view ends the walk for its branch, and each price gets a trailing ";". For
        // example, two cells give "$ 9.99;$ 11.99;".
        if (v instanceof TextViewListPrice) {
            return ((TextView) v).getText() + ";";
        }
        StringBuilder all = new StringBuilder();
        // Views that are neither price views nor groups add nothing. Children are visited in child
        // order, so the string follows the order in which the cells are attached.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all.append(prices(((ViewGroup) v).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Lets the screen draw frames, which is what moves a drawer that slides in or out. */
    static void frames(Activity activity) {
        // The 320×470 bitmap only gives draw a target; sixty 16 ms steps advance the looper by
        // about 960 ms, each followed by a full draw of the window.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void sortFilterQuickViewBagAndDetails() {
        Activity main = AppHost.startApp();
        // The coupon hint a guest start opens is read off here so that AppHost.next gets the list
        // screen rather than the hint.
        Shadows.shadowOf(main).getNextStartedActivity(); // the coupon hint a guest start shows
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        RecyclerView grid = main.findViewById(R.id.right_recyclerView);
        assertTrue(AppHost.waitFor(() -> AppHost.textView(grid, "T-Shirts") != null));
        ((View) AppHost.textView(grid, "T-Shirts").getParent()).performClick();
        GoodsListUI list = AppHost.next(main);
        RecyclerView goods = list.findViewById(R.id.recyclerView);
        // Before sorting, the T-Shirts list shows the cheaper item first.
        assertTrue(AppHost.waitFor(() -> prices(goods).equals("$ 9.99;$ 11.99;")));

        AppHost.textView(list.getWindow().getDecorView(), "Recommended").performClick();
        AppHost.settle(100);
        // The sort options open in a PopupWindow, reached through the latest one the application
        // shadow has recorded.
        View sorts = Shadows.shadowOf(list.getApplication()).getLatestPopupWindow().getContentView();
        AppHost.textView(sorts, "Price: high to low").performClick();
        assertTrue(AppHost.waitFor(() -> prices(goods).equals("$ 11.99;$ 9.99;")));
        // After the pick, the sort button shows the chosen option's label.
        assertNotNull(AppHost.textView(list.getWindow().getDecorView(), "Price: high to low"));

        // the drawer: pick the department's "Dresses" and apply; the sort stays
        AppHost.textView(list.getWindow().getDecorView(), "Filter").performClick();
        frames(list);
        View drawer = list.findViewById(R.id.adfl_container);
        // The filter panel's parent is the DrawerLayout, and it opens from the end edge.
        assertTrue(((DrawerLayout) drawer.getParent()).isDrawerOpen(Gravity.END));
        AppHost.textView(drawer, "Dresses").performClick();
        AppHost.settle(300);
        AppHost.textView(drawer, "Apply").performClick();
        frames(list);
        // After the Dresses filter the prices still run high to low, which shows that the earlier
        // sort is kept.
        assertTrue(AppHost.waitFor(() -> prices(goods).equals("$ 34.99;$ 19.99;")));

        View cell = goods.findViewHolderForAdapterPosition(0).itemView;
        // The quick-view button is found by position: child 2 of the first child of the cell's
        // first child, so a change to the cell layout moves it.
        View quickView = ((ViewGroup) ((ViewGroup) ((ViewGroup) cell).getChildAt(0)).getChildAt(0)).getChildAt(2);
        assertEquals(View.VISIBLE, quickView.getVisibility());
        quickView.performClick();
        AppHost.settle(300);
        GoodsQuickViewDialogFragment dialog =
                (GoodsQuickViewDialogFragment) list.getFragmentManager().findFragmentByTag("quick_view_dlg");
        assertTrue(dialog.getDialog().isShowing());
        dialog.dismiss();

        ((View) list.findViewById(R.id.bag_main_top).getParent()).performClick();
        Intent bag = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(ShopCartUI.class.getName(), bag.getComponent().getClassName());
        cell.performClick();
        // Tapping the whole cell starts the details screen for the cell's product; the first
        // filtered item is product 1001.
        Intent details = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDetailsUI.class.getName(), details.getComponent().getClassName());
        // getLongExtra falls back to 0, so a missing goods id fails the assertion instead of
        // throwing.
        assertEquals(1001L, details.getLongExtra("goods id", 0));
    }

    @Test
    public void drawerGroupShowsPickedColor() {
        GoodsListUI list = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), GoodsListUI.class)
                .putExtra("cat_id_key", "122").putExtra("nav_id", "1"));
        assertTrue(AppHost.waitFor(() -> AppHost.textView(list.getWindow().getDecorView(), "Filter") != null));
        AppHost.textView(list.getWindow().getDecorView(), "Filter").performClick();
        frames(list);
        AppHost.textView(list.findViewById(R.id.adfl_container), "Red").performClick();
        AppHost.settle(100);
        // The colour group's header joins its name and the picked colours with " | ".
        assertTrue(AppHost.visibleTexts(list).contains("Color | Red | Black"));
    }
}
