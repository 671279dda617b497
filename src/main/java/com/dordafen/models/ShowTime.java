/*
 * One show time, with its id and time string read from keys of the same names.
 */
package com.dordafen.models;

import android.databinding.ObservableField;

public class ShowTime extends ObservableField {

    public String id;
    public String time;

    public ShowTime() {
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }
}
