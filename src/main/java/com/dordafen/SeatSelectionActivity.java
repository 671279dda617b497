/*
 * Lets the user pick exactly as many seats as the ticket entries stored in AppSingleton require,
 * then hands the selection on. onCreate reads the film, show date, show time and ticket prices
 * from AppSingleton, derives the required seat count, binds them and requests the seat map. The
 * response is drawn as rows of seat views with row labels on both sides, and each seat's click
 * handler adds it to or removes it from the shared selectedSeats, refusing additions once the
 * count is reached. next saves the selection back to AppSingleton and opens the confirmation
 * screen only when the count matches.
 */
package com.dordafen;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.dordafen.databinding.ActivitySeatSelectionBinding;
import com.dordafen.databinding.ListItemSeatBinding;
import com.dordafen.models.Film;
import com.dordafen.models.Price;
import com.dordafen.models.Seat;
import com.dordafen.models.Seats;
import com.dordafen.models.ShowDate;
import com.dordafen.models.ShowTime;
import com.dordafen.singleton.AppSingleton;
import com.dordafen.singleton.VolleySingleton;
import com.dordafen.utils.FilmUtils;
import com.dordafen.utils.ImageUtils;
import com.dordafen.utils.MessageUtils;
import com.dordafen.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SeatSelectionActivity extends AppCompatActivity {

    Film film;
    ShowDate showDate;
    ShowTime showTime;
    List<Price> price = new ArrayList<>();
    /**
     * Observable so that notifyChange refreshes any layout expression bound to the selection.
     */
    ObservableField<Seats> selectedSeats = new ObservableField<>();
    /**
     * Number of seats to select, summed from the ticket price entries by FilmUtils.getTotalQty.
     */
    int totalQty;

    ActivitySeatSelectionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        film = (Film) AppSingleton.getInstance(this).retrieve(AppSingleton.KEY_FILM);
        showDate = (ShowDate) AppSingleton.getInstance(this).retrieve(AppSingleton.KEY_SHOWDATE);
        showTime = (ShowTime) AppSingleton.getInstance(this).retrieve(AppSingleton.KEY_SHOWTIME);
        price = (List<Price>) AppSingleton.getInstance(this).retrieve(AppSingleton.KEY_TICKETS);
        totalQty = FilmUtils.getTotalQty(price);

        // Set before binding, so the layout and the click handlers never get null from
        // selectedSeats.get().
        selectedSeats.set(new Seats());

        binding = DataBindingUtil.setContentView(this, R.layout.activity_seat_selection);
        binding.setFilm(film);
        binding.setShowDate(showDate);
        binding.setShowTime(showTime);
        binding.setTotalQty(totalQty);
        binding.setTotalPrice(FilmUtils.getTotalPrice(price));
        binding.setSelectedSeats(selectedSeats);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SystemUtils.setActionBarTitle(toolbar, "Select Seats");

        // Asynchronous; the seat grid appears only when the response arrives.
        getSeats();

        ImageView bgImage = binding.bgImage;
        BlurImage bi = new BlurImage();
        // Background is a blurred copy of the film's small image, loaded through ImageUtils.
        Bitmap blurred = bi.fastblur(ImageUtils.getBitmapFromUrl(film.getImageSmall()), 100);
        bgImage.setImageBitmap(blurred);
    }

    private void getSeats() {
        HashMap<String, String> params = new HashMap<>();
        params.put("slug", film.getSlug());
        // Seats are requested for this film's slug and the chosen showtime id.
        params.put("film_schedule_id", showTime.getId());

        VolleyRequest req = new VolleyRequest(this, null,
                "https://api.cinema.example/app/api/v1/bookings/getSeats.json"
                , params, Seats.class, new Response.Listener<Seats>() {
            @Override
            public void onResponse(Seats response) {

                // Clears the grid and both label columns, so a new response replaces the old
                // layout instead of adding to it.
                binding.seatsLayout.removeAllViews();
                binding.rowLabelLeftLayout.removeAllViews();
                binding.rowLabelRightLayout.removeAllViews();

                LinearLayout ll = new LinearLayout(SeatSelectionActivity.this);
                ll.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ll.setOrientation(LinearLayout.HORIZONTAL);
                // Counts seats in the current row and is reset to 0 each time a row is closed.
                int seatNo = 0;
                View view;
                ViewDataBinding dBinding;
                for(final Seat seat : response.getSeats()) {
                    view = getLayoutInflater().inflate(R.layout.list_item_seat, null);
                    dBinding = DataBindingUtil.bind(view);

                    dBinding.setVariable(BR.seat, seat);
                    dBinding.executePendingBindings();

                    ((ListItemSeatBinding) dBinding).seat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Available seats are added only while fewer than totalQty are chosen,
                            // selected seats are removed, and other states leave the selection
                            // unchanged. With totalQty 2 and two seats chosen, tapping a third
                            // available seat shows the toast and returns before anything changes.
                            if(seat.getState().equals(Seat.AVAILABLE)) {
                                if(totalQty == selectedSeats.get().getSeats().size()) {
                                    MessageUtils.showToast(SeatSelectionActivity.this, "All "+ totalQty +" seats selected, unselect the selected seats first");
                                    return;
                                }
                                selectedSeats.get().add(seat);
                            }
                            else if(seat.getState().equals(Seat.SELECTED)) {
                                selectedSeats.get().remove(seat);
                            }
                            // Needed because changing the Seats object held inside the field does
                            // not notify bindings on its own.
                            selectedSeats.notifyChange();

                            // Runs after every tap that passed the quota check, whatever the seat
                            // state.
                            seat.setSelected();
                            // The action button shows only when the count equals totalQty and
                            // hides again as soon as a seat is removed.
                            if(totalQty == selectedSeats.get().getSeats().size()) {
                                FilmUtils.revealFabIcon(binding.fabIcon, true);
                            }
                            else {
                                FilmUtils.revealFabIcon(binding.fabIcon, false);
                            }
                        }
                    });

                    // Index 0 puts each new seat at the start of the row, so seats appear in
                    // reverse of their order in the response.
                    ll.addView(view, 0);
                    // For example, 20 seats give rows of 9, 9 and 2; the last row closes on the
                    // seat that is the same object as the list's last element.
                    seatNo += 1;
                    // Rows hold nine seats; a shorter last row is closed at its last seat.
                    if(seatNo == 9 || seat == response.getSeats().get(response.getSeats().size() - 1)) {
                        // Adds the finished row and starts a fresh row container for the next
                        // seat.
                        binding.seatsLayout.addView(ll);
                        ll = new LinearLayout(SeatSelectionActivity.this);
                        ll.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        ll.setOrientation(LinearLayout.HORIZONTAL);
                        seatNo = 0;

                        view = getLayoutInflater().inflate(R.layout.list_item_row_label, null);
                        dBinding = DataBindingUtil.bind(view);
                        // Each label binds the row's last seat, and one label goes into each side
                        // column so both line up with the row.
                        dBinding.setVariable(BR.seat, seat);
                        dBinding.executePendingBindings();
                        binding.rowLabelLeftLayout.addView(view);

                        view = getLayoutInflater().inflate(R.layout.list_item_row_label, null);
                        dBinding = DataBindingUtil.bind(view);
                        dBinding.setVariable(BR.seat, seat);
                        dBinding.executePendingBindings();
                        binding.rowLabelRightLayout.addView(view);
                    }
                }
            }

        });
        VolleySingleton.getInstance(this).addToRequestQueue(req);
    }

    /* CLICK EVENTS */
    public void next(View v) {
        // Checks the same count as the button reveal, so a tap with too few seats only shows a
        // toast.
        if(totalQty == selectedSeats.get().getSeats().size()) {
            // Stored in AppSingleton for the confirmation screen to read.
            AppSingleton.getInstance(this).save(AppSingleton.KEY_SEATS, selectedSeats.get());

            Intent intent = new Intent(this, ConfirmBookingActivity.class);

            // Remove all activity on the stack and start new
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } else {
            MessageUtils.showToast(this, "Select seats for all pax");
        }
    }
    /* CLICK EVENTS */

    /* BACK TO PARENT ACTIVITY */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow finishes this activity, running any shared element exit transition.
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /* BACK TO PARENT ACTIVITY */
}
