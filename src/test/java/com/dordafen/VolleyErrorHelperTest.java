/*
 * Checks VolleyErrorHelper.getMessage for each kind of Volley error. The returned message and the
 * toast are checked separately, because for server errors they differ: the toast is always the
 * server error text, while the message depends on the status. serverError gives its exception a
 * recognisable message, so the test can tell when the helper passes that message on.
 */
package com.dordafen;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Which message VolleyErrorHelper returns, and which toast it shows, for each kind of error. */
@RunWith(RobolectricTestRunner.class)
public class VolleyErrorHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String text(int id) {
        return context.getString(id);
    }

    /**
     * A response with the given status, an empty body and no headers.
     */
    private static NetworkResponse response(int status) {
        return new NetworkResponse(status, new byte[0], false, 0, Collections.emptyList());
    }

    /**
     * getMessage is overridden so the test can see whether the helper passes the exception's own
     * message on.
     */
    private static VolleyError serverError(int status) {
        return new ServerError(response(status)) {
            @Override
            public String getMessage() {
                return "API says " + status;
            }
        };
    }

    /**
     * Checks both the returned text and the text of the latest toast.
     */
    private void assertHelper(VolleyError error, String message, int toast) {
        assertEquals(message, VolleyErrorHelper.getMessage(error, context));
        assertEquals(text(toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timeoutSaysServerIsDown() {
        assertHelper(new TimeoutError(), text(R.string.generic_server_down), R.string.generic_server_down);
    }

    @Test
    public void knownServerStatusesPassTheErrorMessageOn() {
        // Statuses 404, 422, 401 and 500 each return the error's own message, e.g. "API says 404".
        for (int status : new int[] {404, 422, 401, 500}) {
            assertHelper(serverError(status), "API says " + status, R.string.server_error);
        }
    }

    @Test
    public void otherServerStatusSaysServerIsDown() {
        // 503 is not one of those statuses, so the message falls back to generic_server_down while
        // the toast stays server_error.
        assertHelper(serverError(503), text(R.string.generic_server_down), R.string.server_error);
    }

    @Test
    public void serverErrorWithoutResponseIsGeneric() {
        // Without a response there is no status to look at, so the message is the generic error.
        assertHelper(new ServerError(), text(R.string.generic_error), R.string.server_error);
    }

    @Test
    public void authFailureCountsAsServerProblem() {
        // An auth failure toasts the server error but returns the generic message.
        assertHelper(new AuthFailureError("denied"), text(R.string.generic_error), R.string.server_error);
    }

    @Test
    public void networkErrorsSayNoInternet() {
        // NoConnectionError is a subclass of NetworkError in Volley; both give the no-internet
        // text.
        assertHelper(new NoConnectionError(), text(R.string.no_internet), R.string.no_internet);
        assertHelper(new NetworkError(), text(R.string.no_internet), R.string.no_internet);
    }

    @Test
    public void otherErrorsAreGeneric() {
        // A parse error matches no other case and gets the generic text for both.
        assertHelper(new ParseError(), text(R.string.generic_error), R.string.generic_error);
    }
}
