/*
 * Exercises the model classes directly: Seat's selection toggle and the data-binding notices it
 * raises, the Seats collection's joined seat names and ids, and Film's booking-open check. Helpers
 * build objects by assigning fields, so each test sets only what it checks. Booking dates are
 * computed relative to the day the test runs, so the results never depend on a fixed date.
 */
package com.dordafen.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.databinding.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Seat's state changes, Seats' names and ids, Film's booking-open date. */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    private static Seat seat(String id, String row, String no, String state) {
        Seat seat = new Seat();
        seat.id = id;
        seat.row = row;
        seat.seatNo = no;
        seat.state = state;
        return seat;
    }

    /**
     * Registers the callback and returns the list it keeps filling, so call this before the action
     * whose notices should be counted.
     */
    private static List<Integer> notices(Seat seat) {
        List<Integer> ids = new ArrayList<>();
        seat.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ids.add(propertyId);
            }
        });
        return ids;
    }

    @Test
    public void setSelectedTogglesAvailableAndSelected() {
        Seat seat = seat("1", "A", "1", Seat.AVAILABLE);
        List<Integer> ids = notices(seat);
        seat.setSelected();
        assertEquals(Seat.SELECTED, seat.getState());
        seat.setSelected();
        assertEquals(Seat.AVAILABLE, seat.getState());
        // One notice per setSelected call, carrying the same property id both times.
        assertEquals(List.of(18, 18), ids);
    }

    @Test
    public void setSelectedLeavesLockedAndSoldSeats() {
        for (String state : new String[] {Seat.LOCKED, Seat.SOLD}) {
            Seat seat = seat("1", "A", "1", state);
            List<Integer> ids = notices(seat);
            seat.setSelected();
            assertEquals(state, seat.getState());
            // Even though the state stays the same, exactly one notice is still expected.
            assertEquals(List.of(18), ids);
        }
    }

    @Test
    public void seatNamesAndIdsFollowInsertionOrder() {
        Seats seats = new Seats();
        // An empty collection gives an empty string, not null.
        assertEquals("", seats.getSeatNames());
        Seat b7 = seat("11", "B", "7", Seat.SELECTED);
        seats.add(b7);
        seats.add(seat("5", "A", "3", Seat.SELECTED));
        seats.add(seat("12", "B", "8", Seat.SELECTED));
        // Each name is row plus seat number, joined with ", " in insertion order; id 5 stays after
        // id 11, so nothing is sorted.
        assertEquals("B7, A3, B8", seats.getSeatNames());
        assertEquals("11, 5, 12", seats.getSeatsId());
        // Removing by object leaves the remaining seats in their original order.
        seats.remove(b7);
        assertEquals("A3, B8", seats.getSeatNames());
        assertEquals("5, 12", seats.getSeatsId());
    }

    private static Film filmOpening(String date) {
        Film film = new Film();
        film.FilmMaster = film.new FilmMaster();
        film.FilmMaster.bookingOpenDate = date;
        return film;
    }

    /**
     * Formats in yyyy-MM-dd, the form bookingOpenDate is read in, with the default time zone, so
     * "today" matches the day the check uses.
     */
    private static String daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    @Test
    public void bookingOpensOnTheOpeningDay() {
        assertTrue(filmOpening(daysFromToday(-30)).getBookingOpen());
        // The opening day itself counts as open, and one day later does not.
        assertTrue(filmOpening(daysFromToday(0)).getBookingOpen());
        assertFalse(filmOpening(daysFromToday(1)).getBookingOpen());
    }

    @Test
    public void unparsableBookingDateIsNotOpen() {
        // A date that cannot be parsed is expected to give false rather than an exception.
        assertFalse(filmOpening("soon").getBookingOpen());
    }
}
