/*
 * A question read from the JSON asset and never changed afterwards. Its remoteId is what DataStore
 * stores in the wrong-questions list; getQuestionById finds it again by searching the data exams
 * in order and taking the first match.
 */
package com.synoLio.Series63.model.databaseModel;

import java.util.List;

/**
 * A question of the exam data, with its chapter (subject), explanation and answers.
 */
public class Question {
    private int remoteId;
    private String question;
    private String subject;
    private String explanation;
    /**
     * Kept in the order of the JSON.
     */
    private List<Answer> answers;

    public Question(int remoteId, String question, String subject, String explanation, List<Answer> answers) {
        this.remoteId = remoteId;
        this.question = question;
        this.subject = subject;
        this.explanation = explanation;
        this.answers = answers;
    }

    public int getRemoteId() {
        return remoteId;
    }

    public String getQuestion() {
        return question;
    }

    public String getSubject() {
        return subject;
    }

    public String getExplanation() {
        return explanation;
    }

    public List<Answer> getAnswers() {
        return answers;
    }
}
