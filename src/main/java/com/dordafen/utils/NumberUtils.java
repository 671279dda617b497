/*
 * Formats phone numbers and money amounts for display.
 */
package com.dordafen.utils;

import android.telephony.PhoneNumberUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtils {

    public static String getMobileFormatNumber(String mobile_number) {
        return PhoneNumberUtils.formatNumber(mobile_number);
    }

    /**
     * Parses the string as a double and formats it with US grouping and exactly two decimals, so
     * "1234.5" becomes "RM 1,234.50"; null or non-numeric input throws.
     */
    public static String getCurrency(String money){
        DecimalFormat formatter = (DecimalFormat)NumberFormat.getInstance(Locale.US);
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        MessageUtils.log("getCurrency is "+money+" changed: "+formatter.format(Double.parseDouble(money)));
        return "RM "+formatter.format(Double.parseDouble(money));
    }
}
