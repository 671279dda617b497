/*
 * Signs a customer in or registers a new one on a single screen. The observable user.type decides
 * in send() which endpoint is called and which fields are sent and checked. It is first taken from
 * the intent, with register as the default, and is later switched by ClickHandler. The floating
 * button, the keyboard's done action and a save menu item all call send(), which posts only when
 * validation finds no empty field. On success the returned Customer starts a session and is
 * reported to Crashlytics, and the app restarts at MainActivity.
 */
package com.dordafen;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dordafen.databinding.ActivityUserBinding;
import com.dordafen.models.Customer;
import com.dordafen.models.User;
import com.dordafen.sharedpref.SessionManager;
import com.dordafen.singleton.VolleySingleton;
import com.dordafen.utils.Deserializer;
import com.dordafen.utils.MessageUtils;
import com.dordafen.utils.SystemUtils;
import com.dordafen.utils.ValidationUtils;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;

public class UserActivity extends AppCompatActivity {
    /**
     * Intent extra holding User.TYPE_LOGIN or User.TYPE_REGISTER; when it is missing, the screen
     * registers.
     */
    public static final String PARAM_TYPE = "type";
    ActivityUserBinding binding;
    /**
     * Rebuilt on each send() with the fields for the current type, in the order they are checked;
     * textInputLayout keeps each field's layout at the same position.
     */
    ArrayList<EditText> fields;
    ArrayList<TextInputLayout> textInputLayout;

    User user = new User();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is started here, before the success handler uses it to tag the customer.
        Fabric.with(this, new Crashlytics());

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user);
        binding.setUser(user);
        binding.setHandler(new ClickHandler());

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_navigation_close);
        SystemUtils.setActionBarTitle((Toolbar) findViewById(R.id.toolbar), "");

        user.type.set(getIntent().getIntExtra(PARAM_TYPE, User.TYPE_REGISTER));
        initViews();

        binding.fabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });

        // Pressing done on the password keyboard submits like the button; other actions return
        // false and keep their default handling.
        binding.inputPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    send();
                    return true;
                }
                return false;
            }
        });

        ((ImageView) findViewById(R.id.bgImage)).setImageBitmap(
                new BlurImage().fastblur(BitmapFactory.decodeResource(getResources(), R.drawable.img1), 80));
    }

    private void initViews() {
    }


    public void send() {
        fields = new ArrayList<EditText>();
        textInputLayout = new ArrayList<TextInputLayout>();
        MessageUtils.log("hint is " + binding.inputName.getHint());

        String URL = null;
        HashMap<String, String> params = new HashMap<String, String>();
        // Login sends and checks only email and password. Register adds name and mobile first, so
        // those two are validated before email and password.
        if (user.isType(User.TYPE_LOGIN)) {
            URL = "https://cinema.example/cinema/api/v1/users/login.json";
        } else if (user.isType(User.TYPE_REGISTER)) {
            URL = "https://cinema.example/cinema/api/v1/users/register.json";
            params.put("name", user.getName().get());
            params.put("mobile_no", user.getContactNumber().get());

            fields.add(binding.inputName);
            textInputLayout.add(binding.inputLayoutName);

            fields.add(binding.inputMobile);
            textInputLayout.add(binding.inputLayoutMobile);
        }
        params.put("email", user.getEmail().get());
        params.put("password", user.getPassword().get());

        fields.add(binding.inputEmail);
        textInputLayout.add(binding.inputLayoutEmail);

        fields.add(binding.inputPassword);
        textInputLayout.add(binding.inputLayoutPassword);


        // Nothing is sent while any listed field is empty; ValidationUtils gets each field
        // together with its layout.
        if (!ValidationUtils.isFieldsEmpty(this, fields, textInputLayout)) {
            binding.fabButton.showProgress(true);

            // A Gson that parses Customer with a Deserializer given the key "user" is passed to
            // the request through setGson below.
            Gson gson = new GsonBuilder().registerTypeAdapter(Customer.class, new Deserializer<Customer>("user")).create();
            VolleyRequest request = new VolleyRequest(this, null, URL, params, Customer.class,
                    new Response.Listener<Customer>() {
                        @Override
                        public void onResponse(Customer customer) {
                            // create session
                            SessionManager session = new SessionManager(UserActivity.this);
                            // The session is stored before MainActivity is started.
                            session.createLoginSession(customer);

                            Crashlytics.setUserIdentifier(customer.getId());
                            Crashlytics.setUserEmail(customer.getEmail());
                            Crashlytics.setUserName(customer.getName());

                            // go to home page
                            Intent intent = new Intent(UserActivity.this, MainActivity.class);
                            // Clearing the task removes this screen and the screens below it, so
                            // back does not return here after signing in.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }) {
                // A refused sign-in or a failed request stops the progress, so the customer can
                // try again.
                @Override
                protected void deliverResponse(Object response) {
                    binding.fabButton.showProgress(false);
                    // Progress stops before the base class passes the result on to the listener.
                    super.deliverResponse(response);
                }

                @Override
                public void deliverError(VolleyError error) {
                    binding.fabButton.showProgress(false);
                    super.deliverError(error);
                }
            };
            request.setGson(gson);

            VolleySingleton.getInstance(this).addToRequestQueue(request);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home closes the screen. The save item submits and then still falls through to the
        // superclass, whose result is returned.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.save) {
            send();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handlers passed to the layout binding; each one only switches user.type, which send() reads
     * the next time it runs.
     */
    public class ClickHandler {
        public void register(View view) {
            user.type.set(User.TYPE_REGISTER);
        }

        public void login(View view) {
            user.type.set(User.TYPE_LOGIN);
        }

    }

}
