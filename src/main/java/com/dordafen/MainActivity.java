/*
 * Hosts the navigation drawer and swaps the main content between film lists and booking history.
 * onCreate loads the logged-in customer, if any, for the layout binding, builds the drawer list
 * with a header and a footer holding history and location actions, and shows the first film list
 * only on a fresh start. The drawer list counts its header as position 0, so selectItem maps
 * positions 1 to 3 to film feeds titled navTitles[position - 1], while position 4, also used by
 * the footer history button, shows history only after the login check passes. Each onCreate also
 * registers the device with the server.
 */
package com.dordafen;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.dordafen.databinding.ActivityMainBinding;
import com.dordafen.listAdapter.DrawerListAdapter;
import com.dordafen.models.Customer;
import com.dordafen.sharedpref.SessionManager;
import com.dordafen.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityMainBinding binding;
    SessionManager session;

    /**
     * Empty default so the binding has a customer object even when nobody is logged in.
     */
    Customer customer = new Customer();

    /**
     * Filled by getNavList and read by selectItem for toolbar titles.
     */
    String[] navTitles;


    DrawerLayout drawerLayout;
    ListView drawerList;

    /**
     * Footer history row, kept so selectItem can toggle its selected state.
     */
    View history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        session = new SessionManager(MainActivity.this);
        if(session.isLoggedIn()) {
            customer = new SessionManager(MainActivity.this).getCustomer();
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setCustomer(customer);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        initViews();
        setupDrawer();

        // After recreation the fragment manager restores the previous fragment, so a new one is
        // added only on first creation; position 1 is the first entry after the header.
        if (savedInstanceState == null) {
            selectItem(1);
        }

        // Runs on every onCreate, including recreation after a configuration change.
        MyRequests req = new MyRequests(this);
        req.registerDevice();
    }

    private void initViews() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.drawer_list);

        // The header is added as not selectable and shifts every list position by one, which is
        // why navTitles is indexed with position - 1.
        drawerList.addHeaderView(getLayoutInflater().inflate(R.layout.nav_header, null),
                null, false);
        View footer = getLayoutInflater().inflate(R.layout.nav_footer, null);
        // The footer is not selectable as a list row either; its history and location views get
        // their own click handling instead.
        drawerList.addFooterView(footer,
                null, false);
        history = footer.findViewById(R.id.history);
        history.setOnClickListener(this);

        View location = footer.findViewById(R.id.location);
        location.setOnClickListener(this);

        ImageView bgImage = (ImageView) findViewById(R.id.bgImage);
        BlurImage bi = new BlurImage();
        // Drawer background: a blurred copy of the bundled img1 drawable.
        Bitmap blurred = bi.fastblur(BitmapFactory.decodeResource(getResources(), R.drawable.img1), 100);
        bgImage.setImageBitmap(blurred);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.history:
                // Goes through selectItem so the login check and the title update apply to history
                // too.
                selectItem(4);
                break;
            case R.id.location:
                // Opens a location through SystemUtils with a fixed place name and coordinate
                // string.
                SystemUtils.location(this, "Sample Cinema", "1.300000, 103.800000");
                break;
        }
    }

    /* DRAWER THINGS */
    private void setupDrawer() {
        DrawerListAdapter adapter = new DrawerListAdapter(this,
                getNavList());

        drawerList.setAdapter(adapter);
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long _id) {
                // The position counts the header row, which is the offset selectItem expects.
                selectItem(position);
            }
        });

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout, (Toolbar) findViewById(R.id.toolbar),
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawerLayout.setDrawerListener(drawerToggle);
        // Syncs the toolbar drawer indicator with the drawer's current open or closed state.
        drawerToggle.syncState();
    }

    private List<HashMap<String, String>> getNavList() {
        List<HashMap<String, String>> navList = new ArrayList<HashMap<String, String>>();

        // navIcons is read at the same indices as navTitles, so it needs at least as many entries.
        String[] navIcons = getResources().getStringArray(R.array.nav_icons);
        navTitles = getResources().getStringArray(R.array.nav_titles);
        for (int i = 0; i < navTitles.length; i++) {
            HashMap<String, String> hm = new HashMap<String, String>();
            // Each row is a map with "icon" and "name" keys, given to DrawerListAdapter in title
            // order.
            hm.put("icon", navIcons[i]);
            hm.put("name", navTitles[i]);
            navList.add(hm);
        }
        return navList;
    }

    private void selectItem(int position) {
        Fragment fragment;

        switch (position) {
            case 0:
                fragment = FilmsFragment.newInstance("http://api.cinema.example/app/api/v1/now-showing.json");
                break;
            case 1:
                fragment = FilmsFragment.newInstance("http://api.cinema.example/app/api/v1/now-showing.json");
                break;
            case 2:
                fragment = FilmsFragment.newInstance("http://api.cinema.example/app/api/v1/next-change.json");
                break;
            case 3:
                fragment = FilmsFragment.newInstance("http://api.cinema.example/app/api/v1/coming-soon.json");
                break;
            case 4:
                // If checkLogin fails, returns before any transaction, leaving the current
                // fragment and title untouched.
                if(session.checkLogin()) {
                    fragment = HistoryFragment.newInstance();
                    // Moves the list's checked position to index 0, the header row, and marks the
                    // footer history row selected instead.
                    drawerList.setItemChecked(0, true);
                    history.setSelected(true);
                    setTitle("Booking History");
                }
                else {
                    return;
                }
                break;
            default:
                fragment = FilmsFragment.newInstance("http://api.cinema.example/app/api/v1/now-showing.json");
        }


        // replace removes whatever fragment is in content_frame, so one screen is shown at a time.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commit();

        // Feed positions update the nav highlight and title: position 2 checks that row and sets
        // the title to navTitles[1], the next-change feed. History set its own title above, and
        // positions above 4 show the default feed without a title change.
        if(position <= 3) {
            history.setSelected(false);
            drawerList.setItemChecked(position, true);
            setTitle(navTitles[position - 1]);
        }
        drawerLayout.closeDrawers();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overridden so every title, including those from selectItem, goes to the custom toolbar
        // through SystemUtils.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        SystemUtils.setActionBarTitle(toolbar, title.toString());
    }
    /* DRAWER THINGS */

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves the activity only when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(Gravity.START|Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.START|Gravity.LEFT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Public with a single View parameter, the signature a layout onClick attribute calls; the
     * result of checkLogin is ignored here.
     */
    public void login(View v) {

        session.checkLogin();
    }

}
