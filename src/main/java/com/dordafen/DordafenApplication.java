/*
 * Runs once when the app process starts, before any activity: it registers Crashlytics crash
 * reporting with Fabric, then configures the shared image loader through ImageUtils.
 */
package com.dordafen;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.dordafen.utils.ImageUtils;

import io.fabric.sdk.android.Fabric;

public class DordafenApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());    // Crash Report

        ImageUtils.setupImageLoader(this);      // Setup ImageLoader
    }
}
