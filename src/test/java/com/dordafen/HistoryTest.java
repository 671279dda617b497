/*
 * Checks the booking history: a guest is sent to sign in, and a signed-in customer sees the ticket
 * just booked and can open it. Every request the app finishes is recorded on the shared Volley
 * queue while the flow runs. Afterwards the test checks that the history was fetched and that each
 * POST carrying the customer id went over https.
 */
package com.dordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.dordafen.databinding.ListItemHistoryBinding;
import com.dordafen.singleton.VolleySingleton;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HistoryTest extends AppTestCase {

    @Test
    public void historyAsksForASessionFirst() throws Exception {
        MainActivity activity = launchApp();
        // Without a session the history button leads to sign-in instead.
        activity.findViewById(R.id.history).performClick();
        startedFrom(activity, UserActivity.class);
    }

    @Test
    public void historyListsTheCustomersTicketsAndOpensOne() throws Exception {
        // A copy-on-write list holds the requests reported by Volley's callbacks, which the test
        // later streams and iterates.
        List<Request<?>> sent = new CopyOnWriteArrayList<>();
        RequestQueue.RequestFinishedListener<Object> record = sent::add;
        VolleySingleton.getInstance(context()).getRequestQueue().addRequestFinishedListener(record);
        // Booking two seats gives the history exactly one ticket.
        book(twoAdultTickets(), "E1", "E2");

        MainActivity activity = launchApp();
        activity.findViewById(R.id.history).performClick();
        // Both the fragment swap and the single row are awaited, since the list fills only after
        // the server replies.
        waitUntil("the history", () -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HistoryFragment
                && ((RecyclerView) activity.findViewById(R.id.recycleView)).getChildCount() == 1);
        RecyclerView history = activity.findViewById(R.id.recycleView);
        ListItemHistoryBinding row = DataBindingUtil.getBinding(history.getChildAt(0));
        // The seat count arrives as a string, "2" for the two booked seats.
        assertEquals("2", row.getTicket().getTicketBooking().getNoOfSeats());

        history.getChildAt(0).performClick();
        TicketDetailActivity ticket = startedFrom(activity, TicketDetailActivity.class);
        // The ticket opened from history has one page per seat, two here.
        assertEquals(2, ticket.viewPager.getAdapter().getCount());

        // What is sent with the customer's id, the history included, goes over https
        VolleySingleton.getInstance(context()).getRequestQueue().removeRequestFinishedListener(record);
        assertTrue(sent.stream().anyMatch(request -> request.getUrl().contains("/bookings/history.json")));
        for (Request<?> request : sent) {
            // Only POST bodies carrying the customer id are held to https.
            if (request.getMethod() == Request.Method.POST && new String(request.getBody()).contains("user_id=1")) {
                assertTrue(request.getUrl(), request.getUrl().startsWith("https://"));
            }
        }
    }
}
