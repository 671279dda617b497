/*
 * Wraps Android system services and intents: a network check, the device ID, opening a web page,
 * the dialer or a map, cancelling notifications, and setting action bar or toolbar titles. The
 * intent helpers show a toast and start nothing when their input is null or empty.
 */
package com.dordafen.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import com.dordafen.R;

public class SystemUtils {

    /**
     * Checking internet connection availability; shows a toast when offline
     * but always returns true
     */
    public static boolean isOnline(Context context) {

        ConnectivityManager conMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected() || !netInfo.isAvailable()) {
            Toast.makeText(context, "Network Unavailable!",
                    Toast.LENGTH_LONG).show();
        }
        return true;
    }

    /**
     * Returns the ANDROID_ID string from secure settings rather than a generated UUID.
     */
    public static String getUUID(Context context) {

        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The URL is parsed as given; if no installed app handles it, startActivity throws
     * ActivityNotFoundException.
     */
    public static void website(Context context, String url) {

        MessageUtils.log("url is " + url);
        if (url == null || url.isEmpty()) {
            MessageUtils.showToast(context, "Website Unavailable!");
        } else {
            Intent website = new Intent(Intent.ACTION_VIEW);
            website.setData(Uri.parse(url));
            context.startActivity(website);
        }
    }

    public static void call(Context context, String number) {

        MessageUtils.log("number is " + number);
        if (number == null || number.isEmpty()) {
            MessageUtils.showToast(context, "Contact Unavailable!");
        } else {
            // ACTION_DIAL only fills the number into the dialer, so no call permission is needed;
            // NEW_TASK lets it start from a non-activity context.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + Uri.encode(number.trim())));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(callIntent);
        }
    }


    public static void location(Context context, String title, String coordinates) {

        MessageUtils.log("coordinates is " + coordinates);

        if (coordinates == null || coordinates.isEmpty()) {
            MessageUtils.showToast(context, "Location Unavailable!");
        } else {
            // For example, "3.1,101.6" with title "Hall A" gives geo:0,0?q=3.1,101.6(Hall%20A), a
            // labelled pin query in map apps; only the title is encoded.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + "0,0?q=" + coordinates + "(" + Uri.encode(title) + ")"));
            context.startActivity(intent);
        }
    }

    public static boolean isCoordinatesEmpty(Context context, String coordinates) {
        // Only the exact string "0.0,0.0" counts as a zero fix, so "0,0" is treated as a location.
        if (coordinates == null || coordinates.isEmpty() || coordinates.equals("0.0,0.0")) {
            MessageUtils.showToast(context, "Couldn't get your location");
            return true;
        } else {
            return false;
        }
    }

    public static void cancelNotification(Context context, int notifyId) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nMgr = (NotificationManager) context.getSystemService(ns);
        nMgr.cancel(notifyId);
    }

    public static ActionBar getActionBar(Context context) {
        // The context must be an AppCompatActivity or the cast throws; with no action bar the
        // result is null, and setActionBar would then throw.
        AppCompatActivity activity = (AppCompatActivity) context;
        return activity.getSupportActionBar();
    }

    public static void setActionBar(Context context, String title) {
        getActionBar(context).setTitle(title);
        getActionBar(context).setIcon(null);
    }

    public static void setActionBarTitle(Toolbar toolbar, String title) {
        // The toolbar must contain a TextView with id title.
        TextView tv = (TextView) toolbar.findViewById(R.id.title);
        tv.setText(title);
    }
}
