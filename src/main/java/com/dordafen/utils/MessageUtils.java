/*
 * Static helpers that write debug or error lines to Logcat under one tag and show long toasts.
 */
package com.dordafen.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class MessageUtils {
    /**
     * One shared tag, so all these lines can be filtered together.
     */
    private static final String TAG = "Dordafen";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void loge(String message) {
        Log.e(TAG, message);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
