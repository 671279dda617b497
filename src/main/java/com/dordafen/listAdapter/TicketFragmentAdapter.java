/*
 * Pages through a ticket's seat bookings, one TicketFragment per booking, with the page count
 * equal to the number of bookings.
 */
package com.dordafen.listAdapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dordafen.TicketFragment;
import com.dordafen.models.Ticket;

public class TicketFragmentAdapter extends FragmentPagerAdapter {

    Ticket ticket;

    public TicketFragmentAdapter(Context context, FragmentManager fm, Ticket tic) {
        super(fm);
        this.ticket = tic;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions run from zero to one less than the count, so the remainder leaves the index
        // unchanged.
        return (TicketFragment.newInstance(ticket, position % ticket.getSeatBooking().size()));
    }

    @Override
    public int getCount() {
        return ticket.getSeatBooking().size();
    }
}
