/*
 * Opens film detail screens and checks their text, the booking button's visibility and the trailer
 * action. Booking is offered for a film in the default list and hidden for one from the drawer's
 * third row.
 */
package com.dordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;

public class FilmDetailTest extends AppTestCase {

    @Test
    public void aFilmOpensItsDetailsWithBookingOnlyWhileBookingIsOpen() throws Exception {
        FilmDetailActivity detail = openFilm(launchApp(), "Harbour Lights");
        View screen = detail.getWindow().getDecorView();
        assertTrue(texts(screen).contains("Mira Santos"));
        assertTrue(texts(screen).contains("118 minutes"));
        Button book = find(screen, Button.class, null);
        assertEquals(View.VISIBLE, book.getVisibility());

        // The visible button must lead to the show-time screen.
        book.performClick();
        startedFrom(detail, ShowTimeActivity.class);
    }

    @Test
    public void aFilmNotOpenForBookingHasNoBookingButton() throws Exception {
        // Lantern Street opens for booking in two days
        MainActivity main = launchApp();
        ((ListView) main.findViewById(R.id.drawer_list)).performItemClick(null, 2, 2);
        FilmDetailActivity coming = openFilm(main, "Lantern Street");
        assertEquals(View.GONE, find(coming.getWindow().getDecorView(), Button.class, null).getVisibility());
    }

    @Test
    public void theTrailerIconOpensTheTrailer() throws Exception {
        FilmDetailActivity detail = openFilm(launchApp(), "Harbour Lights");
        // The handler is called directly with a null view, so it must not depend on the clicked
        // view.
        detail.trailer(null);
        // The trailer is handed off as a view intent for the system to open, not played in the
        // app.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://videos.cinema.example/trailers/harbour-lights", intent.getDataString());
    }
}
