/*
 * Covers the purchase side of the exam list through a BillingClient that offers a test hook for
 * reporting purchases. Tests read analytics events from the captured log. lockAllExams wipes the
 * in-memory purchase flags, so only a new store query, from the drawer's restore row or from a
 * resume, can set them again.
 */
package com.synoLio.Series63.activity;

import com.android.billingclient.api.BillingClient;
import com.synoLio.Series63.Constants;
import com.synoLio.Series63.R;
import com.synoLio.Series63.fragment.instance.ExamsFragment;
import com.synoLio.Series63.fragment.instance.QuestionFragment;
import com.synoLio.Series63.model.databaseModel.Exam;
import com.synoLio.Series63.service.DataStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PurchasesTest extends AppTestBase {
    /**
     * Product id of the Regulation of Agents exam, list row 2 and exam id 2.
     */
    private static final String AGENTS_SKU = "com.series63examcenter.series63.exam.regulation_of_agents";

    private boolean logged(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            // An exact match on a message logged under the Analytics tag.
            if (item.msg.equals(event))
                return true;
        }
        return false;
    }

    private void lockAllExams() {
        for (Exam exam : DataStore.getInstance().getExams())
            exam.setPurchased(false);
    }

    @Test
    public void tappingAPaidExamStartsThePurchaseFlowAndTheExamStaysLocked() {
        launch();
        click(examRow(2));
        // Here the purchase flow ends cancelled, so the list, the price and the lock all stay.
        assertTrue(logged(Constants.EVENT_EXAM_PURCHASE_CANCELED));
        assertTrue(openFragment() instanceof ExamsFragment);
        assertEquals("$1.99", text(examRow(2), R.id.row_exams_price));
        assertFalse(DataStore.getInstance().getExamById(2).getPurchased());
    }

    @Test
    public void aReportedPurchaseUnlocksItsExamAndTheSubscriptionUnlocksEveryPaidExam() {
        launch();
        BillingClient.reportPurchaseForTests(AGENTS_SKU, BillingClient.SkuType.INAPP);
        // idle lets the reported purchase reach the list before its rows are read.
        idle();
        assertEquals("Purchased", text(examRow(2), R.id.row_exams_price));
        assertEquals("$4.99", text(examRow(3), R.id.row_exams_price));
        click(examRow(2));
        assertTrue(openFragment() instanceof QuestionFragment);
        assertEquals("Regulation of Agents", text(R.id.toolbar_caption));

        click(R.id.toolbar_back);
        BillingClient.reportPurchaseForTests(Constants.getSubscriptionProductId(), BillingClient.SkuType.SUBS);
        idle();
        assertEquals("Purchased", text(examRow(3), R.id.row_exams_price));
        // The subscription marks paid exams only; the free exam still reads Free.
        assertEquals("Free", text(examRow(1), R.id.row_exams_price));
    }

    @Test
    public void restorePurchasesAndEveryResumeQueryTheStore() {
        launch();
        BillingClient.reportPurchaseForTests(AGENTS_SKU, BillingClient.SkuType.INAPP);
        lockAllExams();
        drawerRow(6);
        // Restore finds only the one-time purchase, so the subscription exam stays locked.
        assertTrue(logged(Constants.EVENT_PURCHASE_RESTORED));
        assertTrue(DataStore.getInstance().getExamById(2).getPurchased());
        assertFalse(DataStore.getInstance().getExamById(3).getPurchased());

        BillingClient.reportPurchaseForTests(Constants.getSubscriptionProductId(), BillingClient.SkuType.SUBS);
        lockAllExams();
        // Resuming alone queries again; the checks follow without idle, so the result is expected
        // at once.
        mainController().pause().resume();
        assertTrue(DataStore.getInstance().getExamById(3).getPurchased());
        assertFalse(DataStore.getInstance().getExamById(1).getPurchased());
    }
}
