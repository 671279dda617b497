/*
 * Holds one process-wide instance that stores objects under string keys, such as the film, show
 * date, show time, seat and ticket constants, so screens can pass them along without serializing
 * them. Values are kept only through weak references, so retrieve can return null for a saved key
 * once nothing else holds the object.
 */
package com.dordafen.singleton;

import android.content.Context;

import com.dordafen.utils.MessageUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AppSingleton {

    private static AppSingleton mInstance = null;


    public static final String KEY_FILM = "film";
    public static final String KEY_SHOWDATE = "showdate";
    public static final String KEY_SHOWTIME = "showtime";
    public static final String KEY_SEATS = "seats";
    public static final String KEY_TICKETS = "tickets";

    Map<String, WeakReference<Object>> data = new HashMap<String, WeakReference<Object>>();
    Context context;

    public AppSingleton(Context context){
        this.context = context;
    }

    /**
     * The first call fixes the stored context; every later call returns that same instance and
     * ignores its argument.
     */
    public static AppSingleton getInstance(Context context) {
        if(mInstance == null) {
            MessageUtils.loge("AppSingleton new created");
            mInstance = new AppSingleton(context);
        }
        return mInstance;
    }

    public void save(String id, Object object){
        data.put(id, new WeakReference<Object>(object));
    }

    public Object retrieve(String id){
        MessageUtils.log("AppSingleton retrieve containsKey "+data.containsKey(id));
        if(data.containsKey(id)) {
            WeakReference<Object> objectWeakReference = data.get(id);
            MessageUtils.log("AppSingleton retrieve returning  " + objectWeakReference.get());
            return objectWeakReference.get();
        }
        return  null;
    }

}
