/*
 * Helpers shared by Volley requests: default request parameters, one shared progress dialog, a
 * check on server replies, a retry policy and GET URL building. getDefaultParams adds the device
 * ANDROID_ID and, when a SessionManager session is logged in, the customer id. showDialog and
 * dismissDialog both work on the single static dialog field, so each new dialog replaces the one
 * before it. beforeDeliver shows a toast with the server's "error" text only for replies whose
 * status is "failed", and getRequestUrl turns a map into an encoded query string.
 */
package com.dordafen.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.provider.Settings;

import com.android.volley.DefaultRetryPolicy;
import com.dordafen.sharedpref.SessionManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public class VolleyUtils {
    static ProgressDialog dialog;

    /**
     * Mutates the map passed in and returns that same instance.
     */
    public static Map<String, String> getDefaultParams(Context context, Map<String, String> params) {
        //Add default parameters
        final String android_uuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("uuid", android_uuid);

        // Create a new session object for the current app session...
        SessionManager session = new SessionManager(context);

        if (session.isLoggedIn()) {
            //Get User details
            params.put("user_id", session.getCustomer().getId());
        }
        return params;
    }

    public static void showDialog(Context context, String message) {
        // A null or empty message shows nothing and leaves any current dialog open.
        if (message != null && !message.isEmpty()) {
            // Only the latest dialog is kept, so one still showing is closed first.
            dismissDialog();
            dialog = new ProgressDialog(context);
            // The dialog cannot be cancelled by the user, so dismissDialog must be called once the
            // work ends.
            dialog.setMessage(message+"...");
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.hide();
            dialog.dismiss();
        }
    }

    public static void beforeDeliver(Context context, String requestUrl, JSONObject response, Boolean workOnFailed) {
        try {
            if(response.has("status")) {
                // Statuses other than "success" and "failed" are ignored without a toast.
                if (!response.getString("status").equals("success")) {
                    if (response.getString("status").equals("failed")) {
                        MessageUtils.log("workOnFailed is  " + workOnFailed);
                        if (workOnFailed) {
                            MessageUtils.log("workOnFailed if");
                            MessageUtils.showToast(context, response.getString("error"));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A reply whose status is "failed" but has no "error" key makes getString throw here,
            // so it is only logged.
            e.printStackTrace();
            MessageUtils.log("Exception is " + e.toString());
        }
    }

    public static DefaultRetryPolicy retryPolicy() {
        // 20000 ms initial timeout, 3 retries and a backoff multiplier of 1.0, so the timeout
        // stays the same for each attempt; a new instance is returned each time because Volley's
        // policy keeps per-request retry state.
        return new DefaultRetryPolicy(
                20000,
                3,
                1.0f);
    }

    public static String getRequestUrl(String base_url, Map<String, String> params) {
        StringBuilder result = new StringBuilder();
        for (String key : params.keySet()) {
            Object value = params.get(key);

            try {
                // Null values are dropped entirely, so their keys do not appear in the URL.
                if (value == null) continue;

                // Only values are UTF-8 encoded and keys go in raw; base "b" with {q: "a b"} gives
                // "b?q=a+b".
                String encodedValue = URLEncoder.encode(String.valueOf(value), "UTF-8");
                if (result.length() > 0) {
                    result.append("&");
                }
                result.append(key).append("=").append(encodedValue);
            } catch (UnsupportedEncodingException ignored) {
            }
        }

        // The '?' is appended even for an empty map, giving "b?", and parameter order follows the
        // map's iteration order.
        return base_url + "?" + result.toString();
    }
}
