/*
 * Holds the list under the "show_dates" key; the list starts empty, so a missing key gives an
 * empty list rather than null.
 */
package com.dordafen.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShowDates {

    @SerializedName("show_dates")
    public List<ShowDate> showDates = new ArrayList<>();

    public ShowDates() {
    }

    public List<ShowDate> getShowDates() {
        return showDates;
    }
}
