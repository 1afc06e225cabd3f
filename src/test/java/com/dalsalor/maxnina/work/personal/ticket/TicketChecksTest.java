/*
 * Robolectric tests of what the ticket screens refuse or recover from. The cases are the submit
 * form's required order, question type, e-mail and description; a server error message; an order
 * pick that survives saving and restoring state; a denied storage permission that opens no album;
 * and blank or short reply and evaluation text. Screens are launched directly through open with a
 * single string extra. submitRefused checks that a refused form shows its toast, starts no
 * progress dialog and stays open. Tests that need a session first call AppHost.signIn on a
 * separately launched reply screen.
 */
package com.dalsalor.maxnina.work.personal.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.album.AlbumListUI;
import com.dalsalor.maxnina.work.personal.MeTab;
import com.dalsalor.maxnina.work.personal.ticket.view.AlbumDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Checks: the ticket form, reply and evaluation refuse incomplete input; server refusals and denied storage. */
@RunWith(RobolectricTestRunner.class)
public class TicketChecksTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    private static <T extends Activity> T open(Class<T> screen, String extra, String value) {
        // The value may be null, as with ("x", null), which gives the screen no orderId.
        return AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, value));
    }

    private static void assertToast(int stringId) {
        // Compares the resolved text, since ShadowToast returns the text of the latest toast, not
        // its resource id.
        assertEquals(RuntimeEnvironment.getApplication().getString(stringId), ShadowToast.getTextOfLatestToast());
    }

    /** Submits the form with the given e-mail and description; asserts the toast and that nothing was sent. */
    private static void submitRefused(SubmitTicketUI form, String email, String text, int toast) {
        // descriptionEdit receives the e-mail in every test here; the description itself goes into
        // root child 4 on the next line.
        form.binding.descriptionEdit.setText(email);
        ((EditText) ((ViewGroup) form.binding.getRoot()).getChildAt(4)).setText(text);
        form.binding.submitButton.performClick();
        AppHost.settle(50);
        assertToast(toast);
        // The "progressDialog_submit_ticket" fragment being absent shows that no request was
        // started.
        assertNull(form.getFragmentManager().findFragmentByTag("progressDialog_submit_ticket"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void ticketFormNeedsOrderQuestionEmailAndDescription() {
        // orderCount is set to 2 before the first form opens. Launched without an orderId, that
        // form refuses with the select-order message even though the e-mail and description are
        // filled.
        GlobalStore.orderCount.set(2);
        submitRefused(open(SubmitTicketUI.class, "x", null), "demo@example.com", "Where is it?", R.string.please_select_order_k395);

        // With an orderId in the intent the order check passes, so the question type is the next
        // check to fail.
        SubmitTicketUI form = open(SubmitTicketUI.class, "orderId", "100001004");
        submitRefused(form, "demo@example.com", "Where is it?", R.string.please_select_question_k351);
        MeTab.tapText(form, R.string.question_type_k281);
        MeTab.<QuestionTypeListUI>forResult(form, q -> MeTab.tapRow((RecyclerView) q.findViewById(R.id.rv_question_type), 1, 1));
        // With question type row 1 picked, the remaining checks run in order: a blank e-mail, an
        // e-mail without "@", and a blank description.
        submitRefused(form, "  ", "Where is it?", R.string.please_enter_email_k342);
        submitRefused(form, "demo.example.com", "Where is it?", R.string.the_format_of_k120);
        submitRefused(form, "demo@example.com", "   ", R.string.describe_your_problem_k350);
    }

    @Test
    public void serverRefusalIsShownAndTheFormStays() {
        // The reply screen only gives signIn an activity to work on.
        AppHost.signIn(open(TicketReplyUI.class, "data", "1"));
        SubmitTicketUI form = open(SubmitTicketUI.class, "orderId", "999999");
        MeTab.tapText(form, R.string.question_type_k281);
        MeTab.<QuestionTypeListUI>forResult(form, q -> MeTab.tapRow((RecyclerView) q.findViewById(R.id.rv_question_type), 0, 0));
        form.binding.descriptionEdit.setText("demo@example.com");
        ((EditText) ((ViewGroup) form.binding.getRoot()).getChildAt(4)).setText("Where is my parcel?");
        form.binding.submitButton.performClick();
        // The toast shows the server's own text for the unknown order id, not a string resource.
        assertTrue(AppHost.waitFor(() -> "This order does not exist".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.isFinishing());
        // A hidden progress bar after the refusal means the form can be submitted again.
        assertFalse("the form is usable again", form.findViewById(R.id.progressBar).isShown());
    }

    @Test
    public void orderPickedBeforeTheScreenIsRecreatedIsSent() {
        AppHost.signIn(open(TicketReplyUI.class, "data", "1"));
        GlobalStore.orderCount.set(2);
        // Without an orderId the order has to come from the picker, so after the rebuild it can
        // only come from the saved state.
        SubmitTicketUI form = open(SubmitTicketUI.class, "x", null);
        MeTab.tapText(form, R.string.question_type_k281);
        MeTab.<QuestionTypeListUI>forResult(form, q -> MeTab.tapRow((RecyclerView) q.findViewById(R.id.rv_question_type), 0, 0));
        MeTab.tapText(form, R.string.order_k279);
        MeTab.forResult(form, orders -> {
            AppHost.waitFor(() -> MeTab.shownList(orders.getWindow().getDecorView()) != null);
            MeTab.tapRow(MeTab.shownList(orders.getWindow().getDecorView()), 0, 0);
        });
        Bundle saved = new Bundle();
        // Saving and rebuilding with the same intent copies a rotation: setup(saved) runs the new
        // activity's lifecycle with this bundle.
        form.onSaveInstanceState(saved);                                   // the screen is turned
        SubmitTicketUI again = Robolectric.buildActivity(SubmitTicketUI.class, form.getIntent()).setup(saved).get();
        again.binding.descriptionEdit.setText("demo@example.com");
        ((EditText) ((ViewGroup) again.binding.getRoot()).getChildAt(4)).setText("Where is my parcel?");
        again.binding.submitButton.performClick();
        assertTrue(AppHost.waitFor(again::isFinishing));
        // The first ticket on the server having an order_no shows that the order picked before the
        // rebuild was sent.
        assertNotNull(ApiServiceProvider.getApiService().getTicketList(20, 1).blockingFirst().get(0).order_no);
    }

    @Test
    public void deniedStorageOpensNoAlbum() {
        SubmitTicketUI form = open(SubmitTicketUI.class, "x", null);
        // On an empty form row 0 opens the AlbumDialog tagged "submit_ticket_album".
        MeTab.tapRow(form.binding.recyclerView, 0, 0);
        AppHost.settle(100);
        ((AlbumDialog) form.getFragmentManager().findFragmentByTag("submit_ticket_album")).getDialog().findViewById(R.id.tv1).performClick();
        // The last permission request supplies the request code and the permission names to
        // answer.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(form).getLastRequestedPermission();
        form.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]); // an interrupted request: a cancellation
        // Then every requested permission is answered as denied.
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        AppHost.settle(100);
        // Drains every started intent, and none may be AlbumListUI. Intents without a component
        // are compared as null.
        for (Intent started; (started = Shadows.shadowOf(form).getNextStartedActivity()) != null; ) {
            assertFalse(AlbumListUI.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName()));
        }
        // A denial shows the "permission_msg_dialog" fragment instead.
        assertNotNull(form.getFragmentManager().findFragmentByTag("permission_msg_dialog"));
    }

    @Test
    public void replyAndEvaluationNeedText() {
        TicketReplyUI reply = open(TicketReplyUI.class, "data", "1");
        // Whitespace-only text counts as blank.
        reply.binding.etContent.setText("   ");
        reply.binding.btnSubmit.performClick();
        assertToast(R.string.please_enter_your_reply_k432);
        assertFalse(reply.isFinishing());

        TicketsEvaluateUI rate = open(TicketsEvaluateUI.class, "data", "1");
        // An empty comment is refused first. "thank you for help" has four words and is refused
        // with the at-least-five-words message.
        rate.binding.btnSubmit.performClick();
        assertToast(R.string.please_input_comments_content_k344);
        rate.binding.etComment.setText("thank you for help");
        rate.binding.btnSubmit.performClick();
        assertToast(R.string.at_least_five_words_k336);
        assertFalse(rate.isFinishing());
    }
}
