/*
 * Books the chosen seats for a show as soon as the screen opens, then hands over to the ticket's
 * details. onCreate reads the film, show time, ticket prices and seats from AppSingleton, shows
 * the film's picture blurred behind, and calls confirmBooking. confirmBooking posts those choices
 * to the booking API on the shared Volley queue. When a Ticket comes back, it travels as JSON to
 * TicketDetailActivity and this screen closes.
 */
package com.dordafen;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.Response;
import com.dordafen.databinding.ActivityConfirmBookingBinding;
import com.dordafen.models.Film;
import com.dordafen.models.Price;
import com.dordafen.models.Seats;
import com.dordafen.models.ShowTime;
import com.dordafen.models.Ticket;
import com.dordafen.singleton.AppSingleton;
import com.dordafen.singleton.VolleySingleton;
import com.dordafen.utils.Deserializer;
import com.dordafen.utils.FilmUtils;
import com.dordafen.utils.ImageUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;

public class ConfirmBookingActivity extends AppCompatActivity {

    Film film;
    ShowTime showTime;
    List<Price> price;
    Seats seats;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        film = (Film) AppSingleton.getInstance(this).retrieve(AppSingleton.KEY_FILM);
        showTime = (ShowTime) AppSingleton.getInstance(this).retrieve(AppSingleton.KEY_SHOWTIME);
        // Unchecked cast: the cast only checks for a List, so the object stored under KEY_TICKETS
        // must hold Price elements or later use fails.
        price = (List<Price>) AppSingleton.getInstance(this).retrieve(AppSingleton.KEY_TICKETS);
        seats = (Seats) AppSingleton.getInstance(this).retrieve(AppSingleton.KEY_SEATS);

        ActivityConfirmBookingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_booking);
        // fastblur hands back a null bitmap unchanged, which leaves no picture; radius 100
        // averages up to 201 pixels per pass.
        binding.bgImage.setImageBitmap(
                new BlurImage().fastblur(ImageUtils.getBitmapFromUrl(film.getImageSmall()), 100));

        confirmBooking();
    }

    private void confirmBooking() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("film_schedule_id", showTime.getId());
        params.put("seats", seats.getSeatsId());
        params.put("tickets", FilmUtils.getTickets(price));

        // Deserializer makes this Gson read the Ticket from the response's "ticket" object rather
        // than from its top level.
        Gson gson = new GsonBuilder().registerTypeAdapter(Ticket.class, new Deserializer<Ticket>("ticket")).create();
        VolleyRequest request = new VolleyRequest(this, null, "https://api.cinema.example/app/api/v1/bookings/confirm.json",
                params, Ticket.class, new Response.Listener<Ticket>() {
            @Override
            public void onResponse(Ticket ticket) {
                Intent intent = new Intent(ConfirmBookingActivity.this, TicketDetailActivity.class);
                intent.putExtra(TicketDetailActivity.PARAM_TICKET, new Gson().toJson(ticket));
                startActivity(intent);
                // finish removes this screen from the back stack, so Back from the ticket does not
                // return here.
                finish();
            }
        });
        request.setGson(gson);

        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }
}
