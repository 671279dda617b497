/*
 * Checks the three film lists reached from the navigation drawer, pull-to-refresh and the toolbar
 * search filter. choose clicks a drawer row by position, and title reads the toolbar's title text
 * to tell which list is shown. The search checks show that matching ignores case and that an empty
 * query brings the full list back.
 */
package com.dordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.dordafen.models.Film;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

public class FilmListsTest extends AppTestCase {

    private static void choose(MainActivity activity, int position) {
        ListView drawerList = activity.findViewById(R.id.drawer_list);
        // The position is passed as both position and id; the header is row 0, so 2 and 3 are the
        // second and third lists.
        drawerList.performItemClick(null, position, position);
    }

    private static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void eachListOfTheDrawerShowsItsFilms() throws Exception {
        MainActivity activity = launchApp();
        assertEquals("Now Showing", title(activity));
        // The first list is shown at launch without any drawer click.
        assertEquals(Arrays.asList("Harbour Lights", "The Paper Kite", "Monsoon Run"), shownFilms(activity));

        choose(activity, 2);
        assertEquals("Next Change", title(activity));
        assertEquals(Arrays.asList("Quiet Orbit", "Lantern Street"), shownFilms(activity));

        choose(activity, 3);
        assertEquals("Coming Soon", title(activity));
        assertEquals(Arrays.asList("The Salt Road", "Clockwork Garden"), shownFilms(activity));
    }

    @Test
    public void pullingToRefreshLoadsTheListAgain() throws Exception {
        MainActivity activity = launchApp();
        // shownFilms is called first so the fragment's list is populated before its adapter is
        // read.
        shownFilms(activity);
        FilmsFragment fragment = (FilmsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        Film first = fragment.adapter.getItem(0);

        // SwipeRefreshLayout has no public way to fire its refresh listener, so the private
        // mListener field is read by reflection and called as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.swipeRefresh)).onRefresh();
        // A reload yields new Film objects, so a reference comparison with != detects that the
        // first item was replaced.
        waitUntil("the films loaded again", () -> fragment.adapter.getItem(0) != first);
        assertEquals(3, shownFilms(activity).size());
    }

    @Test
    public void searchNarrowsTheListByName() throws Exception {
        MainActivity activity = launchApp();
        shownFilms(activity);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();

        // "KITE" matches "The Paper Kite", which shows that case is ignored.
        search.setQuery("KITE", false);
        assertEquals(Arrays.asList("The Paper Kite"), shownFilms(activity));
        search.setQuery("r", false);
        // "r" matches all three names, including "Monsoon Run" only through its capital R.
        assertEquals(Arrays.asList("Harbour Lights", "The Paper Kite", "Monsoon Run"), shownFilms(activity));
        search.setQuery("zzz", false);
        // With no match the list has no rows at all.
        assertTrue(filmList(activity).getChildCount() == 0);
        search.setQuery("", false);
        assertFalse(shownFilms(activity).isEmpty());
        assertEquals(3, shownFilms(activity).size());
    }
}
