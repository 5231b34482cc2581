/*
 * A lazily created shared instance. logEvent writes the event name at info level under the
 * Analytics tag.
 */
package com.synoLio.Series63.service;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service, which is not rebuilt here: each event is written to the
 * log.
 */
public class AnalyticSingleton {
    private static final String TAG = "Analytics";
    private static AnalyticSingleton instance;

    /**
     * Creates the instance on the first call and returns the same one after that.
     */
    public static AnalyticSingleton getInstance() {
        if (instance == null) {
            instance = new AnalyticSingleton();
        }
        return instance;
    }

    public void logEvent(String event, Context context) {
        Log.i(TAG, event);
    }
}
