package com.dalsalor.maxnina.work.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;
import com.dalsalor.maxnina.work.product.list.FlashSaleListUI;
import com.dalsalor.maxnina.work.product.list.GoodsListUI;
import com.dalsalor.maxnina.work.product.list.VirtualListUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** maxnina:// links open the app at the product, list or promotion they name; an unknown path opens home. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /** The VIEW intent the system hands to the splash screen for a tapped link. */
    private static Activity open(String link) {
        // The package and class name target the splash explicitly. BROWSABLE matches how a tapped
        // link arrives.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setClassName("com.dalsalor.maxnina", SplashUI.class.getName());
        Activity splash = AppHost.launch(view);
        // Gives the splash time to route and finish.
        AppHost.settle(100);
        assertTrue(splash.isFinishing());
        return splash;
    }

    private static Intent next(Activity from, Class<?> expected) {
        // If nothing was started, this throws a NullPointerException rather than failing the
        // assert.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void linksOpenTheirScreens() {
        // the app is not running: the main screen opens and then the product
        Activity splash = open("maxnina://shop/goods/1004");
        // After the forward, the main screen opens the product itself. Every start it made is
        // read, and the last GoodsDetailsUI one is kept.
        MainActivity main = AppHost.launch(next(splash, MainActivity.class));
        Intent details = null;
        for (Intent i; (i = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(GoodsDetailsUI.class.getName())) {
                details = i;
            }
        }
        // The goods id is a long under the key "goods id", with a space.
        assertEquals(1004L, details.getLongExtra("goods id", 0));

        // the app is running: the splash routes the link itself
        assertEquals("11", next(open("maxnina://shop/Category/11"), GoodsListUI.class).getStringExtra("cat_id_key"));
        next(open("maxnina://shop/flashsale"), FlashSaleListUI.class);
        // onebuy opens VirtualListUI with type 3.
        assertEquals(3, next(open("maxnina://shop/onebuy/5"), VirtualListUI.class).getIntExtra("type", 0));
        // An unknown path falls back to the main screen with isGoFun set.
        assertTrue(next(open("maxnina://shop/nothing/here"), MainActivity.class).getBooleanExtra("isGoFun", false));
        // The home path finishes the splash without starting anything while the main screen is
        // running.
        assertNull(Shadows.shadowOf(open("maxnina://shop/home")).getNextStartedActivity());
    }
}
