/*
 * One booked seat on a ticket, with its QR code, price, tax and seat type; the single Seat object
 * is read from the JSON key "Seats".
 */
package com.dordafen.models;

import com.google.gson.annotations.SerializedName;

public class SeatBooking {

    @SerializedName("qr_code")
    public String qrCode;
    public String price;
    public String tax;
    @SerializedName("seat_type")
    public String seatType;
    @SerializedName("Seats")
    public Seat seat;

    public SeatBooking() {
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getPrice() {
        return price;
    }

    public String getTax() {
        return tax;
    }

    public String getSeatType() {
        return seatType;
    }

    public Seat getSeat() {
        return seat;
    }
}
