/*
 * Sends a Volley request whose response body is read as text and handed to one listener, either as
 * a JSONObject or, when a class was supplied, as an object built by Gson. Each constructor logs
 * the URL, passes the title to VolleyUtils.showDialog and sets the retry policy, and a response or
 * an error calls VolleyUtils.dismissDialog. On a response, parseNetworkResponse decodes the bytes
 * into a string, and deliverResponse turns that string into JSON. It then calls
 * VolleyUtils.beforeDeliver and reaches the listener only for status "success", unless
 * attachListenerAlways was called first. dontWorkOnFailed and attachListenerAlways only take
 * effect if called before the response is delivered.
 */
package com.dordafen;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.dordafen.utils.MessageUtils;
import com.dordafen.utils.VolleyUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the raw Request type, so parsed responses travel as Object and deliverResponse receives
 * the String built in parseNetworkResponse.
 */
public class VolleyRequest<T> extends Request {

    /**
     * Passed to VolleyUtils.beforeDeliver with every parsed response; dontWorkOnFailed sets it to
     * false.
     */
    Boolean workOnFailed = true;

    /**
     * While false, the listener is called only when the JSON "status" equals "success";
     * attachListenerAlways sets it to true.
     */
    Boolean attachListenerAlways = false;
    Context context;
    private Map<String, String> params;
    /**
     * Receives either a JSONObject or an instance of clazz, depending on which constructor was
     * used.
     */
    private Response.Listener listener;

    /**
     * Used by attachListener to deserialize into clazz; setGson replaces it, but the log line in
     * attachListener builds its own Gson for serializing.
     */
    private Gson gson = new Gson();
    /**
     * Null for the JSONObject constructors, which makes attachListener hand a JSONObject to the
     * listener.
     */
    private  Class clazz;
    public void setGson(Gson gson) {
        this.gson = gson;
    }

    /**
     * Reflects only the most recent marker: addMarker sets it true for "cache-hit" and false for
     * any other tag.
     */
    protected boolean cacheHit;


    public Gson getGson() {
        return this.gson;
    }

    /**
     * Always POST with the URL unchanged; params reach the body through getParams.
     */
    public VolleyRequest(Context context, String title, String url, Map<String, String> params, Response.Listener<JSONObject> responseListener) {
        super(Request.Method.POST, url, null);
        this.context = context;
        this.params = params;
        this.listener = responseListener;
        MessageUtils.log("getUrl() is " + getUrl());
        VolleyUtils.showDialog(context, title);
        setRetryPolicy(VolleyUtils.retryPolicy());
    }

    public VolleyRequest(Context context, String title, String url, Map<String, String> params, Class clazz, Response.Listener stringListener) {
        super(Request.Method.POST, url, null);
        this.context = context;
        this.params = params;
        this.listener = stringListener;
        this.clazz = clazz;
        MessageUtils.log("getUrl() is " + getUrl());
        VolleyUtils.showDialog(context, title);
        setRetryPolicy(VolleyUtils.retryPolicy());
    }

    /**
     * Builds the URL with VolleyUtils.getRequestUrl(url, params) while also keeping params for
     * getParams, which Volley reads only for methods that carry a body.
     */
    public VolleyRequest(Context context,int method, String title, String url, Map<String, String> params, Response.Listener<JSONObject> responseListener) {
        super(method, VolleyUtils.getRequestUrl(url, params), null);
        this.context = context;
        this.params = params;
        this.listener = responseListener;
        MessageUtils.log("getUrl() is " + getUrl());
        VolleyUtils.showDialog(context,title);
        setRetryPolicy(VolleyUtils.retryPolicy());
    }

    public VolleyRequest(Context context,int method, String title, String url, Map<String, String> params, Class clazz, Response.Listener stringListener) {
        super(method,VolleyUtils.getRequestUrl(url, params), null);
        this.context = context;
        this.params = params;
        this.listener = stringListener;
        this.clazz = clazz;
        MessageUtils.log("getUrl() is " + getUrl());
        VolleyUtils.showDialog(context, title);
        setRetryPolicy(VolleyUtils.retryPolicy());
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {

        // Replaces the stored map with the merged result, so each later call starts from that
        // merged map.
        params = VolleyUtils.getDefaultParams(context, params);

        // Overwrites any caller value for "returnData".
        params.put("returnData","true");

        for (Map.Entry<String, String> pairs : params.entrySet()) {
            MessageUtils.log(pairs.getKey() + " = " + pairs.getValue());
            // Null values become "", so no body field is sent as null; replacing the value of a
            // key that already exists leaves the map's structure intact, so the iteration
            // continues.
            if(pairs.getValue() == null)
            {
                params.put(pairs.getKey(), "");
            }
        }
        return params;
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        MessageUtils.log("on parseNetworkResponse headers " + response.headers);
        try {
            // Decodes using the charset named in the Content-Type header; Volley's parseCharset
            // falls back to ISO-8859-1 when none is given.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            MessageUtils.log("parseNetworkResponse jsonString is " + jsonString);
            // Caching follows the server's own headers here, through parseCacheHeaders.
            return Response.success( jsonString, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name becomes a ParseError, which Volley routes to deliverError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(Object response) {
        // Dismissed before parsing, so the dialog closes even when the body is not valid JSON.
        VolleyUtils.dismissDialog();
        MessageUtils.log("on deliverResponse response.toString() is " + response.toString());
        try {
            // Text that is not a JSON object throws JSONException; the catch below prints it and
            // the listener is never called.
            JSONObject jsonResponse = new JSONObject(response.toString());
            MessageUtils.log("jsonResponse.toString() is " + jsonResponse.toString());

            // Called for every response that parses, before the status check and whether or not a
            // listener is set.
            VolleyUtils.beforeDeliver(context, getUrl(), jsonResponse, isWorkOnFailed());

            if (listener != null) {

                if(!attachListenerAlways) {
                    // getString throws JSONException when "status" is missing, so the listener is
                    // skipped; for example {"status":"error"} skips the listener unless
                    // attachListenerAlways was called.
                    if (jsonResponse.getString("status").equals("success")) {
                        attachListener(response);
                    }
                }
                else
                {
                    attachListener(response);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the response string again, so the listener gets a fresh JSONObject or a fresh clazz
     * instance; with clazz set, Gson parses twice, once for the log and once for the listener.
     */
    public void attachListener(Object response) throws JSONException
    {
        if(clazz != null)
        {
            MessageUtils.log("returning gson "+ new Gson().toJson(getGson().fromJson(response.toString(), clazz) ) );
            this.listener.onResponse(getGson().fromJson(response.toString(), clazz));
        }
        else
        {
            MessageUtils.log("returning json " + new JSONObject(response.toString()) );
            this.listener.onResponse(new JSONObject(response.toString()));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The constructors pass a null error listener to super, so apart from this override, which
        // dismisses the dialog and logs, errors reach no caller callback.
        super.deliverError(error);
        VolleyUtils.dismissDialog();
        MessageUtils.log("deliverError.toString() is " + error.toString() );
        MessageUtils.log("VolleyErrorHelper.getMessage is " + VolleyErrorHelper.getMessage(error, context));
    }

    public void dontWorkOnFailed()
    {
        workOnFailed = false;
    }

    protected Boolean isWorkOnFailed()
    {
        return workOnFailed;
    }

    public void attachListenerAlways()
    {
        attachListenerAlways = true;
    }

    /**
     * Extracts a {@link Cache.Entry} from a {@link NetworkResponse}, ignoring the server's cache headers.
     *
     * @param response The network response to parse headers from
     * @return a cache entry for the given response
     */
    public static Cache.Entry parseIgnoreCacheHeaders(NetworkResponse response) {
        // Builds cache times from the local clock instead of the response's cache headers: with
        // now = T, softTtl = T + 180000 ms and ttl = T + 86400000 ms.
        long now = System.currentTimeMillis();

        Map<String, String> headers = response.headers;

        // Stays 0 when the response has no Date header.
        long serverDate = 0;
        String serverEtag = null;
        String headerValue;

        headerValue = headers.get("Date");
        if (headerValue != null) {
            serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }

        serverEtag = headers.get("ETag");

        final long cacheHitButRefreshed = 3 * 60 * 1000; // in 3 minutes cache will be hit, but also refreshed on background
        final long cacheExpired = 24 * 60 * 60 * 1000; // in 24 hours this cache entry expires completely
        final long softExpire = now + cacheHitButRefreshed;
        final long ttl = now + cacheExpired;

        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = serverEtag;
        entry.softTtl = softExpire;
        entry.ttl = ttl;
        entry.serverDate = serverDate;
        entry.responseHeaders = headers;

        return entry;
    }

    @Override
    public void addMarker(String tag) {
        super.addMarker(tag);
        cacheHit = false;
        MessageUtils.log("cacheHit is false");
        if (tag.equals("cache-hit")) {
            cacheHit = true;
            MessageUtils.log("cacheHit is true");
        }
    }

}
