/*
 * Follows one support ticket as a single Robolectric test: from an empty ticket list to the submit
 * form, then the ticket's details, a reply and an evaluation that closes it. Screens are chained
 * with AppHost.next and MeTab.forResult, which take the screen opened by the previous tap. The
 * list screen is handed the submit screen's result code by hand before its first row is tapped.
 * The expected strings join neighbouring visible texts with " | ", so they depend on the order the
 * texts appear on screen.
 */
package com.dalsalor.maxnina.work.personal.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.personal.MeTab;
import com.dalsalor.maxnina.work.personal.ticket.domain.TicketBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A support ticket with question type, order and an album photo; then its conversation, a reply and closing it. */
@RunWith(RobolectricTestRunner.class)
public class SupportTicketTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void submitReplyAndClose() {
        MainActivity main = MeTab.open();
        TicketListUI list = MeTab.tap(main, R.id.tv_item_tickets);
        // An empty list shows "No ticket found", and its btnRetry opens the submit form, which the
        // next line takes up.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(list).contains("No ticket found")));
        list.binding.btnRetry.performClick();
        SubmitTicketUI submit = AppHost.next(list);
        MeTab.tapText(submit, R.string.question_type_k281);
        // Row 0 of the question type list is the type picked here.
        MeTab.<QuestionTypeListUI>forResult(submit, q -> MeTab.tapRow((RecyclerView) q.findViewById(R.id.rv_question_type), 0, 0));
        MeTab.tapText(submit, R.string.order_k279);
        MeTab.forResult(submit, orders -> {
            // The order list appears later, so it is waited for first; shownList is then called
            // again to get the view to tap.
            AppHost.waitFor(() -> MeTab.shownList(orders.getWindow().getDecorView()) != null);
            MeTab.tapRow(MeTab.shownList(orders.getWindow().getDecorView()), 0, 0);
        });
        // Both the question type and the order pick have to show in the form before the photo is
        // added.
        assertTrue(AppHost.visibleTexts(submit).contains("Order status | demo@example.com"));

        MeTab.addAlbumPhoto(submit, submit.binding.recyclerView, "submit_ticket_album", "label.jpg");
        // After one album photo the adapter holds two items, and tapping row 0 opens the gallery
        // with that single photo.
        assertEquals(2, submit.binding.recyclerView.getAdapter().getItemCount());
        MeTab.tapRow(submit.binding.recyclerView, 0, 1);
        AlbumGalleryUI gallery = AppHost.next(submit);
        assertEquals(1, gallery.binding.gallery.getAdapter().getCount());
        // Finishing the gallery returns to the form. The description is then reached as root child
        // 4, so that field must keep its place in the layout.
        gallery.finish();
        ((EditText) ((ViewGroup) submit.binding.getRoot()).getChildAt(4)).setText("The parcel came without the belt.");
        submit.binding.submitButton.performClick();
        // The form finishing shows that the ticket was accepted.
        assertTrue(AppHost.waitFor(submit::isFinishing));
        // Robolectric does not pass results between activities on its own. The submit screen's
        // result code is therefore delivered to the list against the intent the list started for a
        // result, so the list refreshes and shows the new ticket in row 0.
        Shadows.shadowOf(list).receiveResult(Shadows.shadowOf(list).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(submit).getResultCode(), null);

        // the list shows the new ticket; its conversation takes a reply, then a rating closes it
        MeTab.tapRow(list.binding.rvTicketList, 0, 0);
        TicketDetailsUI details = AppHost.next(list);
        // The details header shows the status and the question type picked above.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(details).contains("Open | Order status")));
        // The ticket passed in the "data" extra carries the one photo added on the form.
        assertEquals(1, ((TicketBean) details.getIntent().getParcelableExtra("data")).images.size());
        // btnAction opens the reply screen, which forResult fills in, submits and returns from.
        details.binding.btnAction.performClick();
        MeTab.<TicketReplyUI>forResult(details, reply -> {
            reply.binding.etContent.setText("Here is the photo of the label.");
            reply.binding.btnSubmit.performClick();
        });
        // endsWith requires the new reply to be the last text in the conversation.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(details).endsWith("Here is the photo of the label.")));
        // tvAction opens the evaluation screen.
        details.binding.tvAction.performClick();
        MeTab.<TicketsEvaluateUI>forResult(details, rate -> {
            rate.binding.etComment.setText("Quick and kind help, thank you");
            rate.binding.btnSubmit.performClick();
        });
        // After the rating the details show the comment next to the ticket id, and the status
        // becomes Closed.
        assertTrue(AppHost.visibleTexts(details).contains("Quick and kind help, thank you | Ticket ID: T"));
        assertTrue(AppHost.visibleTexts(details).contains("| Closed |"));
    }
}
