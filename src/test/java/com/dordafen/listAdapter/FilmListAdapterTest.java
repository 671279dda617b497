/*
 * Tests the film list adapter's search filter and its setFilter replacement against three films
 * that carry only a name. Filtering finishes asynchronously, so the filter helper pumps the main
 * looper until the completion listener fires. The shown helper then reads the visible rows back
 * through getItemCount and getItem, and each test compares those names in order.
 */
package com.dordafen.listAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dordafen.R;
import com.dordafen.models.Film;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** FilmListAdapter's search filter and setFilter. */
@RunWith(RobolectricTestRunner.class)
public class FilmListAdapterTest {
    /**
     * A growable ArrayList rather than a bare Arrays.asList, because a test adds a film later and
     * expects an empty query to show it, so the adapter is given this very list.
     */
    private final List<Film> films = new ArrayList<>(Arrays.asList(film("Star Path"), film("Dune Road"), film("ARRIVAL")));
    private final FilmListAdapter adapter = new FilmListAdapter(R.layout.list_item_film, films);

    /**
     * FilmMaster is an inner class, so it must be created through a Film instance; only filmName
     * is set because the filter and the shown helper read nothing else.
     */
    private static Film film(String name) {
        Film film = new Film();
        film.FilmMaster = film.new FilmMaster();
        film.FilmMaster.filmName = name;
        return film;
    }

    /** Runs the filter (which works on a background thread) until its results are published. */
    private List<String> filter(CharSequence query) throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        // The second argument is the completion listener and receives the result count; it only
        // raises the flag.
        adapter.getFilter().filter(query, count -> done.set(true));
        // Waits at most 500 × 10 ms, about five seconds, idling the main looper each pass so
        // results posted to the main thread get delivered.
        for (int i = 0; i < 500 && !done.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here rather than letting a test compare rows that were never refreshed.
        assertTrue("filter did not publish", done.get());
        return shown();
    }

    private List<String> shown() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.getItem(i).getFilmName());
        }
        return names;
    }

    @Test
    public void filterMatchesSubstringIgnoringCase() throws Exception {
        // Case is ignored and list order is kept: "aR" matches "Star Path" and "ARRIVAL", and "ne
        // ro" matches across the space in "Dune Road".
        assertEquals(Arrays.asList("Star Path", "ARRIVAL"), filter("aR"));
        assertEquals(Arrays.asList("Dune Road"), filter("ne ro"));
        assertEquals(Arrays.asList(), filter("zz"));
    }

    @Test
    public void emptyQueryShowsEveryFilmOfTheCallersList() throws Exception {
        // Narrows the rows first, so the empty query below must restore every film instead of
        // keeping what was shown.
        filter("dune");
        films.add(film("Late Show"));
        assertEquals(Arrays.asList("Star Path", "Dune Road", "ARRIVAL", "Late Show"), filter(""));
        filter("dune");
        // A null query is expected to act like an empty one and show all four films.
        assertEquals(4, filter(null).size());
    }

    @Test
    public void setFilterReplacesShownFilmsOnly() throws Exception {
        // setFilter changes only the rows shown; the caller's list keeps its three films, and a
        // later empty query brings them back.
        adapter.setFilter(Arrays.asList(film("Other")));
        assertEquals(Arrays.asList("Other"), shown());
        assertEquals(3, films.size());
        assertEquals(Arrays.asList("Star Path", "Dune Road", "ARRIVAL"), filter(""));
    }
}
