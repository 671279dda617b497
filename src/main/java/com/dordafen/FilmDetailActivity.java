/*
 * Shows one film's details, read from AppSingleton under KEY_FILM, with its name in the toolbar
 * and its picture blurred behind. trailer opens the film's trailer through SystemUtils.website,
 * and book starts ShowTimeActivity. The toolbar's up arrow closes the screen.
 */
package com.dordafen;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.dordafen.databinding.ActivityFilmDetailBinding;
import com.dordafen.models.Film;
import com.dordafen.singleton.AppSingleton;
import com.dordafen.utils.ImageUtils;
import com.dordafen.utils.SystemUtils;

public class FilmDetailActivity extends AppCompatActivity {

    ActivityFilmDetailBinding binding;
    Film film;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        film = (Film) AppSingleton.getInstance(this).retrieve(AppSingleton.KEY_FILM);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_film_detail);
        binding.setFilm(film);

        // The toolbar must be set as the support action bar before the next line asks for that
        // action bar.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SystemUtils.setActionBarTitle((Toolbar) findViewById(R.id.toolbar), film.getFilmName());

        binding.bgImage.setImageBitmap(
                new BlurImage().fastblur(ImageUtils.getBitmapFromUrl(film.getImageSmall()), 100));
    }

    /* CLICK EVENTS */
    public void trailer(View v) {
        SystemUtils.website(this, film.getTrailer());
    }

    public void book(View v) {
        startActivity(new Intent(this, ShowTimeActivity.class));
    }
    /* CLICK EVENTS */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // supportFinishAfterTransition closes the screen and reverses a shared-element
            // transition if one was used to open it.
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
