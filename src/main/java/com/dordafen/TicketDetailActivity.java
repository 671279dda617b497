/*
 * Shows one ticket that arrives as JSON. The intent extra is parsed with Gson and the ticket is
 * bound to the layout. The toolbar is titled with the film name, and the ticket is paged through a
 * TicketFragmentAdapter with a circle indicator, over a blurred film image.
 */
package com.dordafen;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.dordafen.databinding.ActivityTicketDetailBinding;
import com.dordafen.listAdapter.TicketFragmentAdapter;
import com.dordafen.models.Ticket;
import com.dordafen.utils.ImageUtils;
import com.dordafen.utils.SystemUtils;
import com.viewpagerindicator.CirclePageIndicator;

public class TicketDetailActivity extends AppCompatActivity {

    /**
     * Intent extra key; its value must be a Ticket serialised as a JSON string.
     */
    public static final String PARAM_TICKET = "ticket";
    Ticket ticket;
    ViewPager viewPager;
    CirclePageIndicator indicator;
    TicketFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ticket = new Gson().fromJson(getIntent().getStringExtra(PARAM_TICKET), Ticket.class);

        ActivityTicketDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_detail);
        binding.setTicket(ticket);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SystemUtils.setActionBarTitle((Toolbar) findViewById(R.id.toolbar), ticket.getFilmMaster().filmName);

        // The pager and indicator are looked up here and used right after, so this call has to
        // come before the adapter is set.
        initViews();

        adapter = new TicketFragmentAdapter(this, getSupportFragmentManager(), ticket);
        viewPager.setAdapter(adapter);
        // The indicator is attached only after the pager has its adapter, which setViewPager
        // needs.
        indicator.setViewPager(viewPager);

        binding.bgImage.setImageBitmap(
                new BlurImage().fastblur(ImageUtils.getBitmapFromUrl(ticket.getFilmMaster().imageSmall), 100));
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closing this way lets any shared-element transition run in reverse.
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
