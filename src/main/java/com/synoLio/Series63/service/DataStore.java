/*
 * Builds the exam model once from the JSON asset. Progress is stored as comma-separated id lists
 * and ints, keyed by exam id. Index 0 holds a wrong-questions exam whose questions are rebuilt
 * from the stored wrong ids on every getExams call, so it follows answers given in any exam.
 * Chosen answer ids are appended in the order they were picked. The first stored id that belongs
 * to a question is therefore that question's first answer, and both scoring and the wrong list
 * rely on that.
 */
package com.synoLio.Series63.service;

import android.content.Context;

import com.pixplicity.easyprefs.library.Prefs;
import com.synoLio.Series63.Constants;
import com.synoLio.Series63.R;
import com.synoLio.Series63.model.databaseModel.Answer;
import com.synoLio.Series63.model.databaseModel.Exam;
import com.synoLio.Series63.model.databaseModel.Question;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the exam data read from the JSON asset and the user's progress. Progress is kept in Prefs:
 * the answers chosen per exam (in the order they were chosen), the page each exam was left on,
 * and the ids of the questions answered wrong. getInstance() stays null until load() has run.
 */
public class DataStore {
    /**
     * Prefix followed by the exam id, for example ANSWERS_7 and POSITION_7.
     */
    private static final String ANSWERS_KEY = "ANSWERS_";
    private static final String POSITION_KEY = "POSITION_";
    private static DataStore instance;

    private final List<Exam> exams = new ArrayList<>();
    /**
     * The same object for the whole life of the instance, at index 0 of exams. Its question list
     * is cleared and refilled in place, never replaced.
     */
    private final Exam wrongQuestionsExam;

    private DataStore(String wrongQuestionsTitle, JSONArray examsJson) throws JSONException {
        // costMoney is false, so markPurchased never touches it. Its id must differ from every
        // data exam's id, or getExamById returns this exam first.
        wrongQuestionsExam = new Exam(Constants.WRONG_QUESTIONS_EXAM_REMOTE_ID, wrongQuestionsTitle, "", false, new ArrayList<Question>());
        exams.add(wrongQuestionsExam);
        // A missing key or a value of the wrong type throws JSONException, which load turns into
        // IllegalStateException. Exams keep the asset's order after the wrong-questions exam.
        for (int i = 0; i < examsJson.length(); i++) {
            JSONObject examJson = examsJson.getJSONObject(i);
            List<Question> questions = new ArrayList<>();
            JSONArray questionsJson = examJson.getJSONArray("questions");
            for (int j = 0; j < questionsJson.length(); j++) {
                JSONObject questionJson = questionsJson.getJSONObject(j);
                List<Answer> answers = new ArrayList<>();
                JSONArray answersJson = questionJson.getJSONArray("answers");
                for (int k = 0; k < answersJson.length(); k++) {
                    JSONObject answerJson = answersJson.getJSONObject(k);
                    answers.add(new Answer(answerJson.getInt("id"), answerJson.getString("answer"), answerJson.getBoolean("correct")));
                }
                questions.add(new Question(questionJson.getInt("id"), questionJson.getString("question"),
                        questionJson.getString("subject"), questionJson.getString("explanation"), answers));
            }
            exams.add(new Exam(examJson.getInt("id"), examJson.getString("testCategory"),
                    examJson.getString("testPurchaseId"), examJson.getBoolean("costMoney"), questions));
        }
    }

    public static DataStore getInstance() {
        return instance;
    }

    /**
     * Reads the exam data asset named by Constants.DATABASE_JSON_NAME.
     */
    public static void load(Context context) {
        // try-with-resources closes the asset stream even when reading or parsing fails.
        try (InputStream input = context.getAssets().open(Constants.DATABASE_JSON_NAME)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads 8192 bytes at a time until read returns -1, so the whole asset ends up in
            // memory whatever its size.
            for (int read; (read = input.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
            // Decoded only after all bytes are in, so a multi-byte UTF-8 character split across
            // two chunks stays whole.
            JSONObject database = new JSONObject(bytes.toString("UTF-8"));
            // Assigned only after parsing succeeds, so a failed load leaves instance as it was.
            instance = new DataStore(context.getString(R.string.questionsIGotWrongTitle), database.getJSONArray("exams"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("The exam data can't be read", e);
        }
    }

    /**
     * The wrong-questions exam first, then the exams of the data in their order.
     */
    public List<Exam> getExams() {
        // Refreshes on every call, so callers see the wrong list as it is stored now. The returned
        // list is the same object every time.
        refreshWrongQuestions();
        return exams;
    }

    public Exam getExamById(int examId) {
        // Goes through getExams, so asking for the wrong-questions exam gets its current
        // questions. An unknown id returns null.
        for (Exam exam : getExams()) {
            if (exam.getRemoteId() == examId)
                return exam;
        }
        return null;
    }

    public Question getQuestionById(int questionId) {
        // Skips the wrong-questions exam, whose list refreshWrongQuestions is refilling while it
        // calls this. The first data exam that holds the id wins.
        for (Exam exam : exams) {
            if (exam == wrongQuestionsExam)
                continue;
            for (Question question : exam.getQuestions()) {
                if (question.getRemoteId() == questionId)
                    return question;
            }
        }
        return null;
    }

    public boolean isExamInProgress(int examId) {
        // True once any page has been saved for the exam, page 0 included, until resetExam removes
        // the key.
        return Prefs.contains(POSITION_KEY + examId);
    }

    public int getLastPosition(int examId) {
        return Prefs.getInt(POSITION_KEY + examId, 0);
    }

    public void setLastPosition(int examId, int position) {
        Prefs.putInt(POSITION_KEY + examId, position);
    }

    /**
     * Clears the chosen answers and the saved page, but not the wrong list or the Complete flag.
     */
    public void resetExam(int examId) {
        Prefs.remove(ANSWERS_KEY + examId);
        Prefs.remove(POSITION_KEY + examId);
    }

    /**
     * Records a chosen answer. Only the first answer chosen for a question counts: a wrong one
     * puts the question on the wrong list, a right one in the wrong-questions exam takes it off.
     */
    public void updateAnswerState(int examId, Answer answer, boolean isFirstAnswer, Question question, int position, Context context) {
        // A null answer changes nothing, not even the saved page.
        if (answer == null)
            return;
        List<Integer> chosen = readIds(ANSWERS_KEY + examId);
        // Decided before this answer is added. It counts only when the caller marks it as first
        // and no answer of this question is stored yet, so if A and then B are picked on one
        // question, only A affects the wrong list.
        boolean countsForQuestion = isFirstAnswer && getFirstAnswer(chosen, question) == null;
        // Each answer id is stored once, so picking the same answer again leaves the order of
        // first picks unchanged.
        if (!chosen.contains(answer.getRemoteId())) {
            chosen.add(answer.getRemoteId());
            writeIds(ANSWERS_KEY + examId, chosen);
        }
        // Saved even when the answer was already stored.
        setLastPosition(examId, position);
        if (countsForQuestion) {
            List<Integer> wrongQuestions = readIds(Constants.WRONG_QUESTIONS);
            // Boxed so that remove below removes this value; remove(int) would remove by index
            // instead.
            Integer questionId = question.getRemoteId();
            // A wrong first answer adds the id once. A right one removes it only in the
            // wrong-questions exam, so a right answer in an ordinary exam leaves an earlier
            // mistake on the list.
            if (!answer.isCorrectAnswer() && !wrongQuestions.contains(questionId))
                wrongQuestions.add(questionId);
            else if (answer.isCorrectAnswer() && examId == Constants.WRONG_QUESTIONS_EXAM_REMOTE_ID)
                wrongQuestions.remove(questionId);
            // Written back even when the list did not change.
            writeIds(Constants.WRONG_QUESTIONS, wrongQuestions);
        }
        AnalyticSingleton.getInstance().logEvent(answer.isCorrectAnswer() ? Constants.EVENT_EXAM_CLICKED_RIGHT_ANSWER
                : Constants.EVENT_EXAM_CLICKED_WRONG_ANSWER, context);
    }

    public boolean isAnswerSelected(int examId, Answer answer) {
        // Any stored pick, right or wrong, counts as selected.
        return readIds(ANSWERS_KEY + examId).contains(answer.getRemoteId());
    }

    /**
     * Counts the questions whose first chosen answer is right.
     */
    public int getCorrectAnswerCount(int examId, List<Question> questions) {
        // Prefs is read once for the whole count.
        List<Integer> chosen = readIds(ANSWERS_KEY + examId);
        int count = 0;
        for (Question question : questions) {
            // A question with no chosen answer counts as not right. Ten questions with 7 right
            // first picks, 2 wrong and 1 unanswered give 7.
            Answer first = getFirstAnswer(chosen, question);
            if (first != null && first.isCorrectAnswer())
                count++;
        }
        return count;
    }

    private Answer getFirstAnswer(List<Integer> chosen, Question question) {
        // Walks the chosen ids in stored order and returns the first one found among this
        // question's answers, or null when none is.
        for (Integer answerId : chosen) {
            for (Answer answer : question.getAnswers()) {
                if (answer.getRemoteId() == answerId)
                    return answer;
            }
        }
        return null;
    }

    private void refreshWrongQuestions() {
        List<Question> wrongQuestions = wrongQuestionsExam.getQuestions();
        // Cleared and refilled in place, so anything already holding this list sees the new
        // content.
        wrongQuestions.clear();
        for (Integer questionId : readIds(Constants.WRONG_QUESTIONS)) {
            Question question = getQuestionById(questionId);
            // Ids that are no longer in the data are skipped. Stored order is kept, so the
            // questions appear in the order they were first missed.
            if (question != null)
                wrongQuestions.add(question);
        }
    }

    private static List<Integer> readIds(String key) {
        List<Integer> ids = new ArrayList<>();
        // Empty pieces are skipped, so nothing stored yet gives an empty list. A non-numeric piece
        // throws NumberFormatException.
        for (String id : Prefs.getString(key, "").split(",")) {
            if (!id.isEmpty())
                ids.add(Integer.valueOf(id));
        }
        return ids;
    }

    private static void writeIds(String key, List<Integer> ids) {
        StringBuilder value = new StringBuilder();
        for (Integer id : ids) {
            // A comma goes before every id except the first, so [4, 9, 12] is stored as 4,9,12,
            // which readIds splits back into the same list.
            value.append(value.length() == 0 ? "" : ",").append(id);
        }
        Prefs.putString(key, value.toString());
    }
}
