/*
 * Booking-level details for a ticket, each field read from the snake_case key named in its
 * annotation.
 */
package com.dordafen.models;

import com.google.gson.annotations.SerializedName;

public class TicketBooking {

    public String id;
    @SerializedName("confirmation_id")
    public String confirmationId;
    @SerializedName("qr_code")
    public String qrCode;
    /**
     * The seat count and the totals are kept as strings exactly as received, so a caller must
     * parse them before doing any arithmetic.
     */
    @SerializedName("no_of_seats")
    public String noOfSeats;
    @SerializedName("total_price")
    public String totalPrice;
    @SerializedName("total_tax")
    public String totalTax;
    @SerializedName("purchase_status")
    public String purchaseStatus;

    public TicketBooking() {
    }

    public String getId() {
        return id;
    }

    public String getConfirmationId() {
        return confirmationId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getNoOfSeats() {
        return noOfSeats;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalTax() {
        return totalTax;
    }

    public String getPurchaseStatus() {
        return purchaseStatus;
    }
}
