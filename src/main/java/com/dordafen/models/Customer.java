/*
 * The signed-in customer, read from the API's "user" object and kept by SessionManager as JSON.
 */
package com.dordafen.models;

import com.google.gson.annotations.SerializedName;

public class Customer {

    public String id;
    public String name;
    public String email;
    @SerializedName("mobile_no")
    public String mobileNo;

    public Customer() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
