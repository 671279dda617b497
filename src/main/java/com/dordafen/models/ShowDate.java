/*
 * One show date, holding the date value and the text read from the "display_date" key.
 */
package com.dordafen.models;

import android.databinding.ObservableField;

import com.google.gson.annotations.SerializedName;

public class ShowDate extends ObservableField {

    public String date;

    @SerializedName("display_date")
    public String displayDate;

    public ShowDate() {
    }

    public String getDate() {
        return date;
    }

    public String getDisplayDate() {
        return displayDate;
    }
}
