/*
 * Robolectric tests of the question of the day: drawer row 1 and a tapped notification open the
 * QuestionOfDay screen, a missing question sends the app back through SplashActivity, and
 * NotificationJobService posts the notification and toolbar badge unless the setting is off.
 * setTodaysQuestion rewrites the shared DataStore exams so that the day's id maps to one known
 * question. Tests call it after launch or splash and before the screen opens. Two tests check the
 * day arithmetic against the real clock.
 */
package com.synoLio.Series63.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pixplicity.easyprefs.library.Prefs;
import com.synoLio.Series63.Constants;
import com.synoLio.Series63.QuestionOfTheDayManager;
import com.synoLio.Series63.R;
import com.synoLio.Series63.fragment.instance.ExamsFragment;
import com.synoLio.Series63.fragment.instance.QuestionOfDay;
import com.synoLio.Series63.model.databaseModel.Answer;
import com.synoLio.Series63.model.databaseModel.Exam;
import com.synoLio.Series63.model.databaseModel.Question;
import com.synoLio.Series63.service.DataStore;
import com.synoLio.Series63.service.NotificationJobService;
import com.synoLio.Series63.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuestionOfDayTest extends AppTestBase {

    /** Removes today's question from the loaded data; with add, puts a known one in its place. */
    private void setTodaysQuestion(boolean add) {
        // The id is the manager's pick for now, so removing every question with that remote id
        // from all exams leaves at most one match, the one added below. The get(1) call needs at
        // least two loaded exams.
        int id = QuestionOfTheDayManager.getInstance().getQuestionOfTheDayId();
        for (Exam exam : DataStore.getInstance().getExams())
            exam.getQuestions().removeIf(question -> question.getRemoteId() == id);
        // Only C is flagged true, which is why the third answer view is expected to turn green and
        // a wrong pick red.
        List<Answer> answers = Arrays.asList(new Answer(9001, "A", false), new Answer(9002, "B", false),
                new Answer(9003, "C", true), new Answer(9004, "D", false));
        if (add)
            DataStore.getInstance().getExams().get(1).getQuestions().add(new Question(id, "Today?", "Regulation of Agents", "Because C.", answers));
    }

    private List<Notification> runNotificationJob() {
        NotificationJobService service = Robolectric.setupService(NotificationJobService.class);
        // onStartJob gets null job parameters, so the job runs without any JobScheduler. Each call
        // builds a fresh service, so a changed setting is read anew.
        service.onStartJob(null);
        idle();
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void drawerRowOpensTodaysQuestionWhoseAnswersTurnGreenOrRed() {
        launch();
        setTodaysQuestion(true);
        drawerRow(1);
        assertTrue(openFragment() instanceof QuestionOfDay);
        assertEquals("Question of the Day", text(R.id.toolbar_caption));
        assertEquals(View.GONE, main.toolbarNotificationCount.getVisibility());
        assertEquals("Chapter: Regulation of Agents", text(R.id.question_chapter_text_view));
        assertEquals("Today?", text(R.id.question_text_view));
        assertEquals("D", text(R.id.answer_fourth_text_view));
        // The correct third answer is tapped first, then the wrong first one. Both stay coloured:
        // green for the answer flagged true, red for the wrong choice.
        click(R.id.answer_third_text_view);
        click(R.id.answer_first_text_view);
        View root = main.getWindow().getDecorView();
        assertEquals(color(R.color.colorGreen), background(root, R.id.answer_third_text_view));
        assertEquals(color(R.color.colorRed), background(root, R.id.answer_first_text_view));

        click(R.id.explanation_button);
        assertEquals("Because C.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(R.id.more_exams);
        assertTrue(openFragment() instanceof ExamsFragment);
    }

    @Test
    public void withoutTodaysQuestionInTheDataTheAppRestartsThroughSplash() {
        launch();
        setTodaysQuestion(false);
        drawerRow(1);
        assertTrue(main.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theScheduledJobShowsTheNotificationAndBadgeWhoseTapOpensTodaysQuestion() {
        launch();
        restart();
        JobScheduler scheduler = (JobScheduler) main.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // get(0) takes the first pending job. The 60,000 ms delta lets the scheduled latency
        // differ by up to a minute from a fresh Util.getTimeUntilNextNotification(), as time
        // passes between scheduling and this check.
        JobInfo job = scheduler.getAllPendingJobs().get(0);
        assertEquals(NotificationJobService.class.getName(), job.getService().getClassName());
        assertEquals(Util.getTimeUntilNextNotification(), job.getMinLatencyMillis(), 60_000);
        assertEquals(View.GONE, main.toolbarNotificationCount.getVisibility());

        List<Notification> notifications = runNotificationJob();
        assertEquals(1, notifications.size());
        assertEquals(Constants.OREO_NOTIFICATION_CHANNEL, notifications.get(0).getChannelId());
        assertEquals(View.VISIBLE, main.toolbarNotificationCount.getVisibility());

        // The notification's PendingIntent is unwrapped to its saved Intent and replayed through
        // splash. setTodaysQuestion runs between splash and MainActivity, so the question is in
        // place when the screen opens.
        Intent tap = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        Intent next = startSplash(tap);
        setTodaysQuestion(true);
        startMain(next);
        assertTrue(openFragment() instanceof QuestionOfDay);
        assertEquals("Today?", text(R.id.question_text_view));
    }

    @Test
    public void onlyATappedNotificationOpensTodaysQuestionAndARecreatedScreenStaysWhereItWas() {
        startMain(startSplash(new Intent().putExtra(Constants.NOTIFICATION_PRESSED, false)));
        assertTrue(openFragment() instanceof ExamsFragment);
        ActivityController<?> first = mainController();
        Intent tap = startSplash(new Intent().putExtra(Constants.NOTIFICATION_PRESSED, true));
        first.pause().stop().destroy();
        setTodaysQuestion(true);
        startMain(tap);
        assertTrue(openFragment() instanceof QuestionOfDay);
        main.onBackPressed();
        idle();
        // Recreating keeps the tapped intent with NOTIFICATION_PRESSED true, so staying on
        // ExamsFragment shows the flag is not acted on again after Back.
        main = (MainActivity) mainController().recreate().get();
        idle();
        assertTrue(openFragment() instanceof ExamsFragment);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void afterAWholeCycleTheQuestionsRepeatFromTheFirst() throws Exception {
        // QUESTIONS_IDS_LIST is private and static and is read by reflection with a null receiver.
        // Renaming it breaks this test only at run time.
        Field field = QuestionOfTheDayManager.class.getDeclaredField("QUESTIONS_IDS_LIST");
        field.setAccessible(true);
        List<Integer> ids = (List<Integer>) field.get(null);
        Calendar now = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        // clear() zeroes every field, so start is local midnight of the set day.
        start.clear();
        start.set(2017, Calendar.MARCH, 1);
        // Integer division counts whole days; before 18:00 one fewer counts, so the expected pick
        // changes at 18:00 local time. Example: 2500 days over 100 ids gives index 2500 % 100 = 0,
        // the first id again.
        long days = (now.getTimeInMillis() - start.getTimeInMillis()) / (24 * 60 * 60 * 1000L);
        if (now.get(Calendar.HOUR_OF_DAY) < 18)
            days--;
        assertTrue(days > ids.size());
        assertEquals(ids.get((int) (days % ids.size())).intValue(), QuestionOfTheDayManager.getInstance().getQuestionOfTheDayId());
    }

    @Test
    public void settingsSwitchTheNotificationOffAndOn() {
        launch();
        setTodaysQuestion(true);
        drawerRow(1);
        click(R.id.toolbar_settings);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Both presses hit item 0, which toggles NOTIFICATION_KEY: off after the first press, on
        // after the second.
        assertEquals(false, Prefs.getBoolean(Constants.NOTIFICATION_KEY, true));
        assertTrue(runNotificationJob().isEmpty());
        assertEquals(View.GONE, main.toolbarNotificationCount.getVisibility());

        click(R.id.toolbar_settings);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(true, Prefs.getBoolean(Constants.NOTIFICATION_KEY, true));
        assertEquals(1, runNotificationJob().size());
    }

    @Test
    public void nextNotificationIsDueAtTheNotificationHourWithinADay() {
        long wait = Util.getTimeUntilNextNotification();
        // The range (0, 24 h] means that at exactly the notification hour the next one is a full
        // day ahead, never zero.
        assertTrue(wait > 0 && wait <= 24 * 60 * 60 * 1000L);
        Calendar due = Calendar.getInstance();
        // The extra second keeps the sum inside the due hour's first minute even if wait falls a
        // few milliseconds short of it.
        due.setTimeInMillis(System.currentTimeMillis() + wait + 1000);
        assertEquals(Constants.NOTIFICATION_TIME_DAY, due.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, due.get(Calendar.MINUTE));
    }
}
