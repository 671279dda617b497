/*
 * One show of a film: its date (yyyy-MM-dd), time (HH:mm) and screen number.
 */
package com.dordafen.models;

import com.google.gson.annotations.SerializedName;

public class FilmSchedule {

    public String id;
    public String date;
    public String time;
    @SerializedName("screen_no")
    public String screenNo;

    public FilmSchedule() {
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getScreenNo() {
        return screenNo;
    }
}
