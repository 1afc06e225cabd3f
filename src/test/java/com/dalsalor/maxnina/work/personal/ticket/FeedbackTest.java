/*
 * Tests the feedback form under Robolectric in two ways. One test reaches it by tapping row 3 of
 * the FAQ grid from the Me tab, sends a valid e-mail and message, and expects the screen to finish
 * with the success toast. The other launches the form directly and runs a table of bad inputs,
 * expecting each row to show its own toast and leave the form open with no "feedback_dialog"
 * fragment. Both tests reach the contact field through the email helper.
 */
package com.dalsalor.maxnina.work.personal.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.personal.MeTab;
import com.dalsalor.maxnina.work.personal.setting.FeedBackUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback from the FAQ grid's "Feedback" entry, sent to the shop. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @BeforeClass
    public static void host() {
        // Runs once for the class, before any test opens a screen.
        AppHost.init();
    }

    @Test
    public void sendFeedbackFromFaqGrid() {
        MainActivity main = MeTab.open();
        FaqUI faq = MeTab.tap(main, R.id.tv_item_support);
        RecyclerView grid = faq.findViewById(R.id.rv_support_list);
        MeTab.tapRow(grid, 3, 4);
        FeedBackUI feedback = AppHost.next(faq);
        email(feedback).setText("demo@example.com");
        feedback.binding.contentEdit.setText("The size chart could show centimetres too.");
        feedback.binding.submitButton.performClick();
        // The check is handed to waitFor as a method reference, so waitFor evaluates it rather
        // than this line reading the value once; finishing is what shows the submission went
        // through.
        assertTrue(AppHost.waitFor(feedback::isFinishing));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.submit_success_k337), ShadowToast.getTextOfLatestToast());
    }

    /** The contact field has no id; it follows the content field in the form. */
    private static EditText email(FeedBackUI feedback) {
        // Found only by index 1 of contentLayout, so adding a view before it in the layout would
        // make this cast fail or return the wrong field.
        return (EditText) feedback.binding.contentLayout.getChildAt(1);
    }

    @Test
    public void fieldChecksStopTheRequest() {
        FeedBackUI feedback = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), FeedBackUI.class));
        // Each row is {e-mail, content, name of the expected string resource}. The rows check a
        // blank e-mail, an e-mail without "@" and blank content, in that order, each with the
        // other field valid.
        String[][] cases = {
                {" ", "some words", "please_enter_email_k342"},
                {"demo.example.com", "some words", "the_format_of_k120"},
                {"demo@example.com", "  ", "feedback_content_can_not_null_k343"}};
        for (String[] c : cases) {
            // Both fields are set on every pass because the same screen is reused for all rows,
            // and a row must not inherit the previous row's input.
            email(feedback).setText(c[0]);
            feedback.binding.contentEdit.setText(c[1]);
            feedback.binding.submitButton.performClick();
            // Gives the click's handling time to post its toast before the toast is read.
            AppHost.settle(100);
            // The table holds resource names rather than R ids, so the id is looked up by name at
            // run time.
            int id = feedback.getResources().getIdentifier(c[2], "string", feedback.getPackageName());
            assertEquals(feedback.getString(id), ShadowToast.getTextOfLatestToast());
            // The screen staying open and having no dialog fragment show that the refused input
            // never got past the checks.
            assertFalse(feedback.isFinishing());
            assertTrue(feedback.getFragmentManager().findFragmentByTag("feedback_dialog") == null);
        }
    }
}
