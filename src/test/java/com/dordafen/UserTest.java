/*
 * Checks sign-up and sign-in from the drawer's customer header. Registration with an empty mobile
 * number is stopped on the form and sends nothing; once the number is filled in, the new customer
 * is saved and signed in. In login mode a wrong password shows the API's message and keeps the
 * user signed out, and the right one signs in. A forced server error must also end the button's
 * busy state. Each successful path ends on the home screen, whose drawer shows the customer's
 * name.
 */
package com.dordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.dordafen.CustomView.FontTextView;
import com.dordafen.models.User;
import com.dordafen.sharedpref.SessionManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UserTest extends AppTestCase {

    /** Opens the sign-in screen from the customer header of the drawer, as a guest. */
    private static UserActivity openFromDrawer() throws ClassNotFoundException {
        MainActivity main = launchApp();
        ((View) find(main.findViewById(R.id.nav_view), FontTextView.class, null).getParent()).performClick();
        return startedFrom(main, UserActivity.class);
    }

    @Test
    public void registeringMarksAnEmptyFieldThenSignsTheCustomerIn() throws Exception {
        UserActivity activity = openFromDrawer();
        activity.binding.inputName.setText("Ada Lane");
        activity.binding.inputEmail.setText("ada@example.com");
        activity.binding.inputPassword.setText("secret1");
        // Name, email and password are set but the mobile number is left empty.
        activity.binding.fabButton.performClick();

        // The empty field is marked with an error on its input layout.
        assertEquals("Enter Your Mobile Number", activity.binding.inputLayoutMobile.getError().toString());
        settle();
        // After settle, neither a started screen nor a toast appears, which shows that no request
        // went out.
        assertNull("nothing is sent", shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());

        activity.binding.inputMobile.setText("0199998888");
        activity.binding.fabButton.performClick();
        // Registration replies asynchronously, so the test waits for the next screen to be
        // started.
        waitUntil("the signed-in home screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        MainActivity home = startedFrom(activity, MainActivity.class);

        // A session read through the home activity sees what the sign-up stored.
        SessionManager session = new SessionManager(home);
        assertTrue(session.isLoggedIn());
        assertEquals("ada@example.com", session.getCustomer().getEmail());
        assertTrue(texts(home.findViewById(R.id.nav_view)).contains("Ada Lane"));
    }

    @Test
    public void signingInWithAWrongPasswordShowsTheApiErrorAndTheRightOneSignsIn() throws Exception {
        UserActivity activity = openFromDrawer();
        // The link switches the form to login mode.
        find(activity.getWindow().getDecorView(), TextView.class, "Already a member? Login").performClick();
        assertTrue(activity.user.isType(User.TYPE_LOGIN));

        activity.binding.inputEmail.setText("demo@cinema.example");
        activity.binding.inputPassword.setText("wrong");
        activity.binding.fabButton.performClick();
        waitForToast("Invalid email or password");
        assertFalse(new SessionManager(activity).isLoggedIn());
        // The button stays activated while a request runs; after the failure it must be released
        // so the user can try again.
        assertFalse("the button is no longer busy", activity.binding.fabButton.isActivated());

        activity.binding.inputPassword.setText("demo1234");
        activity.binding.fabButton.performClick();
        waitUntil("the signed-in home screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        MainActivity home = startedFrom(activity, MainActivity.class);
        assertEquals("Demo Customer", new SessionManager(home).getCustomer().getName());
        assertTrue(texts(home.findViewById(R.id.nav_view)).contains("Demo Customer"));
    }

    @Test
    public void aFailedSignInRequestStopsTheProgress() throws Exception {
        UserActivity activity = openFromDrawer();
        find(activity.getWindow().getDecorView(), TextView.class, "Already a member? Login").performClick();
        activity.binding.inputEmail.setText("demo@cinema.example");
        activity.binding.inputPassword.setText("demo1234");
        // A forced 500 makes the sign-in request fail at the HTTP level, so the error path runs
        // instead of a failed status in the JSON body.
        server.failWith(500);
        try {
            activity.binding.fabButton.performClick();
            waitForToast(activity.getString(R.string.server_error));
        } finally {
            server.failWith(0);
        }
        // The busy state also ends after an HTTP failure, and no screen is started.
        assertFalse(activity.binding.fabButton.isActivated());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
