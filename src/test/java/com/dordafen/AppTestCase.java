package com.dordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dordafen.models.Customer;
import com.dordafen.sharedpref.SessionManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cinemaapi.CinemaApiServer;

/**
 * Runs the app under Robolectric against the stand-in API, which each test class starts and stops.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static CinemaApiServer server;

    @BeforeClass
    public static void startServer() {
        server = CinemaApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper run (and its clock move) until the condition holds, for at most 15 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Starts the launcher activity of the manifest, as a device does. */
    protected static MainActivity launchApp() throws ClassNotFoundException {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        return (MainActivity) Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
    }

    /** Builds the activity that the given one started last, checking which it is. */
    protected static <T extends Activity> T startedFrom(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Signs in the stand-in's demo customer, for jobs that need a session. */
    protected static Customer signInDemoCustomer() {
        Customer customer = new Customer();
        customer.id = "1";
        customer.name = "Demo Customer";
        customer.email = "demo@cinema.example";
        new SessionManager(context()).createLoginSession(customer);
        return customer;
    }
}
