/*
 * Unit tests for VolleyRequest that call deliverResponse and parseNetworkResponse directly, so no
 * network is used. Replies are JSON whose "status" decides the outcome: "success" reaches the
 * listener, "failed" toasts its error, and a missing status or a body that is not JSON is dropped
 * without a word. dontWorkOnFailed and attachListenerAlways change these rules for one request.
 * The remaining tests cover the progress dialog, charset decoding, and how VolleyUtils builds POST
 * parameters and GET URLs.
 */
package com.dordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.dordafen.models.Seat;
import com.dordafen.utils.VolleyUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** VolleyRequest's handling of the "status" field, its body decoding, and VolleyUtils' request rules. */
@RunWith(RobolectricTestRunner.class)
public class VolleyRequestTest {
    /**
     * Only used as a label and a base URL, since nothing is sent.
     */
    private static final String URL = "http://api.test/films";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Everything a listener receives is kept here; JUnit creates a new instance for each test, so
     * the list starts empty each time.
     */
    private final List<Object> received = new ArrayList<>();
    private final Response.Listener<JSONObject> collect = received::add;

    /**
     * A null progress message means no dialog, so the application context is enough.
     */
    private VolleyRequest jsonRequest() {
        return new VolleyRequest(context, null, URL, new LinkedHashMap<>(), collect);
    }

    @Test
    public void successReachesListenerAsJsonWithoutToast() throws Exception {
        // The listener gets the parsed JSONObject, and no toast is shown for success.
        jsonRequest().deliverResponse("{\"status\":\"success\",\"n\":3}");
        assertEquals(1, received.size());
        assertEquals(3, ((JSONObject) received.get(0)).getInt("n"));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void failedSkipsListenerAndToastsTheError() {
        // A failed status skips the listener, and the text of the "error" field is toasted.
        jsonRequest().deliverResponse("{\"status\":\"failed\",\"error\":\"Seat taken\"}");
        assertTrue(received.isEmpty());
        assertEquals("Seat taken", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dontWorkOnFailedSilencesTheToast() {
        VolleyRequest request = jsonRequest();
        // Skips the failed-status toast; the listener still gets nothing.
        request.dontWorkOnFailed();
        request.deliverResponse("{\"status\":\"failed\",\"error\":\"Seat taken\"}");
        assertTrue(received.isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void missingStatusOrBadBodySkipsListener() {
        VolleyRequest request = jsonRequest();
        // Neither a reply without a status nor a body that is not JSON reaches the listener or
        // shows a toast.
        request.deliverResponse("{\"n\":3}");
        request.deliverResponse("not json");
        assertTrue(received.isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void attachListenerAlwaysDeliversAnyStatus() {
        VolleyRequest request = jsonRequest();
        // Both replies reach the listener, the failed one and the one without a status; the failed
        // one is still toasted.
        request.attachListenerAlways();
        request.deliverResponse("{\"status\":\"failed\",\"error\":\"No seats\"}");
        request.deliverResponse("{\"n\":1}");
        assertEquals(2, received.size());
        assertEquals("No seats", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clazzListenerGetsGsonObject() {
        // This constructor's listener gets a Gson-built object of the given class instead of JSON.
        VolleyRequest request = new VolleyRequest(context, null, URL, new LinkedHashMap<>(), Seat.class,
                (Response.Listener<Seat>) received::add);
        // seat_no fills seatNo, and the state "sold" equals Seat.SOLD.
        request.deliverResponse("{\"status\":\"success\",\"id\":\"7\",\"row\":\"B\",\"seat_no\":\"3\",\"state\":\"sold\"}");
        Seat seat = (Seat) received.get(0);
        assertEquals("7", seat.getId());
        assertEquals("3", seat.getSeatNo());
        assertEquals(Seat.SOLD, seat.getState());
    }

    @Test
    public void progressDialogClosesEvenOnBadBody() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A non-null message shows a progress dialog, which needs an activity rather than the
        // application context.
        VolleyRequest request = new VolleyRequest(activity, "Loading", URL, new LinkedHashMap<>(), collect);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is closed even when the body can't be parsed.
        request.deliverResponse("not json");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aSecondProgressDialogClosesTheFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Showing a second dialog closes the first, and dismissDialog then closes the second.
        VolleyUtils.showDialog(activity, "Loading");
        Dialog first = ShadowDialog.getLatestDialog();
        VolleyUtils.showDialog(activity, "Saving");
        VolleyUtils.dismissDialog();
        assertFalse(first.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bodyIsDecodedWithTheHeaderCharset() {
        // In ISO-8859-1 the é is a single byte, which only decoding with the header's charset
        // turns back into é.
        byte[] body = "{\"name\":\"Amélie\"}".getBytes(StandardCharsets.ISO_8859_1);
        Response<?> ok = jsonRequest().parseNetworkResponse(new NetworkResponse(body,
                Collections.singletonMap("Content-Type", "application/json; charset=ISO-8859-1")));
        // The result is still the raw string; JSON parsing waits until delivery.
        assertEquals("{\"name\":\"Amélie\"}", ok.result);

        Response<?> bad = jsonRequest().parseNetworkResponse(new NetworkResponse(body,
                Collections.singletonMap("Content-Type", "application/json; charset=no-such-charset")));
        // An unknown charset name gives a ParseError response instead of an exception.
        assertFalse(bad.isSuccess());
        assertTrue(bad.error instanceof ParseError);
    }

    @Test
    public void postParamsGetReturnDataAndNoNullValues() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        // A null value is sent as "", and returnData "true" and a uuid are added to every POST.
        params.put("email", null);
        Map<String, String> sent = new VolleyRequest(context, null, URL, params, collect).getParams();
        assertEquals("", sent.get("email"));
        assertEquals("true", sent.get("returnData"));
        assertTrue(sent.containsKey("uuid"));
    }

    @Test
    public void requestUrlEncodesValuesAndDropsNulls() {
        Map<String, String> params = new LinkedHashMap<>();
        // For GET the null entry is dropped and the values are form-encoded in insertion order:
        // space becomes "+", "&" becomes "%26", "=" becomes "%3D" and é becomes its UTF-8 bytes
        // "%C3%A9".
        params.put("skip", null);
        params.put("q", "a b&c=é");
        params.put("page", "2");
        VolleyRequest request = new VolleyRequest(context, Request.Method.GET, null, URL, params, collect);
        assertEquals(URL + "?q=a+b%26c%3D%C3%A9&page=2", request.getUrl());
        // With no parameters the URL still gets a trailing "?".
        assertEquals(URL + "?", VolleyUtils.getRequestUrl(URL, new LinkedHashMap<>()));
    }

    @Test
    public void beforeDeliverToastsOnlyFailedWithError() throws Exception {
        // A toast needs both the "failed" status and an error; a pending status with an error, or
        // a failure without one, shows none.
        VolleyUtils.beforeDeliver(context, URL, new JSONObject("{\"status\":\"pending\",\"error\":\"x\"}"), true);
        VolleyUtils.beforeDeliver(context, URL, new JSONObject("{\"status\":\"failed\"}"), true);
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
