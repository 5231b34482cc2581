/*
 * Builds the Prefs key-value store once per process in onCreate, so later Prefs reads and writes
 * anywhere in the app find it ready.
 */
package com.synoLio.Series63;

import android.app.Application;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * Initialises Prefs when the app starts, before any screen reads it.
 */
public class Series63Application extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new Prefs.Builder().setContext(this).build();
    }
}
