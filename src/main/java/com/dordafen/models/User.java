/*
 * Holds user details as BindableString fields, plus an ObservableInt type that is compared against
 * TYPE_LOGIN and TYPE_REGISTER.
 */
package com.dordafen.models;

import android.databinding.ObservableInt;

public class User {

    public final static int TYPE_LOGIN = 1;
    public final static int TYPE_REGISTER = 2;

    public BindableString name = new BindableString();
    public BindableString contactNumber = new BindableString();
    public BindableString email = new BindableString();
    public BindableString password = new BindableString();

    public ObservableInt type = new ObservableInt();


    public BindableString getName() {
        return name;
    }

    public BindableString getContactNumber() {
        return contactNumber;
    }

    public BindableString getEmail() {
        return email;
    }

    public BindableString getPassword() {
        return password;
    }

    public void setName(String firstName) {
        name.set(firstName);
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber.set(contactNumber);
    }

    public void setEmail(String email) {
        this.email.set(email);
    }

    /**
     * type starts at 0, so isType returns false for both TYPE_LOGIN (1) and TYPE_REGISTER (2)
     * until type is set.
     */
    public boolean isType(int typeToCheck) {
        return type.get() ==  typeToCheck;
    }
}
