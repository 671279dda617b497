/*
 * One seat in a seating map, whose state string holds one of the four constants below.
 */
package com.dordafen.models;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.dordafen.BR;
import com.google.gson.annotations.SerializedName;

public class Seat extends BaseObservable{

    public String id;
    public String row;

    @SerializedName("seat_no")
    public String seatNo;
    public String state;


    public static final String LOCKED = "locked";
    public static final String SOLD = "sold";
    public static final String SELECTED = "selected";
    public static final String AVAILABLE = "available";

    public Seat() {
    }

    public String getId() {
        return id;
    }

    public String getRow() {
        return row;
    }

    public String getSeatNo() {
        return seatNo;
    }

    @Bindable
    public String getState() {
        return state;
    }

    /**
     * Toggles between available and selected, and leaves locked and sold seats as they are. The
     * state notification fires in every case.
     */
    public void setSelected() {
        if(state.equals(AVAILABLE)) {
            state = SELECTED;
        }else if(state.equals(SELECTED)) {
            state = AVAILABLE;
        }
        notifyPropertyChanged(BR.state);
    }
}
