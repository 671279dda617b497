/*
 * Numbers each bindable property and layout variable for data binding, counting up from 0 with
 * _all first and the rest in alphabetical order. These values are the indexes into
 * DataBinderMapper's BR_NAMES, so the two must change together.
 */
package com.dordafen;

/**
 * Ids of the bindable properties and layout variables, as the data-binding compiler numbers them.
 */
public class BR {
    /**
     * The data-binding library uses id 0 to mean that all properties changed.
     */
    public static final int _all = 0;
    public static final int color = 1;
    public static final int customer = 2;
    public static final int film = 3;
    public static final int handler = 4;
    public static final int icon = 5;
    public static final int iconSize = 6;
    public static final int image = 7;
    public static final int list = 8;
    public static final int price = 9;
    public static final int qty = 10;
    public static final int seat = 11;
    public static final int seatBooking = 12;
    public static final int selectedSeats = 13;
    public static final int selectedShowDate = 14;
    public static final int selectedShowTime = 15;
    public static final int showDate = 16;
    public static final int showTime = 17;
    public static final int state = 18;
    public static final int text = 19;
    public static final int ticket = 20;
    public static final int totalPrice = 21;
    public static final int totalQty = 22;
    public static final int user = 23;
}
