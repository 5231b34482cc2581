/*
 * Holds one exam's data from the JSON, plus a purchased flag that BillingManager sets at run time.
 * purchased starts false on each load and is not saved. The questions list is kept as passed in,
 * not copied, which DataStore relies on when it refills the wrong-questions exam's list in place.
 */
package com.synoLio.Series63.model.databaseModel;

import java.util.List;

/**
 * A practice exam. A paid exam (costMoney) opens only once purchased is set from the store's
 * answer.
 */
public class Exam {
    private int remoteId;
    private String testCategory;
    private String testPurchaseId;
    private boolean costMoney;
    private boolean purchased;
    private List<Question> questions;

    public Exam(int remoteId, String testCategory, String testPurchaseId, boolean costMoney, List<Question> questions) {
        this.remoteId = remoteId;
        this.testCategory = testCategory;
        this.testPurchaseId = testPurchaseId;
        this.costMoney = costMoney;
        this.questions = questions;
    }

    public int getRemoteId() {
        return remoteId;
    }

    public String getTestCategory() {
        return testCategory;
    }

    public String getTestPurchaseId() {
        return testPurchaseId;
    }

    public boolean getCostMoney() {
        return costMoney;
    }

    public boolean getPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    /**
     * Returns the live list. For the wrong-questions exam it changes on each DataStore.getExams,
     * so QuestionFragment copies it.
     */
    public List<Question> getQuestions() {
        return questions;
    }

    public int getQuestionCount() {
        return questions.size();
    }
}
