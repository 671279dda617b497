/*
 * Collects seats in insertion order and turns them into a display string and an id string; add and
 * remove pass straight through to the list.
 */
package com.dordafen.models;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.dordafen.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

public class Seats extends ObservableField {

    public List<Seat> seats = new ArrayList<>();

    public Seats() {
        this.seats = new ArrayList<Seat>();
    }

    public boolean add(Seat object) {
        return  seats.add(object);
    }

    public boolean remove(Object o) {
        return  seats.remove(o);
    }

    public List<Seat> getSeats() {
        return  seats;
    }

    /**
     * Each name is the row followed by the seat number with no separator: seats B7 and B8 give
     * "B7, B8", and an empty list gives an empty string.
     */
    public String getSeatNames()
    {
        List<String> seatsNames = new ArrayList<>();
        for(Seat seat : seats) {
            seatsNames.add(seat.getRow() + seat.getSeatNo());
        }
        MessageUtils.log(" selected seats " + TextUtils.join(", ", seatsNames));
        return TextUtils.join(", ", seatsNames);
    }

    /**
     * Ids come out in the same order as getSeatNames, so the two strings line up entry by entry.
     */
    public String getSeatsId()
    {
        List<String> seatsId = new ArrayList<>();
        for(Seat seat : seats) {
            seatsId.add(seat.getId());
        }
        MessageUtils.log("selected seats id is " + TextUtils.join(", ", seatsId));
        return TextUtils.join(", ", seatsId);
    }
}
