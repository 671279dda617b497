/*
 * Holds the list under the "show_times" key; the list starts empty, so a missing key gives an
 * empty list.
 */
package com.dordafen.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShowTimes {

    @SerializedName("show_times")
    public List<ShowTime> showTimes = new ArrayList<>();

    public ShowTimes() {
    }

    public List<ShowTime> getShowTimes() {
        return showTimes;
    }
}
