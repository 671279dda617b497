package com.dordafen.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of tickets, which is empty until filled.
 */
public class Tickets {

    public List<Ticket> ticket = new ArrayList<>();
    public Tickets() {
    }

    public List<Ticket> getTicket() {
        return ticket;
    }
}
