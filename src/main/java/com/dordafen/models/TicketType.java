/*
 * Pairs a film schedule with its list of prices and a schedule status; the price list starts
 * empty, so an absent key leaves an empty list.
 */
package com.dordafen.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TicketType {

    @SerializedName("film_schedule")
    public FilmSchedule filmSchedule;

    public List<Price> price = new ArrayList<>();

    @SerializedName("schedule_status")
    public String scheduleStatus;

    public TicketType() {
    }

    public FilmSchedule getFilmSchedule() {
        return filmSchedule;
    }

    public List<Price> getPrice() {
        return price;
    }
}
