/*
 * Shows one page per booked seat of a ticket. newInstance stores the ticket as JSON and the seat's
 * index in the fragment arguments. onCreateView reads them back to bind the ticket and that one
 * seat booking.
 */
package com.dordafen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordafen.databinding.FragmentTicketBinding;
import com.dordafen.models.Ticket;
import com.google.gson.Gson;

/**
 * One page of a ticket: one booked seat with its QR code.
 */
public class TicketFragment extends Fragment {
    private static final String ARG_TICKET = "ticket";
    private static final String ARG_POSITION = "position";

    public static TicketFragment newInstance(Ticket ticket, int position) {
        TicketFragment fragment = new TicketFragment();
        Bundle args = new Bundle();
        // Kept as JSON in the arguments so the fragment can be rebuilt from its Bundle after
        // re-creation.
        args.putString(ARG_TICKET, new Gson().toJson(ticket));
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Ticket ticket = new Gson().fromJson(getArguments().getString(ARG_TICKET), Ticket.class);

        FragmentTicketBinding binding = FragmentTicketBinding.inflate(inflater, container, false);
        binding.setTicket(ticket);
        // position must be a valid index into the ticket's seat bookings.
        binding.setSeatBooking(ticket.getSeatBooking().get(getArguments().getInt(ARG_POSITION)));
        return binding.getRoot();
    }
}
