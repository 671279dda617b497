/*
 * Sends a one-off device registration to the server, describing the device model and OS and
 * linking it to the logged-in member when there is one; the request has no response listener, so
 * its reply is ignored.
 */
package com.dordafen;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.dordafen.sharedpref.SessionManager;
import com.dordafen.singleton.VolleySingleton;

import java.util.HashMap;

public class MyRequests {
    Context context;

    public MyRequests(Context context) {
        this.context = context;
    }

    public void registerDevice() {

        String android_model = android.os.Build.MODEL;
        // Joins the os.version property with the build's incremental number, e.g.
        // "3.18.1(1234567)".
        String android_version = System.getProperty("os.version") + "(" + android.os.Build.VERSION.INCREMENTAL + ")";
        int api_level = android.os.Build.VERSION.SDK_INT;

        HashMap<String, String> params = new HashMap<>();
        params.put("model", android_model);
        params.put("system_name", "Android");
        params.put("system_version", android_version);
        // The app_version field carries the SDK API level, so level 23 is sent as "23".
        params.put("app_version", Integer.toString(api_level));

        SessionManager sessionManager = new SessionManager(context);
        if(sessionManager.isLoggedIn()) {
            params.put("registered_member_id", sessionManager.getCustomer().getId());
        }
        else {
            // "0" is sent when no member is logged in.
            params.put("registered_member_id", "0");
        }

        VolleyRequest req = new VolleyRequest(context, null,
                "https://api.cinema.example/app/api/v1/users/registerDevice.json"
                , params, null);

        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(req);
    }
}
