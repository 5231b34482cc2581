/*
 * Shared harness for the activity tests: it builds SplashActivity and feeds the intent it asked
 * for into MainActivity. It keeps every controller, so a restart can tear down the current screen
 * and all are destroyed after each test. Helpers click views, pump the looper long enough for
 * animations, and read texts, colours and the open fragment from the latest MainActivity.
 */
package com.synoLio.Series63.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.synoLio.Series63.R;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a person does, at the manifest's launcher, and drives MainActivity's screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Kept in creation order; after launch or restart, the last entry is the running
     * MainActivity's controller.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    protected MainActivity main;

    /** Starts SplashActivity with the intent; returns the intent it opens MainActivity with. */
    protected Intent startSplash(Intent intent) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        controllers.add(splash);
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    protected MainActivity startMain(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        controllers.add(controller);
        main = controller.get();
        idle();
        return main;
    }

    protected MainActivity launch() {
        return startMain(startSplash(null));
    }

    /** Closes the running MainActivity and starts the app again. */
    protected MainActivity restart() {
        // Removes the last controller, which must be MainActivity's, and runs it through pause,
        // stop and destroy as the system would; the splash controllers stay listed for
        // closeActivities.
        controllers.remove(controllers.size() - 1).pause().stop().destroy();
        return launch();
    }

    protected ActivityController<?> mainController() {
        return controllers.get(controllers.size() - 1);
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> controller : controllers) {
            // Controllers removed by restart are no longer listed, so each activity here is
            // destroyed once.
            if (!controller.get().isDestroyed())
                controller.destroy();
        }
    }

    /** Runs the main looper for a second; the drawer slides only as it is drawn, so it is moved on too. */
    protected void idle() {
        // 25 steps of 40 ms give one second of clock. computeScroll moves the drawer's slide,
        // which otherwise advances only while drawing. main is null until startMain assigns it.
        for (int i = 0; i < 25; i++) {
            if (main != null)
                main.drawerLayout.computeScroll();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(40));
        }
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * findViewById returns the first match in the activity, so ids that several rows share need
     * click(View).
     */
    protected void click(int id) {
        click(main.findViewById(id));
    }

    protected void drawerRow(int position) {
        click(main.navigationRecyclerView.findViewHolderForAdapterPosition(position).itemView);
    }

    protected View row(int listId, int position) {
        RecyclerView list = main.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected View examRow(int position) {
        return row(R.id.exams_recycler_view, position);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String text(int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    /**
     * Works only for plain colour backgrounds; any other drawable fails the cast.
     */
    protected static int background(View root, int id) {
        return ((ColorDrawable) root.findViewById(id).getBackground()).getColor();
    }

    protected int color(int colorId) {
        return ContextCompat.getColor(main, colorId);
    }

    protected Fragment openFragment() {
        return main.fragmentOrganizer.getOpenFragment();
    }
}
