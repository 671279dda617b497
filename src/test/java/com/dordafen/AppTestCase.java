package com.dordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dordafen.databinding.ListItemFilmBinding;
import com.dordafen.databinding.ListItemSeatBinding;
import com.dordafen.databinding.ListItemShowTimeBinding;
import com.dordafen.databinding.ListItemTicketTypeBinding;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

    /** Lets the app run for half a second, for checking that nothing happens. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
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

    /** Every text that the views under root show, in order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first view under root of the given class that shows the text, or any when text is null. */
    protected static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The bindings of the children of a layout that the app fills, e.g. the show dates. */
    protected static <T extends ViewDataBinding> List<T> rows(ViewGroup layout) {
        List<T> rows = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            rows.add(DataBindingUtil.<T>getBinding(layout.getChildAt(i)));
        }
        return rows;
    }

    /** The film list that MainActivity shows, once it has loaded. */
    protected static List<String> shownFilms(MainActivity activity) {
        waitUntil("the film list", () -> filmList(activity).getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (ListItemFilmBinding row : AppTestCase.<ListItemFilmBinding>rows(filmList(activity))) {
            names.add(row.filmName.getText().toString());
        }
        return names;
    }

    protected static RecyclerView filmList(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recycleView);
    }

    /** Taps the named film of the list and opens the screen it starts. */
    protected static FilmDetailActivity openFilm(MainActivity activity, String name) {
        int position = shownFilms(activity).indexOf(name);
        filmList(activity).getChildAt(position).performClick();
        return startedFrom(activity, FilmDetailActivity.class);
    }

    /** From the start to the show times of the first now-showing film, with its first date chosen. */
    protected static ShowTimeActivity openShowTimes() throws ClassNotFoundException {
        return openShowTimes("Harbour Lights");
    }

    protected static ShowTimeActivity openShowTimes(String film) throws ClassNotFoundException {
        FilmDetailActivity detail = openFilm(launchApp(), film);
        find(detail.getWindow().getDecorView(), Button.class, null).performClick();
        ShowTimeActivity activity = startedFrom(detail, ShowTimeActivity.class);
        waitUntil("the show times", () -> activity.binding.showTimesLayout.getChildCount() > 0);
        return activity;
    }

    /** Goes on from the show times with the given time to the ticket types (needs a session). */
    protected static TicketTypeActivity openTicketTypes(ShowTimeActivity showTimes, int time) {
        AppTestCase.<ListItemShowTimeBinding>rows(showTimes.binding.showTimesLayout).get(time).showTime.performClick();
        showTimes.binding.fabIcon.performClick();
        TicketTypeActivity activity = startedFrom(showTimes, TicketTypeActivity.class);
        waitUntil("the ticket types", () -> activity.binding.ticketTypesLayout.getChildCount() > 0);
        return activity;
    }

    protected static List<ListItemTicketTypeBinding> ticketTypes(TicketTypeActivity activity) {
        return rows(activity.binding.ticketTypesLayout);
    }

    /** Signed in, from the start to the ticket types of the first show with two adult tickets. */
    protected static TicketTypeActivity twoAdultTickets() throws ClassNotFoundException {
        signInDemoCustomer();
        TicketTypeActivity ticketTypes = openTicketTypes(openShowTimes(), 0);
        ticketTypes(ticketTypes).get(0).plus.performClick();
        ticketTypes(ticketTypes).get(0).plus.performClick();
        return ticketTypes;
    }

    /** Goes on from the ticket types to the seat map. */
    protected static SeatSelectionActivity openSeats(TicketTypeActivity ticketTypes) {
        ticketTypes.binding.fabIcon.performClick();
        SeatSelectionActivity activity = startedFrom(ticketTypes, SeatSelectionActivity.class);
        waitUntil("the seat map", () -> activity.binding.seatsLayout.getChildCount() > 0);
        return activity;
    }

    /** The seat map's seats by name, e.g. "B4". */
    protected static Map<String, ListItemSeatBinding> seats(SeatSelectionActivity activity) {
        Map<String, ListItemSeatBinding> seats = new HashMap<>();
        for (int r = 0; r < activity.binding.seatsLayout.getChildCount(); r++) {
            for (ListItemSeatBinding seat : AppTestCase.<ListItemSeatBinding>rows((ViewGroup) activity.binding.seatsLayout.getChildAt(r))) {
                seats.put(seat.getSeat().getRow() + seat.getSeat().getSeatNo(), seat);
            }
        }
        return seats;
    }

    /** Picks the seats on the seat map and goes on to the booking confirmation. */
    protected static ConfirmBookingActivity confirm(SeatSelectionActivity seatMap, String... names) {
        for (String name : names) {
            seats(seatMap).get(name).seat.performClick();
        }
        seatMap.binding.fabIcon.performClick();
        return startedFrom(seatMap, ConfirmBookingActivity.class);
    }

    /** Books the seats and opens the booked ticket. */
    protected static TicketDetailActivity book(TicketTypeActivity ticketTypes, String... seats) {
        ConfirmBookingActivity confirm = confirm(openSeats(ticketTypes), seats);
        waitUntil("the booked ticket", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        return startedFrom(confirm, TicketDetailActivity.class);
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
