/*
 * Drives the booking flow against the test server: choose two adult tickets, pick seats, confirm,
 * then check the ticket and the seat map. The second test opens two seat screens from the same
 * ticket-type screen before anyone books, so both show the same seats as free. The first booking
 * is allowed to finish before the second is confirmed, so the server refuses the second one.
 */
package com.dordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.dordafen.databinding.ListItemSeatBinding;
import com.dordafen.models.Seat;
import com.dordafen.models.SeatBooking;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConfirmBookingTest extends AppTestCase {

    @Test
    public void theSeatsAreBookedAndTheTicketOpens() throws Exception {
        TicketTypeActivity ticketTypes = twoAdultTickets();
        TicketDetailActivity ticket = book(ticketTypes, "B4", "B5");

        List<String> booked = new ArrayList<>();
        for (SeatBooking seatBooking : ticket.ticket.getSeatBooking()) {
            // Row and seat number are joined so each booking reads like a seat label, e.g. row "B"
            // and seat "4" give "B4".
            booked.add(seatBooking.getSeat().getRow() + seatBooking.getSeat().getSeatNo());
        }
        assertEquals(List.of("B4", "B5"), booked);
        assertEquals("Harbour Lights", ticket.ticket.getFilmMaster().filmName);

        // A fresh seat screen reloads the map, so the sold states come from the server and not
        // from the screen used to book.
        Map<String, ListItemSeatBinding> seats = seats(openSeats(ticketTypes));
        assertEquals(Seat.SOLD, seats.get("B4").getSeat().getState());
        assertEquals(Seat.SOLD, seats.get("B5").getSeat().getState());
        // Clicking a sold seat must leave it sold rather than toggle it into the selection.
        seats.get("B4").seat.performClick();
        assertEquals(Seat.SOLD, seats.get("B4").getSeat().getState());
    }

    @Test
    public void seatsSoldMeanwhileAreRefusedWithTheApiError() throws Exception {
        TicketTypeActivity ticketTypes = twoAdultTickets();
        SeatSelectionActivity first = openSeats(ticketTypes);
        SeatSelectionActivity second = openSeats(ticketTypes);
        ConfirmBookingActivity firstBooking = confirm(first, "C1", "C2");
        // The first confirmation completes asynchronously; waiting for its next screen makes sure
        // the seats are sold before the second request goes out.
        waitUntil("the first ticket", () -> shadowOf(firstBooking).peekNextStartedActivity() != null);
        startedFrom(firstBooking, TicketDetailActivity.class);

        ConfirmBookingActivity secondBooking = confirm(second, "C1", "C2");
        waitForToast("Seat C1 is not available");
        // A refused booking must not move on to a ticket screen.
        assertNull(shadowOf(secondBooking).getNextStartedActivity());
    }
}
