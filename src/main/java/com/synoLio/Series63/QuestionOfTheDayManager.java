package com.synoLio.Series63;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * This class is responsible for providing Question of the Day - one per a day.
 */
public class QuestionOfTheDayManager {
    private static final String START_DATE = "2017-03-01";
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static QuestionOfTheDayManager instance = null;
    /**
     * This field contains list of questions' ids. These questions (ids) should be
     * used as Question of the Day. Based on these IDs app will show
     * a question as Question of the Day, for calculated day.
     */
    private static final List<Integer> QUESTIONS_IDS_LIST = new ArrayList<>(
            Arrays.asList(264, 363, 402, 391, 212, 405, 462, 378, 133, 430, 22, 17, 321, 310,
                    420, 23, 333, 463, 79, 303, 440, 343, 169, 418, 126, 245, 42, 117, 75, 254,
                    55, 66, 207, 83, 424, 246, 158, 159, 150, 410, 289, 350, 43, 297, 111, 283,
                    451, 151, 448, 131, 172, 107, 365, 425, 32, 98, 85, 200, 45, 439, 72, 317, 21,
                    422, 178, 270, 334, 231, 210, 236, 161, 253, 100, 167, 206, 176, 153, 129, 249,
                    78, 214, 313, 347, 316, 105, 416, 414, 166, 49, 81, 433, 315, 82, 38, 273, 352, 184,
                    28, 304, 138, 137, 460, 458, 428, 170, 454, 76, 368, 452, 443, 261, 415, 194, 118,
                    409, 154, 106, 400, 339, 299, 181, 380, 96, 232, 296, 242, 259, 58, 29, 241, 125,
                    70, 60, 59, 319, 65, 331, 379, 419, 33, 305, 274, 174, 168, 121, 213, 141, 353, 361,
                    192, 374, 136, 215, 34, 89, 364, 457, 323, 104, 26, 407, 453, 267, 337, 204, 263, 237,
                    252, 258, 44, 80, 240, 293, 287, 328, 84, 7, 346, 247, 345, 182, 165, 278, 208, 275,
                    124, 404, 351, 13, 466, 269, 27, 392, 171, 132, 354, 251, 155, 103, 86, 465, 335, 277,
                    340, 31, 390, 417, 330, 164, 359, 338, 144, 234, 360, 115, 62, 91, 223, 376, 288, 348,
                    123, 276, 441, 193, 358, 185, 301, 217, 265, 248, 427, 318, 282, 455, 229, 459, 290,
                    92, 36, 190, 95, 284, 320, 130, 37, 235, 302, 300, 109, 394, 226, 344, 140, 257, 468,
                    386, 311, 5, 99, 292, 294, 357, 97, 383, 456, 148, 366, 88, 46, 183, 268, 285, 423, 187,
                    307, 19, 175, 69, 426, 113, 90, 266, 50, 20, 227, 286, 384, 156, 298, 389, 230, 431, 221,
                    295, 180, 71, 397, 309, 411, 119, 447, 67, 243, 322, 224, 87, 122, 202, 73, 51, 30, 371,
                    325, 467, 209, 314, 10, 250, 228, 40, 188, 54, 211, 102, 326, 403, 157, 93, 142, 203, 197,
                    437, 128, 256, 186, 139, 336, 145, 25, 399, 216, 9, 429, 262, 47, 308, 435, 127, 2, 421, 160,
                    64, 16, 281, 312, 408, 48, 239, 152, 177, 56, 218, 377, 244, 444, 388, 4, 225, 52, 367, 41,
                    63, 24, 198, 196, 372, 1, 116, 39, 147, 220, 3, 238, 61, 14, 373, 324, 6, 413, 370, 432,
                    461, 375, 464, 446, 385, 329, 12, 233, 108, 412, 222, 387, 434, 195, 101, 189, 342,
                    438, 77, 401, 356, 110, 279, 179, 396, 74, 381, 135, 114, 199, 442, 11, 53, 332, 445,
                    35, 163, 112, 255, 57, 349, 449, 355, 94, 291, 191, 341, 450, 162, 134, 15, 436, 8,
                    280, 406, 271, 68, 146, 395, 398, 369, 393, 260, 173, 201, 143, 18, 306, 272, 149, 327,
                    219, 362, 120, 205, 382));
    /**
     * This parameter indicates what time (hour) is proper for changing date for our
     * Question of the Day period.
     */
    private static final int CHANGING_DATE_HOUR = 18;

    /**
     * Returns instance of QuestionOfTheDayManager class.
     *
     * @return Instance of QuestionOfTheDayManager class.
     */
    public static QuestionOfTheDayManager getInstance() {
        if (instance == null) {
            instance = new QuestionOfTheDayManager();
        }
        return instance;
    }

    /**
     * Returns list of questions's ids to check which one from it should
     * be used as Question of the Day, for current day.
     *
     * @return List of questions's ids.
     */
    private static List<Integer> getQuestionsIdsList() {
        // This returns the shared static list itself. Changing its order or size changes which
        // question every day maps to.
        return QUESTIONS_IDS_LIST;
    }

    /**
     * Provides ID of Question of the Day, calculated for current day.
     *
     * @return The ID of Question of the Day for current (calculated) day.
     */
    public int getQuestionOfTheDayId() {
        // Get current date and time.
        Calendar calendar = Calendar.getInstance();
        // The date and the hour check both come from this one calendar, so they describe the same
        // instant.
        Date currentDate = calendar.getTime();
        // Get defined date and time for the start of the program.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
        Date programStartDate = null;
        try {
            // Parsed in the default time zone, so the start point is local midnight of that date,
            // matching the local clock used for the hour check below.
            programStartDate = sdf.parse(START_DATE);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // Calculate current day index in questions ids array - to check which one question id
        // contains this index.
        int currentDayIndex;
        // programStartDate is null only when START_DATE failed to parse against DATE_PATTERN.
        if (currentDate != null && programStartDate != null) {
            // Calculate time difference between current day and program start point (date) .
            long timeDiff = currentDate.getTime() - programStartDate.getTime();
            // Calculate time difference in days count between current day and program start point (date).
            int day = 1000 * 60 * 60 * 24; // day
            // Integer division drops partial days. For example, 36 hours after the start gives
            // 129,600,000 / 86,400,000 = 1. A day in milliseconds is 86,400,000, which fits in an
            // int.
            long diffDays = timeDiff / day;
            // If current hour of the day is less then defined one we should "cut" current day
            // (don't calculate it in the days count.
            if (calendar.get(Calendar.HOUR_OF_DAY) < CHANGING_DATE_HOUR) {
                // Before 18:00 local time the previous question is still shown, so the question
                // changes at 18:00 instead of midnight. On the start date at 17:00, diffDays goes
                // from 0 to -1.
                diffDays--;
            }
            // Sometimes counted days can be a negative number, here we correct it.
            if (diffDays < 0) {
                // Negative counts are mirrored, so -1 becomes 1. That makes times before the start
                // date map to small non-negative indexes.
                diffDays *= -1;
            }
            // If calculated days count is bigger than the last question index,
            // it means that we should rotate this list (repeat questions).
            int lastQuestionIdIndex = getQuestionsIdsList().size() - 1;
            if (diffDays > lastQuestionIdIndex) {
                // Change date (index) by rotation over the whole questions list.
                currentDayIndex = (int) (diffDays % getQuestionsIdsList().size());
            } else {
                // Here diffDays is between 0 and lastQuestionIdIndex inclusive, so the cast and
                // the lookup stay in range.
                currentDayIndex = (int) diffDays;
            }
        } else {
            // Dates unavailable: fall back to the first question.
            currentDayIndex = 0;
        }
        // Return question id, that has been found by currentDayIndex position in list.
        return getQuestionsIdsList().get(currentDayIndex);
    }
}
