/*
 * Static helpers the screens call directly: share and mail choosers, yes/no and info dialogs, the
 * settings dialog that stores the notification switch, and the daily schedule.
 * getTimeUntilNextNotification and scheduleNotificationJob work as a pair, both at app level and
 * from the job itself on every run.
 */
package com.synoLio.Series63.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pixplicity.easyprefs.library.Prefs;
import com.synoLio.Series63.Constants;
import com.synoLio.Series63.R;
import com.synoLio.Series63.service.AnalyticSingleton;
import com.synoLio.Series63.service.NotificationJobService;

import java.util.Calendar;

/**
 * Dialogs, intents and the daily notification schedule shared by the screens.
 */
public class Util {
    /**
     * One fixed job id, so each schedule call replaces the pending job and at most one is queued.
     */
    private static final int NOTIFICATION_JOB_ID = 1863;

    public static void showShareDialog(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    public static void showExitDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.exitDialogMessage)
                .setPositiveButton(R.string.yes, (dialog, which) -> activity.finish())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    public static void openMailComposer(Activity activity, String subject) {
        // A bare mailto: URI limits the choice to mail apps and leaves the address empty; the
        // subject doubles as the chooser title.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(Intent.createChooser(intent, subject));
    }

    public static void showExplanationDialog(Activity activity, String explanation) {
        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_OPENED_EXPLANATION, activity);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.explanation)
                .setMessage(explanation)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Switches the daily question notification on or off; it is on until switched off.
     */
    public static void showSettingsDialog(final Activity activity) {
        // The dialog takes an array of states; the default true matches the job's, so a never-set
        // switch reads as on.
        boolean[] checked = {Prefs.getBoolean(Constants.NOTIFICATION_KEY, true)};
        new AlertDialog.Builder(activity)
                .setTitle(R.string.settings)
                .setMultiChoiceItems(new String[]{activity.getString(R.string.settingsNotification)}, checked,
                        (dialog, which, isChecked) -> {
                            // Saved on each tick, not on OK; the job reads it at its next run, and
                            // the schedule itself isn't touched.
                            Prefs.putBoolean(Constants.NOTIFICATION_KEY, isChecked);
                            AnalyticSingleton.getInstance().logEvent(isChecked
                                    ? Constants.EVENT_TURN_ON_APP_LEVEL_QUESTION_OF_THE_DAY_NOTIFICATION_FROM_SETTINGS_SCREEN
                                    : Constants.EVENT_TURN_OFF_APP_LEVEL_QUESTION_OF_THE_DAY_NOTIFICATION_FROM_SETTINGS_SCREEN, activity);
                        })
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Milliseconds from now until the next NOTIFICATION_TIME_DAY o'clock, local time.
     */
    public static long getTimeUntilNextNotification() {
        Calendar now = Calendar.getInstance();
        // A clone, so both calendars hold the same instant and only the time of day changes below.
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, Constants.NOTIFICATION_TIME_DAY);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // Equal counts as past, so a run at exactly the hour books the next day instead of a zero
        // delay; e.g. with hour 9, 20:00 gives tomorrow 09:00, 13 hours ahead.
        if (!next.after(now)) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        return next.getTimeInMillis() - now.getTimeInMillis();
    }

    public static void scheduleNotificationJob(Context context, int seconds) {
        // Minimum latency is only the earliest start; the system may run the job later. The long
        // multiply keeps large second counts from overflowing int.
        JobInfo job = new JobInfo.Builder(NOTIFICATION_JOB_ID, new ComponentName(context, NotificationJobService.class))
                .setMinimumLatency(seconds * 1000L)
                .build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
    }
}
