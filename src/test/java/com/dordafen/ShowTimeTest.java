/*
 * Checks the show-time screen: dates load with the first one selected, choosing another date
 * reloads its times, and only the last chosen date's times are kept. It also checks that the next
 * button needs a chosen time and then a session.
 */
package com.dordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dordafen.databinding.ListItemShowDateBinding;
import com.dordafen.databinding.ListItemShowTimeBinding;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ShowTimeTest extends AppTestCase {

    /**
     * Collects the time text of each row in the times layout, in display order.
     */
    private static List<String> times(ShowTimeActivity activity) {
        List<String> times = new ArrayList<>();
        for (ListItemShowTimeBinding row : AppTestCase.<ListItemShowTimeBinding>rows(activity.binding.showTimesLayout)) {
            times.add(row.getShowTime().getTime());
        }
        return times;
    }

    @Test
    public void theDatesLoadAndChoosingOneLoadsItsTimes() throws Exception {
        ShowTimeActivity activity = openShowTimes();
        List<ListItemShowDateBinding> dates = rows(activity.binding.showDatesLayout);
        assertEquals(3, dates.size());
        // The first date is selected when the screen opens, and its times are already listed.
        assertEquals(dates.get(0).getShowDate(), activity.selectedShowDate.get());
        assertEquals(List.of("11:00", "15:30", "21:00"), times(activity));

        dates.get(2).showDate.performClick();
        // Choosing a new date clears the chosen time at once, before the new times arrive.
        assertNull(activity.selectedShowTime.get());
        waitUntil("the third day's times", () -> times(activity).equals(List.of("11:00", "15:30")));
        assertEquals(dates.get(2).getShowDate(), activity.selectedShowDate.get());
    }

    @Test
    public void onlyTheLastChosenDatesTimesAreShown() throws Exception {
        ShowTimeActivity activity = openShowTimes();
        List<ListItemShowDateBinding> dates = rows(activity.binding.showDatesLayout);
        dates.get(1).showDate.performClick();
        // Two dates are chosen back to back, so both requests are in flight; only the later choice
        // may decide what is shown.
        dates.get(2).showDate.performClick();
        waitUntil("the third day's times", () -> !times(activity).isEmpty());
        // settle gives a late reply for the second date time to arrive; the list must still hold
        // the third date's times.
        settle();
        assertEquals(List.of("11:00", "15:30"), times(activity));
    }

    @Test
    public void nextNeedsATimeThenASession() throws Exception {
        ShowTimeActivity activity = openShowTimes();
        // With no time chosen, next only shows a toast.
        activity.binding.fabIcon.performClick();
        waitForToast("Select a Show TIme");

        AppTestCase.<ListItemShowTimeBinding>rows(activity.binding.showTimesLayout).get(1).showTime.performClick();
        activity.binding.fabIcon.performClick();
        // Once a time is chosen, a guest is sent to sign in before going further.
        startedFrom(activity, UserActivity.class);
    }
}
