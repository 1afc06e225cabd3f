/*
 * Launches SubmitProductRatingUI directly with a product whose only set field is product_id. It
 * checks that each refusal leaves the form open: first the local comment checks, then the shop's
 * refusal for an item that has not been delivered.
 */
package com.dalsalor.maxnina.work.personal.ratting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.ratting.domain.MyRatingBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Checks: a review needs a comment of five words or more; the shop's refusal is shown and the form stays. */
@RunWith(RobolectricTestRunner.class)
public class ReviewChecksTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /**
     * Builds the minimal ProductsBean that the form reads from the "data" extra. Each call starts
     * a new activity.
     */
    private static SubmitProductRatingUI form(String productId) {
        MyRatingBean.ProductsBean product = new MyRatingBean.ProductsBean();
        product.product_id = productId;
        return AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), SubmitProductRatingUI.class).putExtra("data", product));
    }

    @Test
    public void commentMustHaveFiveWords() {
        SubmitProductRatingUI form = form("1006");
        form.binding.submitButton.performClick();
        assertEquals(form.getString(R.string.please_input_comments_content_k344), ShadowToast.getTextOfLatestToast());
        // Four words with spaces around them still fail, so the surrounding spaces do not count as
        // words. No progress dialog fragment is added, which shows the request never started.
        form.binding.commentInput.setText(" nice mug for tea ");
        form.binding.submitButton.performClick();
        assertEquals(form.getString(R.string.at_least_five_words_k336), ShadowToast.getTextOfLatestToast());
        assertNull(form.getFragmentManager().findFragmentByTag("progressDialog_submit_product_rating"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void itemNotYetDeliveredIsRefused() {
        // The first form only serves for signing in. Product 1004 is the one the backend refuses
        // as not yet delivered, and the test waits because that toast comes from the server reply.
        AppHost.signIn(form("1006"));
        SubmitProductRatingUI form = form("1004");
        form.binding.commentInput.setText("Looks fine in the pictures so far");
        form.binding.submitButton.performClick();
        assertTrue(AppHost.waitFor(() -> "You can review items once your order has arrived".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.isFinishing());
    }
}
