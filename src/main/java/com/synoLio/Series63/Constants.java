/*
 * Holds the app's fixed strings: keys for stored settings and notifications, store link prefixes,
 * emoji characters, analytics event names and in-app purchase product ids. Everything is static,
 * so callers read fields directly and never need an instance. The per-exam product ids are private
 * and reachable only through getPaymentProductIds, which builds their list on its first call and
 * caches it in productIds. The all-exams subscription id is kept out of that list and is returned
 * separately by getSubscriptionProductId.
 */
package com.synoLio.Series63;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static members are declared and nothing here reads or changes instance state, so there is
 * no setup and no call order to follow, apart from the lazy list built by getPaymentProductIds.
 */
public class Constants {


    //Database Constants
    public static final String DATABASE_JSON_NAME = "Series63Final";
    /**
     * Like most key constants in this class, the value is the constant's own name spelled out. Two
     * keys therefore stay distinct only while their strings do, and editing a value changes the
     * key that every caller passes.
     */
    public static final String DATABASE_JSON_LAST_VERSION = "DATABASE_JSON_LAST_VERSION";

    //Main app Constants
    public static final String FIRST_TIME_IN_APP = "FIRST_TIME_IN_APP";

    //Shared Preferences constants
    public static final String APP_OPENED_FIRST_TIME = "APP_OPENED_FIRST_TIME";
    /**
     * These values are also key strings equal to their names. Because callers share them by
     * reference to the constant, a renamed value moves every reader and writer together, but
     * anything stored under the old string is no longer matched.
     */
    public static final String PROMOTION_BANNER_VISIBILITY = "PROMOTION_BANNER_VISIBILITY";
    public static final String DATABASE_KEY = "DATABASE_KEY";
    public static final String EXPLANATION_DIALOG_KEY = "EXPLANATION_DIALOG_KEY";
    public static final String NOTIFICATION_LAST_SHOWED_TIME = "NOTIFICATION_LAST_SHOWED_TIME";
    public static final String SHOW_NOTIFICATION_ICON = "SHOW_NOTIFICATION_ICON";
    public static final String NOTIFICATION_PRESSED = "NOTIFICATION_PRESSED";
    public static final String NOTIFICATION_FROM_BANNER_DISABLED = "NOTIFICATION_FROM_BANNER_DISABLED";

    //Notification constants
    public static final String NOTIFICATION_KEY = "NOTIFICATION_KEY";
    /**
     * Unlike its neighbours this is an int, not a key string. The class does not say what unit it
     * is in, so any meaning comes from the code that reads it.
     */
    public static final int NOTIFICATION_TIME_DAY = 18;
    public static final String NOTIFICATION_SERVICE_TAG = "NOTIFICATION_SERVICE_TAG";
    /**
     * This is a fixed identifier string and is not derived from any other constant.
     */
    public static final String OREO_NOTIFICATION_CHANNEL = "Oreo";

    //Store links
    public static final String GOOGLE_PLAY_STORE_URL_PREFIX = "https://play.google.com/store/apps/details?id=";
    public static final String GOOGLE_PLAY_STORE_MARKET_URL_PREFIX = "market://details?id=";

    //User Content
    public static final String WRONG_QUESTIONS = "WRONG_QUESTIONS";
    /**
     * Fixed at -2. Since it serves as an exam remote id, it must stay different from every id used
     * for a real exam, or the two could not be told apart by comparing ids.
     */
    public static final int WRONG_QUESTIONS_EXAM_REMOTE_ID = -2;

    //Emojis
    public static final String BLOWING_KISS_FACE = "\uD83D\uDE18";
    /**
     * Each emoji value is written as a UTF-16 surrogate pair of two escapes, so String.length()
     * returns 2 for one visible character. Cutting or indexing between the two chars would leave
     * half a character.
     */
    public static final String SMILING_FACE_WITH_HALO = "\uD83D\uDE07";
    public static final String SMILING_FACE_WITH_SUN_GLASS = "\uD83D\uDE0E";
    public static final String CLAPPING_HAND = "\uD83D\uDC4F";
    public static final String GLOWING_STAR = "\uD83C\uDF1F";
    public static final String HUNDRED_NUMBER = "\uD83D\uDCAF";
    public static final String TWO_HEARTS = "\uD83D\uDC95";
    public static final String SPARKLING_HEART = "\uD83D\uDC96";

    //In App Payments
    public static final String SUBSCRIPTION_ALL_EXAMS_PRODUCT_ID = "com.series63examcenter.series63.exam.allexams";

    //Events
    public static final String EVENT_APP_LAUNCH_FIRST_TIME = "App Launch For The First Time";
    /**
     * Event constants carry human-readable phrases rather than their names. The value string is
     * what other code receives, so editing its wording, spacing or quotes changes the event for
     * anything that groups or counts by that text.
     */
    public static final String EVENT_APP_LAUNCH = "App Launch";
    /**
     * Ends with a colon and space so a caller can append detail. For example, EVENT_ERROR +
     * "timeout" yields "ERROR: timeout".
     */
    public static final String EVENT_ERROR = "ERROR: ";
    public static final String EVENT_CLICKED_ON_QUESTION_OF_THE_DAY_BANNER = "Clicked on question of the day banner";
    public static final String EVENT_CLICKED_ON_THE_RIGHT_QUESTION_OF_THE_DAY_ASNWER = "Clicked on the right question of the day answer";
    public static final String EVENT_CLICKED_ON_MORE_EXAMS_FROM_QUESTIONS_OF_THE_DAY_SCREEN = "Clicked on more exams from question of the day screen";
    public static final String EVENT_CLICKED_ON_THE_WRONG_QUESTION_OF_THE_DAY_ASNWER = "Clicked on the wrong question of the day answer";
    public static final String EVENT_CLICKED_ON_A_QUESTION_OF_THE_DAY_ANSWER = "Clicked on a question of the day answer";
    public static final String EVENT_CLICKED_ON_QUESTION_OF_THE_DAY_SETTINGS = "Clicked on question of the day settings";
    public static final String EVENT_CLICKED_ON_QUESTIONS_OF_THE_DAY_EXPLANATION = "Clicked on question of the day explanation";
    public static final String EVENT_CLICKED_ON_DAILY_QUESTION_NOTIFICATION = "Clicked On Daily Question Notification";
    public static final String EVENT_CLICKED_ON_QUESTION_OF_THE_DAY_ACTIVATION_BUTTON = "Clicked on question of the day activation button";
    public static final String EVENT_CLICKED_ON_SUBSCRIPTION_ACTIVATION_BUTTON = "Clicked on Subscription activation button";
    public static final String EVENT_CLICKED_ON_SUBSCRIPTION_BANNER = "Clicked On Subscription Banner";
    public static final String EVENT_CLICKED_ON_TAKE_ME_TO_APP_STORE = "Clicked on Take Me To The App Store";
    public static final String EVENT_SAW_HOW_ABOUT_A_RATING_IN_STORE = "Saw 'How about a rating in the App Store then?'";
    /**
     * The constant names here and the phrases they hold use different wording. Code refers to the
     * names, while anything receiving the values sees only the phrases.
     */
    public static final String EVENT_ENJOYING_COSMETOLOGY_EXAM_CENTER_NOT_REALLY = "Clicked 'Enjoying App Exam Center?->Not really'";
    public static final String EVENT_SAW_ENJOYING_COSMETOLOGY_EXAM_CENTER = "Saw 'Enjoying App Exam Center?'";
    public static final String EVENT_ENJOYING_COSMETOLOGY_EXAM_CENTER_YES = "Clicked 'Enjoying App Exam Center?->Yes!'";
    public static final String EVENT_SAW_WOULD_YOU_MIND_GIVING_US_FEEDBACK = "Saw 'Would you mind giving us feedback?'";
    public static final String EVENT_CLICKED_HOW_ABOUT_A_RATING_IN_STORE_NO_THANKS = "Clicked 'How about a rating in the App Store then? -> No, thanks'";
    public static final String EVENT_CLICKED_HOW_ABOUT_A_RATING_IN_STORE_OK_SURE = "Clicked 'How about a rating in the App Store then? -> Ok, sure'";
    public static final String EVENT_CLICK_ON_FOR_SCHOOL_EMAIL = "Clicked On For Schools Email";
    public static final String EVENT_CLICK_ON_SEND_FEEDBACK = "Clicked On Send Feedback";
    public static final String EVENT_CLICK_ON_RESTORE_PURCHASE = "Click on Restore Purchases";
    public static final String EVENT_SENT_FEEDBACK_EMAIL = "Sent Feedback Email";
    public static final String EVENT_CLICKED_WOULD_YOU_MIND_GIVING_US_FEEDBACK_NO_THANKS = "Clicked Would you mind giving us feedback?->No, thanks'";
    public static final String EVENT_CLICKED_WOULD_YOU_MIND_GIVING_US_FEEDBACK_OK_SURE = "Clicked Would you mind giving us feedback?->Ok, sure'";
    public static final String EVENT_NEW_MONTHLY_SUBSCRIPTION = "New Monthly Subscription";
    public static final String EVENT_RENEW_MONTHLY_SUBSCRITPION = "Renew Monthly Subscription";
    public static final String EVENT_CANCEL_MONTHLY_SUBSCRIPTION = "Cancel Monthly Subscription";
    public static final String EVENT_PURCHASED_MONTHLY_SUBSCRIPTION = "Purchased Monthly Subscription";
    public static final String EVENT_REMOVED_SUBSCRIPTION_VIEW = "Removed Subscription View";
    public static final String EVENT_CLICKED_ON_TERMS_AND_CONDITIONS = "Clicked On Terms & Conditions";
    public static final String EVENT_CLICKED_ON_SHARE_APP_ICON = "Clicked on share app icon";
    public static final String EVENT_SHARE_APP_MESSAGE_SENT = "Share app message sent";
    public static final String EVENT_SHARE_APP_CANCELLED = "Share app cancelled";
    public static final String EVENT_SENT_FOR_SCHOOL_EMAIL = "Sent For Schools Email";
    public static final String EVENT_ENTER_QUESTION_OF_THE_DAY_SCREEN_FROM_MENU = "Enter Question Of The Day Screen From Menu";
    public static final String EVENT_ENTER_ABOUT_US_SCREEN = "Enter About Us Screen";
    public static final String EVENT_ENTER_ABOUT_AUTHOR_SCREEN = "Enter About The Author Screen";
    public static final String EVENT_ENTER_FOR_SCHOOLS_SCREEN = "Enter For Schools Screen";
    public static final String EVENT_TURN_ON_APP_LEVEL_QUESTION_OF_THE_DAY_NOTIFICATION_FROM_SETTINGS_SCREEN = "Turned On App Level Question Of The Day Notification From Settings Screen";
    public static final String EVENT_TURN_OFF_APP_LEVEL_QUESTION_OF_THE_DAY_NOTIFICATION_FROM_SETTINGS_SCREEN = "Turned Off App Level Question Of The Day Notification From Settings Screen";
    public static final String EVENT_OPENED_QUESTION_OF_THE_DAY_FROM_NOTIFICATION = "Opened question of the day from notification";
    public static final String EVENT_EXAM_CLICKED_RIGHT_ANSWER = "Clicked The Right Answer";
    public static final String EVENT_EXAM_CLICKED_WRONG_ANSWER = "Clicked The Wrong Answer";
    public static final String EVENT_EXAM_CLICKED_NEXT = "Clicked Next";
    public static final String EVENT_EXAM_CLICKED_PREVIOUS = "Previous Clicked";
    public static final String EVENT_EXAM_CLICKED_ANSWER = "Clicked Answer";
    public static final String EVENT_EXAM_FINISH = "Finish Exam";
    public static final String EVENT_EXAM_RESET = "Reset Exam";
    public static final String EVENT_EXAM_PURCHASED = "Purchased Exam";
    public static final String EVENT_EXAM_PURCHASE_CANCELED = "Cancel Purchase";
    public static final String EVENT_PURCHASE_RESTORED = "Purchases restored";
    public static final String EVENT_CANNOT_PERFORME_IN_APP_PURCHASE = "Cannot perform In App Purchases";
    public static final String EVENT_CLICK_ON_RESTORE_IN_APP_PURCHASE = "Click On Restore In App Purchases";
    public static final String EVENT_FINISHED_PAID_EXAM = "Finished paid exam";
    public static final String EVENT_FINISHED_FREE_EXAM = "Finished free exam";
    public static final String EVENT_FINISHED_DYNAMIC_EXAM = "Finished dynamic exam";
    public static final String EVENT_OPENED_PAID_EXAM = "Opened paid exam";
    public static final String EVENT_EXAM_OPENED_FREE_TEST = "Opened Free Test";
    public static final String EVENT_EXAM_DYNAMIC_TEST = "Opened Dynamic Test";
    public static final String EVENT_EXAM_OPENED = "Opened Exam";
    public static final String EVENT_OPENED_DYNAMIC_TEST_INTRODUCTION = "Opened Dynamic Test Introduction";
    public static final String EVENT_OPENED_EXPLANATION = "Opened Explanation";
    public static final String EVENT_CLOSED_EXPLANATION = "Closed Explanation";
    public static final String EVENT_OPENED_APP = "Opened App";


    //In App Payments
    private static final String COMMUNICATION_WITH_CUSTOMERS_AND_PROSPECTS_ONE = "com.series63examcenter.series63.exam.communication_with_customers_and_prospects_1";
    /**
     * Each per-exam product id is private, so code outside this class obtains them only through
     * getPaymentProductIds, in the order that method adds them.
     */
    private static final String COMMUNICATION_WITH_CUSTOMERS_AND_PROSPECTS_TWO = "com.series63examcenter.series63.exam.communication_with_customers_and_prospects_2";
    private static final String ETHICAL_PRACTICES_AND_OBLIGATIONS_ONE = "com.series63examcenter.series63.exam.ethical_practices_and_obligations_1";
    private static final String ETHICAL_PRACTICES_AND_OBLIGATIONS_TWO = "com.series63examcenter.series63.exam.ethical_practices_and_obligations_2";
    private static final String ETHICAL_PRACTICES_AND_OBLIGATIONS_THREE = "com.series63examcenter.series63.exam.ethical_practices_and_obligations_3";
    private static final String REGULATION_OF_AGENTS = "com.series63examcenter.series63.exam.regulation_of_agents";
    private static final String REGULATION_OF_BROKER_DEALERS = "com.series63examcenter.series63.exam.regulation_of_broker_dealers";
    private static final String REGULATION_OF_INVESTMENT_ADVISER_REPS = "com.series63examcenter.series63.exam.regulation_of_investment_adviser_reps";
    private static final String REGULATION_OF_INVESTMENT_ADVISERS_ONE = "com.series63examcenter.series63.exam.regulation_of_investment_advisers_1";
    private static final String REGULATION_OF_INVESTMENT_ADVISERS_TWO = "com.series63examcenter.series63.exam.regulation_of_investment_advisers_2";
    private static final String REGULATION_OF_SECURITIES_AND_ISSUERS_ONE = "com.series63examcenter.series63.exam.regulation_of_securities_and_issuers_1";
    private static final String REGULATION_OF_SECURITIES_AND_ISSUERS_TWO = "com.series63examcenter.series63.exam.regulation_of_securities_and_issuers_2";
    private static final String REGULATION_OF_SECURITIES_AND_ISSUERS_THREE = "com.series63examcenter.series63.exam.regulation_of_securities_and_issuers_3";
    private static final String REMEDIES_AND_ADMINISTRATIVE_PROVISIONS = "com.series63examcenter.series63.exam.remedies_and_administrative_provisions";
    private static final String SERIES_63_EXAM_ONE = "com.series63examcenter.series63.exam.series_63_exam_1";
    private static final String SERIES_63_EXAM_TWO = "com.series63examcenter.series63.exam.series_63_exam_2";
    private static final String SERIES_63_EXAM_THREE = "com.series63examcenter.series63.exam.series_63_exam_3";
    private static final String SERIES_63_EXAM_FOUR = "com.series63examcenter.series63.exam.series_63_exam_4";
    private static final String SERIES_63_EXAM_FIVE = "com.series63examcenter.series63.exam.series_63_exam_5";
    private static final String SERIES_63_EXAM_SIX = "com.series63examcenter.series63.exam.series_63_exam_6";
    private static final String SERIES_63_EXAM_SEVEN = "com.series63examcenter.series63.exam.series_63_exam_7";

    /**
     * Stays null until the first call to getPaymentProductIds, which then fills it. After that it
     * holds the one shared list handed to every caller.
     */
    private static List<String> productIds;

    /**
     * Returns the 21 per-exam product ids in a fixed order: the section exams first, then
     * SERIES_63_EXAM_ONE through SERIES_63_EXAM_SEVEN. SUBSCRIPTION_ALL_EXAMS_PRODUCT_ID is not
     * included, so callers that need both kinds of product must also call
     * getSubscriptionProductId.
     */
    public static List<String> getPaymentProductIds(){
       // Only the first call, when productIds is still null, builds and fills the list. Later
       // calls skip this block, so the ids are added exactly once and never duplicated.
       if (productIds == null){
           productIds = new ArrayList<>();
           productIds.add(COMMUNICATION_WITH_CUSTOMERS_AND_PROSPECTS_ONE);
           productIds.add(COMMUNICATION_WITH_CUSTOMERS_AND_PROSPECTS_TWO);
           productIds.add(ETHICAL_PRACTICES_AND_OBLIGATIONS_ONE);
           productIds.add(ETHICAL_PRACTICES_AND_OBLIGATIONS_TWO);
           productIds.add(ETHICAL_PRACTICES_AND_OBLIGATIONS_THREE);
           productIds.add(REGULATION_OF_AGENTS);
           productIds.add(REGULATION_OF_BROKER_DEALERS);
           productIds.add(REGULATION_OF_INVESTMENT_ADVISER_REPS);
           productIds.add(REGULATION_OF_INVESTMENT_ADVISERS_ONE);
           productIds.add(REGULATION_OF_INVESTMENT_ADVISERS_TWO);
           productIds.add(REGULATION_OF_SECURITIES_AND_ISSUERS_ONE);
           productIds.add(REGULATION_OF_SECURITIES_AND_ISSUERS_TWO);
           productIds.add(REGULATION_OF_SECURITIES_AND_ISSUERS_THREE);
           productIds.add(REMEDIES_AND_ADMINISTRATIVE_PROVISIONS);
           productIds.add(SERIES_63_EXAM_ONE);
           productIds.add(SERIES_63_EXAM_TWO);
           productIds.add(SERIES_63_EXAM_THREE);
           productIds.add(SERIES_63_EXAM_FOUR);
           productIds.add(SERIES_63_EXAM_FIVE);
           productIds.add(SERIES_63_EXAM_SIX);
           productIds.add(SERIES_63_EXAM_SEVEN);
       }
        // Every call returns the same ArrayList object, not a copy. Adding or removing an element
        // through one caller's reference is therefore seen by every later caller.
        return productIds;
    }

    /**
     * Returns the single all-exams subscription id. It is kept apart from the per-exam list
     * because it is a different kind of product, a subscription rather than a one-off exam
     * purchase.
     */
    public static String getSubscriptionProductId(){
        return SUBSCRIPTION_ALL_EXAMS_PRODUCT_ID;
    }

}
