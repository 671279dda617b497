/*
 * Checks that a stored sign-in survives an app restart and that logout ends it, then checks that
 * the location button opens a map.
 */
package com.dordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dordafen.sharedpref.SessionManager;

import org.junit.Test;

public class SessionTest extends AppTestCase {

    @Test
    public void aSavedSessionSurvivesARestartAndLogoutEndsIt() throws Exception {
        signInDemoCustomer();
        MainActivity first = launchApp();
        // Finishing the activity and launching again stands in for a restart, so only stored
        // session data can carry the customer over.
        first.finish();

        MainActivity restarted = launchApp();
        assertTrue(texts(restarted.findViewById(R.id.nav_view)).contains("Demo Customer"));

        // logoutUser clears the stored session and restarts MainActivity, which the next lines
        // pick up.
        new SessionManager(restarted).logoutUser();
        assertFalse(new SessionManager(restarted).isLoggedIn());
        MainActivity afterLogout = startedFrom(restarted, MainActivity.class);
        assertFalse(texts(afterLogout.findViewById(R.id.nav_view)).contains("Demo Customer"));
    }

    @Test
    public void theCinemaLocationOpensAMap() throws Exception {
        MainActivity activity = launchApp();
        activity.findViewById(R.id.location).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The map intent is a geo query on the cinema's coordinates, with the URL-encoded cinema
        // name as its label.
        assertEquals("geo:0,0?q=1.300000, 103.800000(Sample%20Cinema)", intent.getDataString());
    }
}
