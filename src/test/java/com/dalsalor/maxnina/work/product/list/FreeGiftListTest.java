package com.dalsalor.maxnina.work.product.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.ItemFreeGiftBinding;
import com.dalsalor.maxnina.work.login.ui.LoginUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Free gift rules: one gift at a time (a second tap deselects), Apply needs sign-in, none picked or a bag under the threshold is refused. */
@RunWith(RobolectricTestRunner.class)
public class FreeGiftListTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    private static int radio(RecyclerView gifts, int row) {
        ItemFreeGiftBinding gift = DataBindingUtil.findBinding(gifts.getChildAt(row));
        // The radio's drawable tells the states apart: orange_radio_ic is picked and grey_radio_ic
        // is not.
        return Shadows.shadowOf(gift.radioButton.getDrawable()).getCreatedFromResId();
    }

    /** The tap area (picture and radio) of a gift row. */
    private static View pick(RecyclerView gifts, int row) {
        return ((ViewGroup) gifts.getChildAt(row)).getChildAt(0);
    }

    @Test
    public void pickOneGiftSignInAndApply() {
        // as the product details screen opens it
        FreeGiftListUI screen = AppHost.launch(new Intent().setClassName("com.dalsalor.maxnina", FreeGiftListUI.class.getName()));
        RecyclerView gifts = screen.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> gifts.getChildCount() > 2)); // header + gifts
        View apply = AppHost.textView(screen.getWindow().getDecorView(), "Apply");

        // Gift rows start at 1. The reference is kept and tapped again later, assuming the row is
        // not recycled.
        View first = pick(gifts, 1);
        first.performClick();
        AppHost.settle(100);
        assertEquals(R.drawable.orange_radio_ic, radio(gifts, 1));
        // Picking a second gift clears the first, so at most one is picked.
        pick(gifts, 2).performClick();
        AppHost.settle(100);
        assertEquals(R.drawable.grey_radio_ic, radio(gifts, 1));
        assertEquals(R.drawable.orange_radio_ic, radio(gifts, 2));
        // Tapping the picked gift again clears it. The Apply below relies on nothing being picked.
        pick(gifts, 2).performClick();
        AppHost.settle(100);
        assertEquals(R.drawable.grey_radio_ic, radio(gifts, 2));

        // a guest's Apply opens the sign-in first
        apply.performClick();
        ShadowActivity.IntentForResult login = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LoginUI.class.getName(), login.intent.getComponent().getClassName());
        // LoginUI is started for result with request code 12.
        assertEquals(12, login.requestCode);

        // signed in, Apply with nothing picked is refused by the server and opens nothing
        AppHost.signIn(screen);
        // An OK sign-in result makes the screen retry Apply.
        Shadows.shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // failing on null.
        assertTrue(AppHost.waitFor(() -> "This product does not exist".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertNull(screen.getFragmentManager().findFragmentByTag("add_cart_dialog"));

        // with a gift picked, Apply puts it in the bag; the server wants the bag's threshold first
        first.performClick();
        AppHost.settle(400); // the click guard lets one Apply through per 300 ms
        apply.performClick();
        assertTrue(AppHost.waitFor(() -> screen.getFragmentManager().findFragmentByTag("free_gift_s2") != null));
        android.app.DialogFragment message = (android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag("free_gift_s2");
        AppHost.settle(100);
        // The server's threshold message is shown in a dialog tagged "free_gift_s2".
        assertTrue(AppHost.textView(message.getDialog().getWindow().getDecorView(), "Spend $60.00 more to get a free gift") != null);
    }
}
