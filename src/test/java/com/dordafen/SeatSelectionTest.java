/*
 * Checks seat picking: locked seats can't be chosen, no more seats than tickets can be selected,
 * and moving on needs one seat per ticket. The second test checks a screen whose last row is
 * shorter than the others.
 */
package com.dordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.dordafen.databinding.ListItemSeatBinding;
import com.dordafen.models.Seat;

import org.junit.Test;

import java.util.Map;

public class SeatSelectionTest extends AppTestCase {

    @Test
    public void exactlyAsManyFreeSeatsAsTicketsCanBePicked() throws Exception {
        SeatSelectionActivity activity = openSeats(twoAdultTickets());
        Map<String, ListItemSeatBinding> seats = seats(activity);
        assertEquals(45, seats.size());

        seats.get("A1").seat.performClick();
        // A1 is locked; clicking it leaves it locked and adds nothing to the selection.
        assertEquals(Seat.LOCKED, seats.get("A1").getSeat().getState());
        assertEquals(0, activity.selectedSeats.get().getSeats().size());

        seats.get("B1").seat.performClick();
        seats.get("B2").seat.performClick();
        seats.get("B3").seat.performClick();
        // With two tickets, the third pick is refused with a toast and B3 stays available.
        waitForToast("All 2 seats selected, unselect the selected seats first");
        assertEquals(Seat.AVAILABLE, seats.get("B3").getSeat().getState());
        assertEquals("B1, B2", activity.selectedSeats.get().getSeatNames());

        // Clicking a selected seat releases it, leaving one of the two needed seats.
        seats.get("B2").seat.performClick();
        assertEquals(Seat.AVAILABLE, seats.get("B2").getSeat().getState());
        activity.binding.fabIcon.performClick();
        // One seat for two tickets is not enough, so the next button only toasts and no screen
        // starts.
        waitForToast("Select seats for all pax");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // B3 brings the selection back to two, so next now opens the confirmation screen.
        seats.get("B3").seat.performClick();
        activity.binding.fabIcon.performClick();
        startedFrom(activity, ConfirmBookingActivity.class);
    }

    @Test
    public void aShorterLastRowIsShownWithItsLabel() throws Exception {
        signInDemoCustomer();
        // The Paper Kite's screen has 33 seats: three rows of nine and a last row of six
        TicketTypeActivity ticketTypes = openTicketTypes(openShowTimes("The Paper Kite"), 0);
        // One adult ticket is added on the first ticket type so the seat screen can be opened.
        ticketTypes(ticketTypes).get(0).plus.performClick();
        SeatSelectionActivity activity = openSeats(ticketTypes);
        assertEquals(33, seats(activity).size());
        // D6, the last seat of the six-seat fourth row, is shown as locked.
        assertEquals(Seat.LOCKED, seats(activity).get("D6").getSeat().getState());
        // Four row labels, A to D, one per row, whatever the length of the last row.
        assertEquals(4, activity.binding.rowLabelLeftLayout.getChildCount());
    }
}
