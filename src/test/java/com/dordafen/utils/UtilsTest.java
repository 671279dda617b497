/*
 * Unit tests for the static helpers in ValidationUtils, DateUtils, NumberUtils and FilmUtils, one
 * group of tests per class. Each test pins exact output strings for chosen inputs, including
 * blank, null and unparsable input. The default locale is forced to US before each test and put
 * back afterwards, because date names depend on it. Only the ValidationUtils field check needs a
 * live activity; every other test calls plain static methods.
 */
package com.dordafen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.dordafen.models.Price;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** ValidationUtils, DateUtils, NumberUtils and FilmUtils. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private Locale savedLocale;

    @Before
    public void englishNames() {
        // DateUtils uses the default locale for month and day names.
        savedLocale = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        // The default locale is JVM-wide, so it is put back to keep later tests in the same run
        // from inheriting the US locale.
        Locale.setDefault(savedLocale);
    }

    // ValidationUtils

    @Test
    public void isFieldsEmptyMarksOnlyTheFirstEmptyField() {
        // A set-up AppCompatActivity supplies the context the support widgets are built with.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<EditText> fields = new ArrayList<>();
        ArrayList<TextInputLayout> layouts = new ArrayList<>();
        for (String hint : new String[] {"Name", "Email", "Password"}) {
            EditText field = new EditText(activity);
            TextInputLayout layout = new TextInputLayout(activity);
            layout.setHint(hint);
            fields.add(field);
            layouts.add(layout);
        }
        fields.get(0).setText("Ann");
        // A stale error on a filled field; the check is expected to clear it.
        layouts.get(0).setError("old");

        assertTrue(ValidationUtils.isFieldsEmpty(activity, fields, layouts));
        // Only the first empty field gets "Enter Your " plus its hint; the third field is also
        // empty but is left without an error.
        assertNull(layouts.get(0).getError());
        assertEquals("Enter Your Email", layouts.get(1).getError().toString());
        assertNull(layouts.get(2).getError());

        fields.get(1).setText("ann@example.com");
        fields.get(2).setText("secret");
        assertFalse(ValidationUtils.isFieldsEmpty(activity, fields, layouts));
        // Once every field is filled the result is false and the earlier error is cleared.
        assertNull(layouts.get(1).getError());
    }

    @Test
    public void isNullTakesNullEmptyAndTheWordNull() {
        assertTrue(ValidationUtils.isNull(null));
        assertTrue(ValidationUtils.isNull(""));
        assertTrue(ValidationUtils.isNull("null"));
        // Only the exact word counts, and a single space is not trimmed down to empty.
        assertFalse(ValidationUtils.isNull("nullable"));
        assertFalse(ValidationUtils.isNull(" "));
    }

    @Test
    public void isValidEmailIsTrueForABadAddress() {
        // As its comment says: true means "not an address".
        assertTrue(ValidationUtils.isValidEmail(null, "ann.example.com"));
        assertFalse(ValidationUtils.isValidEmail(null, "ann@example.com"));
        // A null address gives false, like a valid one.
        assertFalse(ValidationUtils.isValidEmail(null, null));
    }

    @Test
    public void capitalizeSentenceCapitalizesEachWordLongerThanOne() {
        // Words after a hyphen are capitalised too, while the one-letter word "a" stays lower
        // case.
        assertEquals("Hello Big-World, a Day", ValidationUtils.capitalizeSentence("hello big-world, a day"));
    }

    @Test
    public void trimRemovesTrailingWhitespaceOnly() {
        // Leading spaces survive and only the trailing space, tab and newline go; null becomes an
        // empty result.
        assertEquals("  ab", ValidationUtils.trim("  ab \t\n").toString());
        assertEquals("", ValidationUtils.trim("   ").toString());
        assertEquals("", ValidationUtils.trim(null).toString());
    }

    // DateUtils

    @Test
    public void dateFormats() {
        // 2020-03-05 was a Thursday, which the week-day forms below rely on.
        assertEquals("05 March 2020", DateUtils.getDate("2020-03-05"));
        assertEquals("Mar 05, 2020", DateUtils.getDay("2020-03-05 14:00:00"));
        assertEquals("Thu 05 Mar", DateUtils.getShowDate("2020-03-05"));
        assertEquals("Thu", DateUtils.getWeekDay("2020-03-05"));
        assertEquals("05", DateUtils.getDateOnly("2020-03-05"));
        assertEquals("Mar", DateUtils.getMonthOnly("2020-03-05"));
    }

    @Test
    public void timeFormats() {
        // Input is 24-hour; "00:15" shows that hour zero comes out as 12 AM.
        assertEquals("02:30 PM", DateUtils.getTime("2020-03-05 14:30:00"));
        assertEquals("02:30 PM", DateUtils.getTimeFrom24("14:30"));
        assertEquals("12:15 AM", DateUtils.getTimeFrom24("00:15"));
        // The input is day/month/year, so 05/03 becomes 2020-03-05 and 2:30 PM becomes 14:30:00.
        assertEquals("2020-03-05 14:30:00", DateUtils.getServerFormatTime("05/03/2020 02:30 PM"));
    }

    @Test
    public void blankDatesAndMilliseconds() {
        assertEquals("", DateUtils.getDate(""));
        assertNull(DateUtils.getDate(null));
        assertNull(DateUtils.getDay(""));
        assertNull(DateUtils.getShowDate(null));
        assertEquals(0, DateUtils.getMilliSeconds(""));
        // The two times are 90 minutes apart: 90 × 60 × 1000 = 5,400,000 ms.
        assertEquals(90 * 60 * 1000L, DateUtils.getMilliSeconds("2020-03-05 15:30:00")
                - DateUtils.getMilliSeconds("2020-03-05 14:00:00"));
    }

    @Test
    public void unparsableDatesAreTreatedAsBlank() {
        assertEquals("soon", DateUtils.getDate("soon"));
        // getDay needs a time part, so a date alone is treated as unparsable and gives null.
        assertNull(DateUtils.getDay("2020-03-05"));
        assertNull(DateUtils.getShowDate("soon"));
        assertNull(DateUtils.getTime(null));
        assertEquals("", DateUtils.getTimeFrom24(""));
        // Text without a date is returned unchanged rather than null.
        assertEquals("14:30", DateUtils.getServerFormatTime("14:30"));
        assertEquals(0, DateUtils.getMilliSeconds("2020-03-05"));
        assertNull(DateUtils.getRelativeDateTimeString(RuntimeEnvironment.getApplication(), "soon"));
    }

    // NumberUtils

    @Test
    public void currencyHasUsSeparatorsAndTwoDecimals() {
        // Grouping uses commas and the amount always has two decimals.
        assertEquals("RM 1,234.50", NumberUtils.getCurrency("1234.5"));
        assertEquals("RM 0.00", NumberUtils.getCurrency("0"));
        // 12.349 rounds to 12.35.
        assertEquals("RM 12.35", NumberUtils.getCurrency("12.349"));
        assertThrows(NumberFormatException.class, () -> NumberUtils.getCurrency("ten"));
    }

    // FilmUtils

    private static Price price(String seat, double amount, int qty) {
        Price price = new Price();
        price.seat = seat;
        price.price = amount;
        price.setQty(qty);
        return price;
    }

    /**
     * Two rows have a price but no positive quantity, to show which rows the totals ignore.
     */
    private final List<Price> prices = Arrays.asList(
            price("Adult", 10.5, 2), price("Child", 8, 3), price("Senior", 100, 0), price("Student", 100, -1));

    @Test
    public void totalsSkipRowsWithoutQuantity() {
        assertEquals(5, FilmUtils.getTotalQty(prices));
        // 10.5 × 2 + 8 × 3 = 21 + 24 = 45; the zero and negative quantities add nothing to either
        // total, so the -1 does not reduce the count of 5.
        assertEquals(45.0, FilmUtils.getTotalPrice(prices), 1e-9);
    }

    @Test
    public void ticketsListEveryRowWithItsQuantity() {
        // Unlike the totals, every row is listed, including quantities 0 and -1.
        assertEquals("Adult:2, Child:3, Senior:0, Student:-1", FilmUtils.getTickets(prices));
    }
}
