/*
 * Turns a Volley failure into a message string and also shows a toast for it. getMessage checks
 * for a timeout first, then server or auth failures, then network failures, and falls back to a
 * generic text for anything else. Only server failures read the reply, through handleServerError,
 * to find a more exact message.
 */
package com.dordafen;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dordafen.utils.MessageUtils;

import org.json.JSONObject;

public class VolleyErrorHelper {

    /**
     * Takes an Object, so any value can be passed; one that is none of the listed Volley types
     * gets the generic text. For server failures the toast shows the general server text, while
     * the returned string may come from the reply body.
     */
    public static String getMessage(Object error, Context context) {
        String message;
        if (error instanceof TimeoutError) {
            MessageUtils.showToast(context, context.getResources().getString(R.string.generic_server_down));
            message = context.getResources().getString(R.string.generic_server_down);
        } else if (isServerProblem(error)) {
            MessageUtils.showToast(context, context.getResources().getString(R.string.server_error));
            message = handleServerError(error, context);
        }
        else if (isNetworkProblem(error)) {
            MessageUtils.showToast(context, context.getResources().getString(R.string.no_internet));
            message = context.getResources().getString(R.string.no_internet);
        }
        else {
            MessageUtils.showToast(context, context.getResources().getString(R.string.generic_error));
            message = context.getResources().getString(R.string.generic_error);
        }

        return message;
    }

    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }
    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

    private static String handleServerError(Object err, Context context) {
        // The cast holds because isServerProblem only accepts ServerError and AuthFailureError,
        // both of which are VolleyError types.
        VolleyError error = (VolleyError) err;

        String message;
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            MessageUtils.log("handleServerError response.statusCode is " +response.statusCode);
            // For 401, 404, 422 and 500 the message starts as the exception's own text and is
            // replaced by the body's error field when there is one; any other status gives the
            // server-down text.
            switch (response.statusCode) {
                case 404:
                case 422:
                case 401:
                case 500:
                    message = error.getMessage();
                    try {
                        // The body is decoded with the charset from the reply headers. Example: a
                        // 422 with body {"error":"Email taken"} gives "Email taken". A body that
                        // is not JSON makes JSONObject throw; the exception is caught, so the
                        // exception's text stays.
                        String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                        MessageUtils.log("jsonString is " +jsonString);
                        // The API's own "error" text, where the body has one.
                        message = new JSONObject(jsonString).optString("error", message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    message = context.getResources().getString(R.string.generic_server_down);
                    break;
            }
        } else {
            // Without a reply there is no status or body to read, so the generic text is used.
            message = context.getResources().getString(R.string.generic_error);
        }

        return message;
    }


}
