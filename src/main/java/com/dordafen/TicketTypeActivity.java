/*
 * Lets the customer choose how many tickets of each price to buy, for the film, date and time
 * saved in AppSingleton by the earlier screens. onCreate binds those values and two observable
 * totals, then requests the price list for the chosen show. Each price gets a row whose plus and
 * minus buttons change that Price's quantity in place and call updateTotal, which recounts both
 * totals from the whole list. next() saves that same Price list, quantities included, and opens
 * SeatSelectionActivity.
 */
package com.dordafen;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableDouble;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.Response;
import com.dordafen.databinding.ActivityTicketTypeBinding;
import com.dordafen.databinding.ListItemTicketTypeBinding;
import com.dordafen.models.Film;
import com.dordafen.models.Price;
import com.dordafen.models.ShowDate;
import com.dordafen.models.ShowTime;
import com.dordafen.models.TicketType;
import com.dordafen.singleton.AppSingleton;
import com.dordafen.singleton.VolleySingleton;
import com.dordafen.utils.FilmUtils;
import com.dordafen.utils.ImageUtils;
import com.dordafen.utils.MessageUtils;
import com.dordafen.utils.SystemUtils;

import java.util.HashMap;

public class TicketTypeActivity extends AppCompatActivity {
    ActivityTicketTypeBinding binding;

    Film film;
    ShowDate showDate;
    ShowTime showTime;
    /**
     * Replaced by the server reply. The row buttons exist only after that reply, so updateTotal
     * and next() always read the reply's price list.
     */
    public TicketType ticketType = new TicketType();
    /**
     * Totals bound to the layout; they are rebuilt from every Price on each change rather than
     * moved by one step.
     */
    ObservableInt totalQty = new ObservableInt();
    ObservableDouble totalPrice = new ObservableDouble();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        film = (Film) AppSingleton.getInstance(this).retrieve(AppSingleton.KEY_FILM);
        // Date and time saved by ShowTimeActivity's next(); getTicketTypes dereferences the time.
        showDate = (ShowDate) AppSingleton.getInstance(this).retrieve(AppSingleton.KEY_SHOWDATE);
        showTime = (ShowTime) AppSingleton.getInstance(this).retrieve(AppSingleton.KEY_SHOWTIME);

        totalPrice.set(0.0);
        totalQty.set(0);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_type);
        binding.setFilm(film);
        binding.setShowDate(showDate);
        binding.setShowTime(showTime);
        binding.setTotalQty(totalQty);
        binding.setTotalPrice(totalPrice);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SystemUtils.setActionBarTitle((Toolbar) findViewById(R.id.toolbar), "Select Tickets");

        initViews();

        getTicketTypes();

        binding.bgImage.setImageBitmap(
                new BlurImage().fastblur(ImageUtils.getBitmapFromUrl(film.getImageSmall()), 100));
    }

    private void initViews() {
    }

    private void getTicketTypes() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Prices are requested by the chosen show time's id, not by film or date.
        params.put("film_schedule_id", showTime.getId());

        VolleyRequest<TicketType> request = new VolleyRequest(this, null, "https://cinema.example/cinema/api/v1/ticket-types.json",
                params, TicketType.class, new Response.Listener<TicketType>() {

            @Override
            public void onResponse(TicketType ticketType) {
                TicketTypeActivity.this.ticketType = ticketType;
                binding.ticketTypesLayout.removeAllViews();
                // A reply without a price list builds no rows, so the totals stay at zero and
                // next() refuses to continue.
                if (ticketType.getPrice() != null) {
                    for (final Price price : ticketType.getPrice()) {
                        View view = getLayoutInflater().inflate(R.layout.list_item_ticket_type, null);
                        final ViewDataBinding viewDataBinding = DataBindingUtil.bind(view);
                        viewDataBinding.setVariable(BR.price, price);
                        viewDataBinding.executePendingBindings();
                        ((ListItemTicketTypeBinding) viewDataBinding).plus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cap counts tickets over all prices and is checked before
                                // adding: at 7 in total one more is allowed, and at 8 the toast
                                // shows and nothing changes.
                                if (totalQty.get() < 8) {
                                    price.setQty(price.getQty() + 1);
                                    updateTotal();
                                } else {
                                    MessageUtils.showToast(TicketTypeActivity.this, "Maximum 8 tickets per transaction only");
                                }
                            }
                        });
                        ((ListItemTicketTypeBinding) viewDataBinding).minus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A quantity never drops below zero.
                                if (price.getQty() > 0) {
                                    price.setQty(price.getQty() - 1);
                                    updateTotal();
                                }
                            }
                        });
                        binding.ticketTypesLayout.addView(view);
                    }
                } else {
                    MessageUtils.showToast(TicketTypeActivity.this, "Ticket price is not configured for this show yet");
                }
            }
        });

        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Starts both totals at zero and adds each price with a positive quantity. Example: a price of
     * 10.0 with qty 2 and one of 6.5 with qty 1 give totalQty 3 and totalPrice 26.5.
     */
    private void updateTotal() {
        totalQty.set(0);
        totalPrice.set(0.0);
        for (Price price : ticketType.getPrice()) {
            if (price.getQty() > 0) {
                totalQty.set(totalQty.get() + price.getQty());
                totalPrice.set(totalPrice.get() + (price.getPrice() * price.getQty()));
            }
        }

        // The button is shown only while at least one ticket is chosen.
        if (totalQty.get() == 0) {
            FilmUtils.revealFabIcon(binding.fabIcon, false);
        } else {
            FilmUtils.revealFabIcon(binding.fabIcon, true);
        }

    }

    public void next(View v) {
        if (totalQty.get() == 0) {
            MessageUtils.showToast(this, "Select Tickets");
        } else {
            // Saves the Price objects the buttons changed, so each one carries its chosen qty to
            // the seat screen.
            AppSingleton.getInstance(this).save(AppSingleton.KEY_TICKETS, ticketType.getPrice());
            // go to next page
            Intent intent = new Intent(TicketTypeActivity.this, SeatSelectionActivity.class);
            startActivity(intent);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
