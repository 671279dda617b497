/*
 * One ticket type of a show: its name, its price, and the quantity the customer picks, which the
 * server does not send.
 */
package com.dordafen.models;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.dordafen.BR;

public class Price extends BaseObservable {

    public String id;
    public String seat;
    public double price;
    private int qty;

    public Price() {
    }

    public String getSeat() {
        return seat;
    }

    public double getPrice() {
        return price;
    }

    @Bindable
    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
        notifyPropertyChanged(BR.qty);
    }
}
