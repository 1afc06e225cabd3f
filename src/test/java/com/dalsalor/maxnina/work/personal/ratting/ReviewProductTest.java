package com.dalsalor.maxnina.work.personal.ratting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.personal.MeTab;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A review of a delivered item with stars, text and an album photo, from the "Me" tab's reviews. */
@RunWith(RobolectricTestRunner.class)
public class ReviewProductTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void reviewWithPhoto() {
        MainActivity main = MeTab.open();
        MyRatingUI rating = MeTab.tap(main, R.id.tv_item_reviews);
        // Before the review, "Oxford Shirt" is first in the waiting list, so it is the item
        // reviewFirstWithPhoto rates.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(rating).contains("To be rated | Rated | Oxford Shirt | Rate | Ceramic Mug")));
        RatingSteps.reviewFirstWithPhoto(rating, "Soft cotton and the collar keeps its shape");
        assertEquals(rating.getString(R.string.submit_success_k337), ShadowToast.getTextOfLatestToast());
        // the item moved from the waiting list to the rated one
        assertTrue(AppHost.visibleTexts(rating).contains("To be rated | Rated | Ceramic Mug | Rate | Oxford Shirt"));
    }
}
