/*
 * Lets the customer pick a show date and then a show time for the film stored in AppSingleton,
 * then hands both to the ticket-type screen. onCreate binds the film and the observable selection
 * fields, then asks the server for dates, and each date in the reply becomes one clickable row. A
 * date click clears any chosen time and asks for that date's times; each time row, when clicked,
 * sets the chosen time and reveals the floating button. next() saves the two selections back into
 * AppSingleton and opens TicketTypeActivity. A times reply is used only while its date is still
 * the one selected.
 */
package com.dordafen;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.Response;
import com.dordafen.databinding.ActivityShowTimeBinding;
import com.dordafen.databinding.ListItemShowDateBinding;
import com.dordafen.databinding.ListItemShowTimeBinding;
import com.dordafen.models.Film;
import com.dordafen.models.ShowDate;
import com.dordafen.models.ShowDates;
import com.dordafen.models.ShowTime;
import com.dordafen.models.ShowTimes;
import com.dordafen.sharedpref.SessionManager;
import com.dordafen.singleton.AppSingleton;
import com.dordafen.singleton.VolleySingleton;
import com.dordafen.utils.FilmUtils;
import com.dordafen.utils.ImageUtils;
import com.dordafen.utils.MessageUtils;
import com.dordafen.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShowTimeActivity extends AppCompatActivity {

    ActivityShowTimeBinding binding;
    Film film;

    /**
     * Dates from the latest reply, in the same order as the rows built from them in
     * showDatesLayout.
     */
    List<ShowDate> showDateList = new ArrayList<ShowDate>();

    /**
     * Times of the selected date, also handed to the layout binding; it is emptied on each date
     * click and filled by the matching times reply.
     */
    ObservableArrayList<ShowTime> showTimeList = new ObservableArrayList<ShowTime>();
    /**
     * Null until a time row is clicked and reset to null on each date click; next() will not
     * continue while it is null.
     */
    ObservableField<ShowTime> selectedShowTime = new ObservableField<>();
    ObservableField<ShowDate> selectedShowDate = new ObservableField<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Film saved earlier under KEY_FILM; getShowDates and the background image both
        // dereference it, so it must be present when this screen starts.
        film = (Film) AppSingleton.getInstance(this).retrieve(AppSingleton.KEY_FILM);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_time);
        binding.setFilm(film);
        binding.setList(showTimeList);
        binding.setSelectedShowDate(selectedShowDate);
        binding.setSelectedShowTime(selectedShowTime);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SystemUtils.setActionBarTitle((Toolbar) findViewById(R.id.toolbar),"Select Show TIme");

        // The request goes through the Volley queue, so the date rows appear only when its reply
        // arrives.
        getShowDates();

        // The film's small image is loaded and blurred into the background behind the lists.
        Bitmap image = ImageUtils.getBitmapFromUrl(film.getImageSmall());
        binding.bgImage.setImageBitmap(new BlurImage().fastblur(image, 100));
    }




    private void getShowDates() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Dates are requested by film id only.
        params.put("film_master_id", film.getId());

        VolleyRequest request = new VolleyRequest(this, null, "https://cinema.example/cinema/api/v1/show-date.json", params, ShowDates.class,
                new Response.Listener<ShowDates>() {
                    @Override
                    public void onResponse(final ShowDates showDates) {
                        // Clearing the list and the rows first keeps a repeated reply from
                        // doubling the dates.
                        showDateList.clear();
                        showDateList.addAll(showDates.getShowDates());

                        binding.showDatesLayout.removeAllViews();
                        for (final ShowDate showDate : showDateList) {
                            View view = getLayoutInflater().inflate(R.layout.list_item_show_date, null);
                            // Each row is inflated without a parent and bound by hand;
                            // executePendingBindings fills its views at once instead of on the
                            // next frame.
                            final ViewDataBinding viewDataBinding = DataBindingUtil.bind(view);
                            viewDataBinding.setVariable(BR.showDate, showDate);
                            viewDataBinding.executePendingBindings();
                            ((ListItemShowDateBinding) viewDataBinding).showDate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Choosing a date discards the old time choice, its times and
                                    // rows, and hides the button, so next() cannot continue with a
                                    // time from another date.
                                    selectedShowTime.set(null);
                                    showTimeList.clear();
                                    binding.showTimesLayout.removeAllViews();
                                    FilmUtils.revealFabIcon(binding.fabIcon, false);
                                    // Only the clicked row stays in the selected state.
                                    for (int i = 0; i < binding.showDatesLayout.getChildCount(); i++) {
                                        binding.showDatesLayout.getChildAt(i).setSelected(false);
                                    }
                                    ((ListItemShowDateBinding) viewDataBinding).showDate.setSelected(true);
                                    MessageUtils.log("Date clicked is " + showDate.getDate());
                                    // The date is set before getShowTimes runs, because that
                                    // method reads it both for the request and to check the reply.
                                    selectedShowDate.set(showDate);
                                    getShowTimes();
                                }

                            });
                            binding.showDatesLayout.addView(view);
                        }
                        // select the first date by default
                        if (binding.showDatesLayout.getChildCount() > 0) {
                            binding.showDatesLayout.getChildAt(0).performClick();
                        }
                    }
                });

        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    private void getShowTimes() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("film_master_id", film.getId());
        // getShowTimes is only called from the date click, right after the date is set, so get()
        // is not null here.
        params.put("show_date", selectedShowDate.get().getDate());

        VolleyRequest<ShowTimes> request = new VolleyRequest(this, null, "https://cinema.example/cinema/api/v1/show-time.json", params, ShowTimes.class,
                new Response.Listener<ShowTimes>() {
                    @Override
                    public void onResponse(ShowTimes showTimes) {
                        // A reply for a date that is no longer chosen is dropped.
                        if (!params.get("show_date").equals(selectedShowDate.get().getDate())) {
                            return;
                        }
                        // Appends to a list the date click already emptied. Example: tapping date
                        // A and then date B sends two requests; if A's reply arrives after B was
                        // chosen, its show_date no longer matches and it adds nothing.
                        showTimeList.addAll(showTimes.getShowTimes());
                        for (final ShowTime showTime : showTimes.getShowTimes()) {
                            View view = getLayoutInflater().inflate(R.layout.list_item_show_time, null);
                            final ViewDataBinding viewDataBinding = DataBindingUtil.bind(view);
                            viewDataBinding.setVariable(BR.showTime, showTime);
                            viewDataBinding.executePendingBindings();
                            ((ListItemShowTimeBinding) viewDataBinding).showTime.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A time click marks only its own row, records the time and
                                    // shows the button that leads to next().
                                    for (int i = 0; i < binding.showTimesLayout.getChildCount(); i++) {
                                        binding.showTimesLayout.getChildAt(i).setSelected(false);
                                    }
                                    ((ListItemShowTimeBinding) viewDataBinding).showTime.setSelected(true);
                                    selectedShowTime.set(showTime);
                                    FilmUtils.revealFabIcon(binding.fabIcon, true);
                                }

                            });
                            binding.showTimesLayout.addView(view);
                        }
                    }

                });

        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    public void next(View v) {
        // A time must be chosen first; a chosen date alone is not enough.
        if (selectedShowTime.get() == null) {
            MessageUtils.showToast(this, "Select a Show TIme");
        } else {
            // TicketTypeActivity reads these two back under the same keys, together with the film.
            AppSingleton.getInstance(this).save(AppSingleton.KEY_SHOWDATE, selectedShowDate.get());
            AppSingleton.getInstance(this).save(AppSingleton.KEY_SHOWTIME, selectedShowTime.get());
            // ask user to login or register
            if (new SessionManager(this).checkLogin()) {
                // session exist so go to next page
                Intent intent = new Intent(ShowTimeActivity.this, TicketTypeActivity.class);
                // The show date header is shared with the next screen through its transition name,
                // so it animates across.
                ActivityOptionsCompat options =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                                binding.showDate.getRoot(),
                                getString(R.string.transition_show_date));
                ActivityCompat.startActivity(this, intent, options.toBundle());
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing this way lets the shared-element transition play in reverse.
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
