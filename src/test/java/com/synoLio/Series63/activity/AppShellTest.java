/*
 * Checks the shell around the screens: first-launch badges, opening and closing the drawer, and
 * navigating from its rows. It also covers the share and mail intents, and the back key's order of
 * closing the drawer, popping a screen and asking before exit. Each test starts through
 * AppTestBase.launch, and a restart inside a test keeps what the app stored.
 */
package com.synoLio.Series63.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.synoLio.Series63.R;
import com.synoLio.Series63.fragment.instance.AboutAuthorFragment;
import com.synoLio.Series63.fragment.instance.AboutUsFragment;
import com.synoLio.Series63.fragment.instance.ExamsFragment;
import com.synoLio.Series63.fragment.instance.SchoolFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppShellTest extends AppTestBase {

    @Test
    public void launchShowsExamsListAndTheBadgeOnlyTheFirstTime() {
        launch();
        assertTrue(openFragment() instanceof ExamsFragment);
        assertEquals("Exams", text(R.id.toolbar_caption));
        assertEquals(View.VISIBLE, main.toolbarNotificationCount.getVisibility());
        assertEquals("1", text(R.id.toolbar_notification_count));
        // Drawer row 1 carries the question-of-the-day badge; the row must be laid out, or the
        // holder lookup returns null.
        View questionOfDayRow = main.navigationRecyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, questionOfDayRow.findViewById(R.id.navigation_drawer_row_badge).getVisibility());
        assertEquals("1", text(questionOfDayRow, R.id.navigation_drawer_row_badge_count));

        // The second launch in the same test no longer counts as first, so the toolbar badge stays
        // hidden.
        restart();
        assertEquals(View.GONE, main.toolbarNotificationCount.getVisibility());
    }

    @Test
    public void menuButtonOpensAndClosesTheDrawer() {
        launch();
        click(R.id.toolbar_menu);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        click(R.id.toolbar_menu);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerRowsOpenTheirScreensAndCloseTheDrawer() {
        launch();
        // Each entry is a drawer position, the expected screen and its caption; ending at 0 brings
        // the app back to the exam list.
        Object[][] rows = {{2, AboutUsFragment.class, "About Us"}, {3, AboutAuthorFragment.class, "About the Author"},
                {5, SchoolFragment.class, "For Schools"}, {0, ExamsFragment.class, "Exams"}};
        for (Object[] row : rows) {
            // The menu is pressed every round because picking a row closes the drawer, as the last
            // assertion checks.
            click(R.id.toolbar_menu);
            drawerRow((Integer) row[0]);
            assertEquals(row[1], openFragment().getClass());
            assertEquals(row[2], text(R.id.toolbar_caption));
            assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void shareOpensAChooserWithTheMarkerReplacedAndTheStoreLink() {
        launch();
        click(R.id.toolbar_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; its text must have its marker
        // replaced and must end with the store link.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertFalse(text.contains("22113355"));
        assertTrue(text.contains("\uD83D\uDC95"));
        assertTrue(text.endsWith(" https://play.google.com/store/apps/details?id=com.Series63ExamCenter.series63"));
    }

    @Test
    public void sendFeedbackAndForSchoolsOpenAMailComposerWithTheirSubjects() {
        launch();
        // Row 4 is clicked with the drawer shut; performClick works on a laid-out row regardless.
        drawerRow(4);
        assertMail("Feedback on Series 63 Exam Center");
        drawerRow(5);
        click(R.id.schools_email_us);
        assertMail("Series 63 Exam Center for Schools");
    }

    private void assertMail(String subject) {
        // Each call pops the next started activity in order, so the two assertMail calls see their
        // own intents.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void backClosesTheDrawerThenGoesBackAScreen() {
        launch();
        drawerRow(2);
        click(R.id.toolbar_menu);
        // The first back only closes the drawer; the About Us screen stays open.
        main.onBackPressed();
        idle();
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(openFragment() instanceof AboutUsFragment);
        main.onBackPressed();
        idle();
        assertTrue(openFragment() instanceof ExamsFragment);
        assertEquals("Exams", text(R.id.toolbar_caption));
    }

    @Test
    public void backOnTheFirstScreenAsksBeforeExiting() {
        launch();
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(main.isFinishing());
        // Choosing no leaves the activity running; a second back shows a new dialog, and yes
        // finishes it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }
}
