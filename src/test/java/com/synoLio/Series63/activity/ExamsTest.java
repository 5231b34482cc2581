/*
 * Drives the exam flow on the free practice exam: answer colours, page progress, resuming,
 * explanations, scoring and reset. It also covers the wrong-questions exam, which collects first
 * wrong answers. List row 0 is the wrong-questions exam and row 1 the free one. Several tests
 * restart mid-test to show that answers and progress are stored, and DataStore is read directly to
 * check question counts.
 */
package com.synoLio.Series63.activity;

import android.view.View;

import com.synoLio.Series63.R;
import com.synoLio.Series63.fragment.instance.ExamResultFragment;
import com.synoLio.Series63.fragment.instance.ExamsFragment;
import com.synoLio.Series63.fragment.instance.QuestionFragment;
import com.synoLio.Series63.fragment.instance.WrongQuestionsFragment;
import com.synoLio.Series63.service.DataStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExamsTest extends AppTestBase {
    /**
     * The first question of the free exam; its second option is right and its first wrong.
     */
    private static final String FIRST_QUESTION = "Under the Uniform Securities Act, who of the following is excluded from the definition of an agent?";

    /**
     * A page that isn't laid out has no holder, so this returns null for it.
     */
    private View page(int position) {
        return row(R.id.question_recycler_view, position);
    }

    private void openFreeExam() {
        click(examRow(1));
        assertTrue(openFragment() instanceof QuestionFragment);
    }

    @Test
    public void listShowsTitleCountAndPriceOfEachExam() {
        launch();
        // Names end with a space because a status is appended later, e.g. "Free Practice Test Exam
        // In Progress"; free exams show Free instead of a price.
        String[][] rows = {{"Questions I Got Wrong", "This exam has 0 questions", "Free"},
                {"Free Practice Test Exam ", "This exam has 3 questions", "Free"},
                {"Regulation of Agents Exam ", "This exam has 3 questions", "$1.99"},
                {"Series 63 Exam 1 ", "This exam has 3 questions", "$4.99"}};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], text(examRow(i), R.id.row_exams_name));
            assertEquals(rows[i][1], text(examRow(i), R.id.row_exams_description));
            assertEquals(rows[i][2], text(examRow(i), R.id.row_exams_price));
            // Nothing is in progress at first, so no row offers a reset.
            assertEquals(View.GONE, examRow(i).findViewById(R.id.row_exams_reset).getVisibility());
        }
    }

    @Test
    public void answersTurnGreenOrRedAndAreRememberedAcrossARestart() {
        launch();
        openFreeExam();
        assertEquals(FIRST_QUESTION, text(page(0), R.id.question_text_view));
        // A wrong first tap, then the right one: the wrong option turns red and the right one
        // green. Both colours return after a restart, while the untouched third option keeps the
        // plain answer colour.
        click(page(0).findViewById(R.id.answer_first_text_view));
        click(page(0).findViewById(R.id.answer_second_text_view));
        assertEquals(color(R.color.colorRed), background(page(0), R.id.answer_first_text_view));
        assertEquals(color(R.color.colorGreen), background(page(0), R.id.answer_second_text_view));

        restart();
        // An answered but unfinished exam gets In Progress after its name.
        assertEquals("Free Practice Test Exam In Progress", text(examRow(1), R.id.row_exams_name));
        openFreeExam();
        assertEquals(color(R.color.colorRed), background(page(0), R.id.answer_first_text_view));
        assertEquals(color(R.color.colorGreen), background(page(0), R.id.answer_second_text_view));
        assertEquals(color(R.color.colorAnswer), background(page(0), R.id.answer_third_text_view));
    }

    @Test
    public void nextAndPreviousKeepTheProgressAndTheExamReopensWhereItWasLeft() {
        launch();
        openFreeExam();
        assertEquals("Free Practice Test", text(R.id.toolbar_caption));
        assertEquals("1/3", text(R.id.toolbar_question_progress));
        // The toolbar badge is hidden inside an exam and shown again on the list.
        assertEquals(View.GONE, main.toolbarNotificationCount.getVisibility());
        // Next on the last page leaves the counter at 3/3.
        String[] expected = {"2/3", "3/3", "3/3"};
        for (String progress : expected) {
            click(R.id.question_next_text_view);
            assertEquals(progress, text(R.id.toolbar_question_progress));
        }
        click(R.id.question_previous_text_view);
        assertEquals("2/3", text(R.id.toolbar_question_progress));

        click(R.id.toolbar_back);
        assertTrue(openFragment() instanceof ExamsFragment);
        assertEquals(View.VISIBLE, main.toolbarNotificationCount.getVisibility());
        openFreeExam();
        // Reopening resumes at the page that was left, here the second question at page index 1.
        assertEquals("2/3", text(R.id.toolbar_question_progress));
        assertEquals("Which of the following is excluded from the definition of an investment adviser?",
                text(page(1), R.id.question_text_view));
    }

    @Test
    public void explanationShowsTheCurrentQuestionsAndItsBubbleClosesForGood() {
        launch();
        openFreeExam();
        click(R.id.question_next_text_view);
        click(R.id.question_explanation_button);
        // The explanation belongs to the question shown, the second one after one Next.
        assertEquals("Banks, savings institutions and trust companies are excluded from the definition of an investment adviser.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        assertEquals(View.VISIBLE, main.findViewById(R.id.explanation_dialog_bubble_holder).getVisibility());
        click(R.id.close_button_bubble);
        // Closing the tip bubble is stored, so after a restart it stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.explanation_dialog_bubble_holder).getVisibility());
        restart();
        openFreeExam();
        assertEquals(View.GONE, main.findViewById(R.id.explanation_dialog_bubble_holder).getVisibility());
    }

    @Test
    public void doneShowsTheScoreThenTheListShowsCompletedAndResetClearsIt() {
        launch();
        openFreeExam();
        click(page(0).findViewById(R.id.answer_second_text_view));
        // Done, with one of three answered right, ends the exam on the result screen.
        click(R.id.question_done_text_view);
        assertTrue(openFragment() instanceof ExamResultFragment);
        assertEquals("You answered 1 of 3 questions right.", text(R.id.result_score_text_view));

        main.onBackPressed();
        idle();
        assertTrue(openFragment() instanceof ExamsFragment);
        // Back from the result shows Completed; reset then drops the status, hides its own button
        // and clears the answers and progress.
        assertEquals("Free Practice Test Exam Completed", text(examRow(1), R.id.row_exams_name));
        click(examRow(1).findViewById(R.id.row_exams_reset));
        assertEquals("Free Practice Test Exam ", text(examRow(1), R.id.row_exams_name));
        assertEquals(View.GONE, examRow(1).findViewById(R.id.row_exams_reset).getVisibility());
        openFreeExam();
        assertEquals("1/3", text(R.id.toolbar_question_progress));
        assertEquals(color(R.color.colorAnswer), background(page(0), R.id.answer_second_text_view));
    }

    @Test
    public void resultScreensButtonReturnsToTheList() {
        launch();
        openFreeExam();
        click(R.id.question_done_text_view);
        assertEquals("You answered 0 of 3 questions right.", text(R.id.result_score_text_view));
        click(R.id.result_back_button);
        assertTrue(openFragment() instanceof ExamsFragment);
        // The organizer reports no back step on the list, so the result screen wasn't left behind.
        assertFalse(main.fragmentOrganizer.handleBackNavigation());
    }

    @Test
    public void wrongQuestionsExamShowsItsIntroWhenEmptyAndOpensTheQuestionsAnsweredWrong() {
        launch();
        click(examRow(0));
        assertTrue(openFragment() instanceof WrongQuestionsFragment);
        String intro = text(R.id.wrong_questions_text_view);
        // The intro must contain the expected symbol and no raw marker.
        assertTrue(intro.contains("\uD83D\uDE07") && !intro.contains("22113300"));
        click(R.id.back_button);
        assertTrue(openFragment() instanceof ExamsFragment);

        openFreeExam();
        click(page(0).findViewById(R.id.answer_first_text_view));
        click(R.id.toolbar_back);
        // A first wrong answer in the free exam adds that question to row 0.
        assertEquals("This exam has 1 questions", text(examRow(0), R.id.row_exams_description));
        click(examRow(0));
        assertTrue(openFragment() instanceof QuestionFragment);
        assertEquals("Questions I Got Wrong", text(R.id.toolbar_caption));
        assertEquals("1/1", text(R.id.toolbar_question_progress));
        assertEquals(FIRST_QUESTION, text(page(0), R.id.question_text_view));

        // A first right answer here takes the question off the list.
        click(page(0).findViewById(R.id.answer_second_text_view));
        click(R.id.toolbar_back);
        assertEquals("This exam has 0 questions", text(examRow(0), R.id.row_exams_description));
        assertEquals(View.GONE, examRow(0).findViewById(R.id.row_exams_reset).getVisibility());
        // Id -2 is the wrong-questions exam; once emptied, it no longer counts as in progress,
        // hence no reset button.
        assertFalse(DataStore.getInstance().isExamInProgress(-2));
    }

    @Test
    public void onlyTheFirstAnswerOfAQuestionCountsEvenAfterARestart() {
        // Only the first tap counts: right then wrong keeps the question off the wrong list, and
        // after a restart a third tap still changes nothing.
        launch();
        openFreeExam();
        click(page(0).findViewById(R.id.answer_second_text_view));
        click(page(0).findViewById(R.id.answer_first_text_view));
        restart();
        openFreeExam();
        click(page(0).findViewById(R.id.answer_third_text_view));
        // getQuestionCount on -2 is the size of the wrong list.
        assertEquals(0, DataStore.getInstance().getExamById(-2).getQuestionCount());

        // In the wrong-questions exam a first wrong answer keeps the question, and a later right one doesn't remove it.
        click(R.id.question_next_text_view);
        // The free exam's second question, answered wrong first, becomes the list's only question.
        click(page(1).findViewById(R.id.answer_first_text_view));
        click(R.id.toolbar_back);
        assertEquals("1", text(R.id.toolbar_notification_count));
        click(examRow(0));
        click(page(0).findViewById(R.id.answer_first_text_view));
        click(page(0).findViewById(R.id.answer_fourth_text_view));
        assertEquals(1, DataStore.getInstance().getExamById(-2).getQuestionCount());
    }
}
