/*
 * Runs first at launch. It builds the DataStore singleton on the main thread, passes its own
 * intent extras on to MainActivity, and then closes itself so it does not stay on the back stack.
 */
package com.synoLio.Series63.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.synoLio.Series63.service.DataStore;

/**
 * The launcher: loads the exam data into DataStore, then opens MainActivity with the extras it was
 * started with (a tapped notification's among them) and finishes.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before MainActivity starts, because DataStore.getInstance() returns null until
        // load() has run. An unreadable asset throws here.
        DataStore.load(this);
        startActivity(new Intent(this, MainActivity.class).putExtras(getIntent()));
        finish();
    }
}
