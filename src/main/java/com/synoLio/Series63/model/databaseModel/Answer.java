/*
 * An answer option read from the exam JSON and never changed afterwards. DataStore stores only its
 * remoteId in Prefs and matches ids back to answers, so it relies on ids not repeating among the
 * questions shown together in one exam, the mixed wrong-questions exam included.
 */
package com.synoLio.Series63.model.databaseModel;

/**
 * One answer of a question. The remote id tells answers apart when a chosen answer is stored.
 */
public class Answer {
    private int remoteId;
    private String answer;
    private boolean correctAnswer;

    public Answer(int remoteId, String answer, boolean correctAnswer) {
        this.remoteId = remoteId;
        this.answer = answer;
        this.correctAnswer = correctAnswer;
    }

    public int getRemoteId() {
        return remoteId;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isCorrectAnswer() {
        return correctAnswer;
    }
}
