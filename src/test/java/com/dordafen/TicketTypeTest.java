/*
 * Checks the ticket-type screen: plus and minus keep the quantity and price totals, the total
 * stops at eight tickets, and next needs at least one ticket.
 */
package com.dordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.dordafen.databinding.ListItemTicketTypeBinding;

import org.junit.Test;

import java.util.List;

public class TicketTypeTest extends AppTestCase {

    @Test
    public void plusAndMinusKeepTheTotalsUpToEightTickets() throws Exception {
        signInDemoCustomer();
        // the 15:30 show: Adult 15.00, Child 10.00, Senior 10.00
        TicketTypeActivity activity = openTicketTypes(openShowTimes(), 1);
        List<ListItemTicketTypeBinding> types = ticketTypes(activity);
        assertEquals("Adult", types.get(0).getPrice().getSeat());

        // With no tickets chosen, next shows a toast and starts nothing.
        activity.binding.fabIcon.performClick();
        waitForToast("Select Tickets");
        assertNull(shadowOf(activity).getNextStartedActivity());

        types.get(0).plus.performClick();
        types.get(0).plus.performClick();
        types.get(1).plus.performClick();
        // Two adults at 15.00 and one child at 10.00 make 3 tickets and 40.00.
        assertEquals(3, activity.totalQty.get());
        assertEquals(40.0, activity.totalPrice.get(), 0.001);

        types.get(1).minus.performClick();
        // The second minus meets a quantity of zero and must not take it below zero.
        types.get(1).minus.performClick();
        assertEquals(0, types.get(1).getPrice().getQty());
        assertEquals(2, activity.totalQty.get());
        // Only the two adults remain: 2 × 15.00 = 30.00.
        assertEquals(30.0, activity.totalPrice.get(), 0.001);

        for (int i = 0; i < 6; i++) {
            types.get(2).plus.performClick();
        }
        // Six seniors at 10.00 bring the total to 8 tickets: 30.00 + 60.00 = 90.00.
        assertEquals(8, activity.totalQty.get());
        types.get(0).plus.performClick();
        waitForToast("Maximum 8 tickets per transaction only");
        // The ninth ticket is refused and both totals stay as they were.
        assertEquals(8, activity.totalQty.get());
        assertEquals(90.0, activity.totalPrice.get(), 0.001);

        activity.binding.fabIcon.performClick();
        startedFrom(activity, SeatSelectionActivity.class);
    }
}
