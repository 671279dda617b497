package com.dordafen.sharedpref;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dordafen.MainActivity;
import com.dordafen.UserActivity;
import com.dordafen.models.Customer;
import com.dordafen.utils.MessageUtils;

import java.lang.reflect.Type;

/**
 * Keeps the login flag and the Gson-serialized customer in one private preferences file; every
 * instance shares the same file and so the same session.
 */
public class SessionManager {

    private static final String PREF_NAME = "premium-x";
    private static final String IS_LOGIN = "is_logged_in";
    public static final String KEY_CUSTOMER = "customer";

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    public SessionManager(Context context) {
        this.context = context;
        // Only this app can read the file.
        pref = this.context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Create login session
     * */
    public void createLoginSession(Customer customer) {
        editor.putBoolean(IS_LOGIN, true);
        // saveObject already commits, so the flag and customer are written together in that
        // commit; the commit below writes nothing new.
        saveObject(KEY_CUSTOMER, customer);
        editor.commit();
    }

    public void saveObject(String key, Object object) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        editor.putString(key, json);
        editor.commit();
    }

    public Object getObject(String key,Class type){
        Gson gson = new Gson();
        // Returns null when the key was never saved, since Gson yields null for a null string.
        return gson.fromJson(pref.getString(key, null), type);
    }

    /**
     * Use this overload for generic types such as lists, where a Class loses the type arguments.
     */
    public Object getObject(String key,Type type){
        Gson gson = new Gson();
        return gson.fromJson(pref.getString(key, null), type);
    }

    public Customer getCustomer(){
        Gson gson = new Gson();
        // Returns null after logout or before any login, because clear() removes the key.
        return gson.fromJson(pref.getString(KEY_CUSTOMER, null), Customer.class);
    }

    public boolean isLoggedIn() {
        MessageUtils.log("isLoggedIn() is "+pref.getBoolean(IS_LOGIN, false));
        return pref.getBoolean(IS_LOGIN, false);
    }

    /**
     * Check login method wil check user login status
     * If false it will redirect user to login page
     * Else won't do anything
     * */
    public boolean checkLogin() {
        boolean is_logged_in = true;
        // Check login status
        if (!this.isLoggedIn()) {
            // user is not logged in redirect him to Login Activity
            loginUser();

            is_logged_in = false;
        }
        return is_logged_in;
    }

    /**
     * Redirect user to the login page
     * */
    public void loginUser() {
        MessageUtils.log("user is not logged in ");
        Intent i = new Intent(context, UserActivity.class);
        // Staring Login Activity
        context.startActivity(i);
    }

    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        editor.commit();

        // After logout redirect user to Startup Activity
        Intent i = new Intent(context, MainActivity.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setFlags replaces the flags added just above, so only NEW_TASK and CLEAR_TASK take
        // effect and the back stack is wiped.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }
}
