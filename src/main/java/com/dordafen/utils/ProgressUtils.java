/*
 * Helpers for the refresh indicator of a SwipeRefreshLayout.
 */
package com.dordafen.utils;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

public class ProgressUtils {

    public static void setSwipeColorScheme(Context context, SwipeRefreshLayout swipeRefresh) {
    }

    /**
     * new Handler() binds to the calling thread's looper, so call this from a looper thread; the
     * zero delay defers the change to a later message.
     */
    public static void swipeRefresh(final SwipeRefreshLayout swipeRefresh, final Boolean state){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(state);
            }
        }, 0);
    }
}
