/*
 * Hosts the app's main screen: a drawer-navigation activity whose toolbar switches between normal,
 * exam and question-of-the-day layouts when its hosted fragments call it. On creation it binds
 * views, registers with the default EventBus, builds the FragmentOrganizer and drawer, starts
 * billing and schedules the next notification job. After that, EventBus events drive the
 * notification badge and purchase restores. Back presses go first to the drawer, then to the exam
 * result screen, then to the FragmentOrganizer. Billing, the organizer and the bus registration
 * are released in onDestroy.
 */
package com.synoLio.Series63.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.pixplicity.easyprefs.library.Prefs;
import com.synoLio.Series63.Constants;
import com.synoLio.Series63.R;
import com.synoLio.Series63.adapter.NavigationDrawerAdapter;
import com.synoLio.Series63.fragment.FragmentEvent;
import com.synoLio.Series63.fragment.FragmentOrganizer;
import com.synoLio.Series63.fragment.instance.ExamResultFragment;
import com.synoLio.Series63.service.AnalyticSingleton;
import com.synoLio.Series63.service.BillingManager;
import com.synoLio.Series63.service.event.NotificationEvent;
import com.synoLio.Series63.service.event.RestorePurchaseEvent;
import com.synoLio.Series63.util.DividerItemDecoration;
import com.synoLio.Series63.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {

    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate, and the binding's
     * unbind sets them back to null, so no method that touches views may run outside that window.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_caption)
    TextView toolbarCaption;
    @BindView(R.id.navigation_recycler_view)
    RecyclerView navigationRecyclerView;
    @BindView(R.id.content_holder)
    ConstraintLayout contentHolder;
    @BindView(R.id.toolbar_question_progress)
    TextView toolbarQuestionProgress;
    @BindView(R.id.toolbar_back)
    TextView toolbarBack;
    @BindView(R.id.toolbar_menu)
    ImageButton toolbarMenu;
    @BindView(R.id.toolbar_share)
    ImageButton toolbarShare;
    @BindView(R.id.toolbar_settings)
    TextView toolbarSettings;
    @BindView(R.id.toolbar_notification_count)
    TextView toolbarNotificationCount;


    /**
     * Created in onCreate and used by onBackPressed and onDestroy, which both assume onCreate has
     * completed.
     */
    FragmentOrganizer fragmentOrganizer;
    NavigationDrawerAdapter navigationDrawerAdapter;
    BillingManager billingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before initNavigationDrawer and every toolbar method, because they all
        // dereference the bound views.
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so the subscriber methods below receive
        // events only between those two calls.
        EventBus.getDefault().register(this);

        fragmentOrganizer = new FragmentOrganizer(getSupportFragmentManager());
        initNavigationDrawer();

        billingManager = new BillingManager(this);

        setNotificationService();

        Intent i = getIntent();
        if(savedInstanceState == null && i != null && i.getBooleanExtra(Constants.NOTIFICATION_PRESSED, false)){
            // Only a tapped notification opens the question of the day, and only when the activity
            // is first created, not when it is recreated.
            EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.QUESTION_OF_DAY));
            AnalyticSingleton.getInstance().logEvent(Constants.EVENT_OPENED_QUESTION_OF_THE_DAY_FROM_NOTIFICATION, this);
        }
    }

    /**
     * Sets up the drawer list and the content shift, then shows the first-launch badge. The
     * adapter is created before the first-launch check because setToolbarNotificationCount calls
     * into it.
     */
    void initNavigationDrawer() {
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Moves the content sideways by the drawer's width times the slide fraction, so it
                // looks pushed by the drawer. For example, a 300 px drawer at offset 0.5 shifts
                // the content 150 px, and at offset 0 it returns to 0.
                contentHolder.setX((navigationRecyclerView.getWidth() * slideOffset));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        navigationRecyclerView.setLayoutManager(layoutManager);
        navigationRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider));
        navigationDrawerAdapter = new NavigationDrawerAdapter(this, drawerLayout);
        navigationRecyclerView.setAdapter(navigationDrawerAdapter);

        // A missing preference defaults to true, so a fresh install counts as the first visit;
        // writing false afterwards makes this badge appear only once.
        if (Prefs.getBoolean(Constants.FIRST_TIME_IN_APP, true)) {
            setToolbarNotificationCount(1);

            Prefs.putBoolean(Constants.FIRST_TIME_IN_APP, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.toolbar_menu)
    public void navigationMenuOnClick() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @OnClick(R.id.toolbar_back)
    public void toolbarBackOnClick() {
        onBackPressed();
    }

    @OnClick(R.id.toolbar_share)
    public void navigationShareClick() {
        // String.replace swaps every occurrence of the digit token in the share text for
        // Constants.TWO_HEARTS, and the store URL built from this app's package name is appended
        // after a space.
        Util.showShareDialog(this, getString(R.string.shareAppText).replace("22113355", Constants.TWO_HEARTS) +
                " " + Constants.GOOGLE_PLAY_STORE_URL_PREFIX + getPackageName());

        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_ON_SHARE_APP_ICON, this);
    }

    /**
     * Checks run in priority order. An open drawer is closed. On the exam result screen, back
     * posts an EXAMS event instead of normal back navigation. Otherwise the organizer tries to go
     * back, and if it returns false the exit dialog is shown instead of finishing directly.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (fragmentOrganizer.getOpenFragment() instanceof ExamResultFragment) {
            EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.EXAMS));
        } else if (!fragmentOrganizer.handleBackNavigation()) {
            Util.showExitDialog(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The organizer and billing are released before super.onDestroy, and the bus registration
        // is dropped after it.
        fragmentOrganizer.freeUpResources();
        billingManager.destroy();
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Besides setting the caption, this returns the toolbar to normal (non-exam) mode through
     * setToolbarForExam, which also clears the progress text.
     */
    public void setToolbarCaption(String text) {
        toolbarCaption.setText(text);
        setToolbarForExam(false, text, "");
    }

    /**
     * In exam mode only back and progress are shown; otherwise menu and share are shown. An empty
     * question keeps the progress text already there, and question must not be null in exam mode
     * because isEmpty is called on it. The settings button is hidden in both modes.
     */
    public void setToolbarForExam(boolean examMode, String examTitle, String question) {
        if (examMode) {
            if(!question.isEmpty()) {
                toolbarQuestionProgress.setText(question);
            }
            toolbarBack.setVisibility(View.VISIBLE);
            toolbarMenu.setVisibility(View.GONE);
            toolbarCaption.setText(examTitle);
            toolbarShare.setVisibility(View.GONE);
            toolbarQuestionProgress.setVisibility(View.VISIBLE);
        } else {
            toolbarQuestionProgress.setText("");
            toolbarBack.setVisibility(View.GONE);
            toolbarMenu.setVisibility(View.VISIBLE);
            toolbarCaption.setText(examTitle);
            toolbarShare.setVisibility(View.VISIBLE);
            toolbarQuestionProgress.setVisibility(View.GONE);
        }
        toolbarSettings.setVisibility(View.GONE);
    }

    public void updateToolbarProgress(String progress){
        toolbarQuestionProgress.setText(progress);
    }

    /**
     * The only layout that shows the settings button; the progress text is hidden but not cleared.
     */
    public void setToolbarQuestionOfDay(String questionOfDayTopic) {
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbarShare.setVisibility(View.GONE);
        toolbarSettings.setVisibility(View.VISIBLE);
        toolbarCaption.setText(questionOfDayTopic);
        toolbarBack.setVisibility(View.GONE);
        toolbarQuestionProgress.setVisibility(View.GONE);
    }

    /**
     * Shows the badge on the toolbar and in the drawer, and persists SHOW_NOTIFICATION_ICON as
     * true. navigationDrawerAdapter must already exist, which is why initNavigationDrawer creates
     * it before its first-launch call.
     */
    public void setToolbarNotificationCount(int count){
        toolbarNotificationCount.setVisibility(View.VISIBLE);
        toolbarNotificationCount.setText("" + count);
        navigationDrawerAdapter.setNotificationCount(true, count);
        Prefs.putBoolean(Constants.SHOW_NOTIFICATION_ICON, true);
    }

    public void removeToolbarNotificationCount(){
        toolbarNotificationCount.setVisibility(View.GONE);
        navigationDrawerAdapter.setNotificationCount(false, 0);
        Prefs.putBoolean(Constants.SHOW_NOTIFICATION_ICON, false);
    }

    /**
     * Only toggles the toolbar badge's visibility; unlike the two methods above, it neither
     * updates the drawer adapter nor writes the preference.
     */
    public void showNotificationOnBurgerIcon(boolean isShow) {
        if (isShow)
            toolbarNotificationCount.setVisibility(View.VISIBLE);
        else
            toolbarNotificationCount.setVisibility(View.GONE);
    }

    @OnClick(R.id.toolbar_settings)
    public void settingsOnClick(){
        Util.showSettingsDialog(this);
        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_ON_QUESTION_OF_THE_DAY_SETTINGS, this);
    }

    public void purchase(String sku, String skuType) {
        billingManager.startPurchaseFlow(sku, skuType);
    }

    public void getAllINNAPsPurchased() {
        billingManager.getAllPurchased(BillingClient.SkuType.INAPP);
    }

    public void getAllSubscriptionsPurchased() {
        billingManager.getAllPurchased(BillingClient.SkuType.SUBS);
    }

    /**
     * Delivered on the main thread because setToolbarNotificationCount touches views; each event
     * sets the badge to 1 rather than incrementing it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(NotificationEvent notificationEvent) {
        setToolbarNotificationCount(1);
    }

    private void setNotificationService() {
        // The time until the next notification is divided by 1000 and cast to int before
        // scheduling; for example, 90500 gives 90.
        int timeUntilNextScheduledQuestion = (int) (Util.getTimeUntilNextNotification() / 1000);
        Util.scheduleNotificationJob(this, timeUntilNextScheduledQuestion);
    }

    /**
     * With no thread mode given, EventBus runs this on the thread that posted the event.
     */
    @Subscribe
    public void onRestorePurchase(RestorePurchaseEvent event) {
        billingManager.onRestorePurchase();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscription purchases are queried again on every resume, including the first one after
        // onCreate, so billingManager must already have been created in onCreate.
        getAllSubscriptionsPurchased();
    }
}
