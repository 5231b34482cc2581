/*
 * A plain mutable message. The type is fixed at construction, and the sender sets the id and score
 * afterwards, before posting. Fields that are never set stay null or 0.
 */
package com.synoLio.Series63.fragment;

/**
 * Asks FragmentOrganizer, through EventBus, to show a screen. QUESTION carries the exam id;
 * EXAM_RESULT carries the exam id and its score.
 */
public class FragmentEvent {
    public enum Type {
        EXAMS, QUESTION, QUESTION_OF_DAY, WRONG_QUESTIONS, ABOUT_US, ABOUT_AUTHOR, SCHOOLS, EXAM_RESULT
    }

    private final Type type;
    /**
     * Held as text. FragmentOrganizer parses it with Integer.parseInt for QUESTION, so it must be
     * a decimal int there.
     */
    private String id;
    private int correctAnswers;
    private int questionCount;

    public FragmentEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCorrectAnswers() {
        return correctAnswers;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    /**
     * Both counts are set together. ExamResultFragment shows them as right out of total, for
     * example 7 and 10.
     */
    public void setScore(int correctAnswers, int questionCount) {
        this.correctAnswers = correctAnswers;
        this.questionCount = questionCount;
    }
}
