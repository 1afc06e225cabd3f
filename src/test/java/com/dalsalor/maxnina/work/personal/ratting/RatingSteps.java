package com.dalsalor.maxnina.work.personal.ratting;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.work.personal.MeTab;

import org.robolectric.Shadows;

/** The user's steps on the reviews screen, shared by the review and points jobs. */
public final class RatingSteps {

    private RatingSteps() {
    }

    /**
     * Opens the first item waiting for a review, adds a photo from the album, writes the text, submits it and hands
     * the result back to the reviews screen; returns the finished form.
     */
    public static SubmitProductRatingUI reviewFirstWithPhoto(MyRatingUI rating, String text) {
        // The reviews list loads after the screen opens. The wait's result is not checked here.
        AppHost.waitFor(() -> MeTab.shownList(rating.getWindow().getDecorView()) != null);
        MeTab.tapRow(MeTab.shownList(rating.getWindow().getDecorView()), 0, 0);
        SubmitProductRatingUI form = AppHost.next(rating);
        // The nanoTime file name keeps photos distinct when two reviews are written in one test,
        // as FunPointsTest does.
        MeTab.addAlbumPhoto(form, form.binding.recyclerView, "submit_product_rating", "photo" + System.nanoTime() + ".jpg");
        form.binding.commentInput.setText(text);
        form.binding.submitButton.performClick();
        if (!AppHost.waitFor(form::isFinishing)) {
            throw new IllegalStateException("review not sent");
        }
        // The form's result is handed back by hand, which makes the reviews screen reload its
        // lists; settle(200) gives the reload time.
        Shadows.shadowOf(rating).receiveResult(Shadows.shadowOf(rating).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(form).getResultCode(), Shadows.shadowOf(form).getResultIntent());
        AppHost.settle(200);
        return form;
    }
}
