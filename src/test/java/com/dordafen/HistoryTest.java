package com.dordafen;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import com.dordafen.databinding.ListItemHistoryBinding;

import org.junit.Test;

public class HistoryTest extends AppTestCase {

    @Test
    public void historyAsksForASessionFirst() throws Exception {
        MainActivity activity = launchApp();
        activity.findViewById(R.id.history).performClick();
        startedFrom(activity, UserActivity.class);
    }

    @Test
    public void historyListsTheCustomersTicketsAndOpensOne() throws Exception {
        book(twoAdultTickets(), "E1", "E2");

        MainActivity activity = launchApp();
        activity.findViewById(R.id.history).performClick();
        waitUntil("the history", () -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HistoryFragment
                && ((RecyclerView) activity.findViewById(R.id.recycleView)).getChildCount() == 1);
        RecyclerView history = activity.findViewById(R.id.recycleView);
        ListItemHistoryBinding row = DataBindingUtil.getBinding(history.getChildAt(0));
        assertEquals("2", row.getTicket().getTicketBooking().getNoOfSeats());

        history.getChildAt(0).performClick();
        TicketDetailActivity ticket = startedFrom(activity, TicketDetailActivity.class);
        assertEquals(2, ticket.viewPager.getAdapter().getCount());
    }
}
