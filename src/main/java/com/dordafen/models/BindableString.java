/*
 * An observable string: set notifies, so a bound EditText and the model stay in step.
 */
package com.dordafen.models;

import android.databinding.BaseObservable;

public class BindableString extends BaseObservable {

    private String value;

    public String get() {
        return value;
    }

    public void set(String value) {
        if (value == null ? this.value != null : !value.equals(this.value)) {
            this.value = value;
            notifyChange();
        }
    }
}
