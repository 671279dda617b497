/*
 * Converts date strings between the server formats "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss", display
 * formats and epoch milliseconds. Each method builds new SimpleDateFormat objects per call in the
 * default locale and time zone, and the parsing methods log failures instead of throwing. What
 * failed input yields differs: some methods return it unchanged, others null or 0.
 */
package com.dordafen.utils;

import android.content.Context;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String getDate(String date){
        // Null, blank or unparsable input is returned as is.
        if(!ValidationUtils.isNull(date)) {
            DateFormat f1 = new SimpleDateFormat("yyyy-MM-dd");
            Date d = null;
            try {
                // parse reads from the start and ignores trailing text, so "2020-03-05 14:30:00"
                // also parses here and becomes "05 March 2020".
                d = f1.parse(date);
            }catch (Exception e){
                e.printStackTrace();
                MessageUtils.log("Exception in getdate is "+e.toString());
            }
            DateFormat f2 = new SimpleDateFormat("dd MMMM yyyy");
            date = d == null ? date : f2.format(d);
        }
        return date;
    }

    /**
     * For example, "2020-03-05 14:30:00" becomes "Mar 05, 2020"; a date without its time part
     * fails to parse and gives null.
     */
    public static String getDay(String date){
        if(!ValidationUtils.isNull(date)) {
            DateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = null;
            try {
                d = f1.parse(date);
            }catch (Exception e){
                e.printStackTrace();
                MessageUtils.log("Exception in getdate is "+e.toString());
            }
            DateFormat f2 = new SimpleDateFormat("MMM dd, yyyy");
            date = d == null ? null : f2.format(d);
        }else{
            // Null, blank or unparsable input gives null here, while getDate returns the input
            // unchanged.
            date = null;
        }
        return date;
    }

    /**
     * For example, "2020-03-05" gives "Thu" in an English locale.
     */
    public static String getWeekDay(String date){
        return get(date, "yyyy-MM-dd", "EEE");
    }

    public static String getDateOnly(String date){

        return get(date, "yyyy-MM-dd", "dd");
    }

    public static String getMonthOnly(String date){

        return get(date, "yyyy-MM-dd", "MMM");
    }

    /**
     * Shared by the single-field helpers; a null, blank or unparsable date gives null.
     */
    private static String get(String date, String fromFormat, String toFormat){
        if(!ValidationUtils.isNull(date)) {
            Date d = null;
            try {
                d = new SimpleDateFormat(fromFormat).parse(date);
            }catch (Exception e){
                e.printStackTrace();
                MessageUtils.log("Exception in getdate is "+e.toString());
            }
            date = d == null ? null : new SimpleDateFormat(toFormat).format(d);
        }else{
            date = null;
        }
        return date;
    }

    /**
     * For example, "2020-03-05" becomes "Thu 05 Mar" in an English locale.
     */
    public static String getShowDate(String date){

        return get(date, "yyyy-MM-dd", "EEE dd MMM");
    }

    /**
     * Produces the same pattern that getTime, getDay and getMilliSeconds parse.
     */
    public static String getCurrentTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return sdf.format(date);
    }

    public static String getCurrentDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * Null or unparsable input is returned as is; for example, "2020-03-05 14:30:00" becomes
     * "02:30 PM".
     */
    public static String getTime(String date){

        DateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = f1.parse(date);
        }catch (Exception e){
            e.printStackTrace();
            MessageUtils.log("Exception in getdate is "+e.toString());
        }
        DateFormat f2 = new SimpleDateFormat("hh:mm a");
        date = d == null ? date : f2.format(d);
        return date;
    }

    /**
     * For example, "14:30" becomes "02:30 PM"; input that does not start with a valid HH:mm is
     * returned unchanged.
     */
    public static String getTimeFrom24(String date){
        DateFormat f1 = new SimpleDateFormat("HH:mm");
        Date d = null;
        try {
            d = f1.parse(date);
        }catch (Exception e){
            e.printStackTrace();
            MessageUtils.log("Exception in getdate is "+e.toString());
        }
        DateFormat f2 = new SimpleDateFormat("hh:mm a");
        date = d == null ? date : f2.format(d);
        return date;
    }

    /**
     * Converts the picker format to the server format, for example "05/03/2020 02:30 PM" becomes
     * "2020-03-05 14:30:00". Unparsable input is returned as is.
     */
    public static String getServerFormatTime(String date){
        DateFormat f1 = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
        Date d = null;
        try {
            d = f1.parse(date);
        }catch (Exception e){
            e.printStackTrace();
            MessageUtils.log("Exception in getdate is "+e.toString());
        }
        DateFormat f2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date = d == null ? date : f2.format(d);
        return date;
    }

    public static long getMilliSeconds(String date){
        // Empty or unparsable input gives 0, not the current time.
        long time = 0;
        if(date!=null && !date.isEmpty()) {
            DateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = null;
            try {
                d = f1.parse(date);
            } catch (Exception e) {
                e.printStackTrace();
                MessageUtils.log("Exception in getdate is " + e.toString());
            }
            // The text is read in the device time zone, so the same string gives different
            // millisecond values on devices set to different zones.
            time = d == null ? 0 : d.getTime();
        }
        return time;
    }

    /**
     * Returns a phrase such as "5 minutes ago" or "in 2 hours" relative to now, rounded to
     * seconds; the Android DateUtils is fully qualified because its simple name clashes with this
     * class.
     */
    public static String getRelativeDateTimeString(Context context, String date){
        Log.d("Debug", "getRelativeDateTimeString date is "+date);
        if(date!=null && !date.isEmpty()) {
            DateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = null;
            try {
                d1 = f1.parse(date);
            } catch (Exception e) {
                e.printStackTrace();
                MessageUtils.log("Exception in getRelativeDateTimeString is " + e.toString());
            }
            // An unparsable date gives null, as an empty one does.
            if (d1 == null) {
                return null;
            }

            CharSequence time = android.text.format.DateUtils.getRelativeTimeSpanString(d1.getTime(), System.currentTimeMillis(), android.text.format.DateUtils.SECOND_IN_MILLIS);
            return time.toString();
        }
        return null;
    }
}
