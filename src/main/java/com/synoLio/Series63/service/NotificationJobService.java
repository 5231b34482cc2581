/*
 * Runs as a scheduled job and posts the question-of-the-day notification plus an event for any
 * subscriber, but only while the notification setting is on (on by default). It then always books
 * the next run for the next notification hour, so each run reschedules itself. The chain keeps
 * going while the setting is off, and switching it back on needs no new scheduling.
 */
package com.synoLio.Series63.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pixplicity.easyprefs.library.Prefs;
import com.synoLio.Series63.Constants;
import com.synoLio.Series63.R;
import com.synoLio.Series63.activity.SplashActivity;
import com.synoLio.Series63.service.event.NotificationEvent;
import com.synoLio.Series63.util.Util;

import org.greenrobot.eventbus.EventBus;

/**
 * The daily job: while the notification is switched on it shows the question of the day
 * notification, whose tap opens the app on that question, and tells a running MainActivity to
 * show the badge. It then schedules the next day's job.
 */
public class NotificationJobService extends JobService {
    /**
     * A fixed id, so a new day's notification replaces one still showing instead of stacking.
     */
    private static final int NOTIFICATION_ID = 63;

    @Override
    public boolean onStartJob(JobParameters params) {
        if (Prefs.getBoolean(Constants.NOTIFICATION_KEY, true)) {
            showNotification();
            // A plain EventBus post reaches only subscribers registered at this moment; with no
            // running screen the event is dropped, not kept.
            EventBus.getDefault().post(new NotificationEvent());
        }
        // Whole seconds until the next notification hour, e.g. 46 800 000 ms becomes 46 800; any
        // sub-second rest is dropped.
        Util.scheduleNotificationJob(this, (int) (Util.getTimeUntilNextNotification() / 1000));
        // False tells the system the work finished synchronously, so no jobFinished call is owed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False: an interrupted run isn't retried by the system.
        return false;
    }

    private void showNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(Constants.OREO_NOTIFICATION_CHANNEL,
                    getString(R.string.questionOfTheDayPopUpTitle), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // NEW_TASK is needed to start an activity from a service, and CLEAR_TASK drops any open
        // task so the tap always starts fresh at the splash screen.
        Intent intent = new Intent(this, SplashActivity.class).putExtra(Constants.NOTIFICATION_PRESSED, true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, Constants.OREO_NOTIFICATION_CHANNEL)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.questionOfTheDayPopUpTitle))
                .setContentText(getString(R.string.notificationText))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
