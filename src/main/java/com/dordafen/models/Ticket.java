/*
 * One ticket, grouping the booking totals, the schedule, the film details, one SeatBooking per
 * seat and a status string. The capitalized fields match JSON keys of the same names, and
 * SeatBooking starts empty, so a ticket with no seats gives an empty list.
 */
package com.dordafen.models;

import java.util.ArrayList;
import java.util.List;

public class Ticket {

    public TicketBooking TicketBooking;

    public FilmSchedule FilmSchedule;

    public Film.FilmMaster FilmMaster;


    public List<SeatBooking> SeatBooking= new ArrayList<>();

    public String status;

    public Ticket() {
    }

    public TicketBooking getTicketBooking() {
        return TicketBooking;
    }

    public FilmSchedule getFilmSchedule() {
        return FilmSchedule;
    }

    public Film.FilmMaster getFilmMaster() {
        return FilmMaster;
    }

    public List<SeatBooking> getSeatBooking() {
        return SeatBooking;
    }

    public String getStatus() {
        return status;
    }
}
