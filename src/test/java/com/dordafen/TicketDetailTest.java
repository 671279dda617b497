/*
 * Checks the ticket screen after booking two seats: one pager page per seat, each with the seat,
 * ticket type, price and a QR code image. It also binds the ticket layout to an empty SeatBooking
 * to check that the total is left blank.
 */
package com.dordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.dordafen.databinding.FragmentTicketBinding;
import com.dordafen.models.SeatBooking;

import org.junit.Test;

import java.util.List;

public class TicketDetailTest extends AppTestCase {

    @Test
    public void eachBookedSeatHasAPageWithItsQrCode() throws Exception {
        TicketDetailActivity activity = book(twoAdultTickets(), "D1", "D2");
        assertEquals(2, activity.viewPager.getAdapter().getCount());

        // The first fragment in the manager is the first page, for seat D1.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        List<String> texts = texts(page.getView());
        assertTrue(texts.toString(), texts.contains("D1"));
        assertTrue(texts.toString(), texts.contains("Adult"));
        // contains is used so the price passes whatever currency text surrounds "11.00".
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("11.00")));

        ImageView qrCode = find(page.getView(), ImageView.class, null);
        // The QR code is drawn asynchronously, so the test waits until a bitmap is set.
        waitUntil("the QR code", () -> qrCode.getDrawable() instanceof BitmapDrawable);
        // The QR bitmap is 500 pixels wide.
        assertEquals(500, ((BitmapDrawable) qrCode.getDrawable()).getBitmap().getWidth());

        activity.viewPager.setCurrentItem(1);
        // The test waits until the manager holds two fragments after moving to page 1, then reads
        // the second page.
        waitUntil("the second page", () -> activity.getSupportFragmentManager().getFragments().size() == 2);
        assertNotNull(activity.getSupportFragmentManager().getFragments().get(1).getView());
        assertTrue(texts(activity.getSupportFragmentManager().getFragments().get(1).getView()).contains("D2"));
    }

    @Test
    public void aSeatBookingWithoutPriceOrTaxLeavesTheTotalEmpty() {
        // The layout is inflated in the app theme without an activity, so the binding can be
        // checked on its own.
        FragmentTicketBinding binding = FragmentTicketBinding.inflate(
                LayoutInflater.from(new ContextThemeWrapper(context(), R.style.AppTheme)));
        binding.setSeatBooking(new SeatBooking());
        binding.executePendingBindings();
        // With no price or tax, no text with the "RM" currency prefix appears.
        assertFalse(texts(binding.getRoot()).stream().anyMatch(t -> t.contains("RM")));
    }
}
