/*
 * Writes the success flag of each observed GenericResponseData to the error log under the tag
 * FeedBack. The static block creates one shared instance per lesson screen variant. The variant
 * number fixed at construction picks the branch of onChanged. Seven of the eight shared instances
 * log, and the last one only casts its value.
 */
package elravo.care.features.home.view.lessons;

import android.util.Log;

import androidx.lifecycle.Observer;

import elravo.care.features.home.data.GenericResponseData;

/** Logs lesson feedback responses; the variant selects the lesson screen it belongs to. */
public final class LessonFeedbackObserver implements Observer {
    public static final LessonFeedbackObserver LESSON_FEEDBACK;
    public static final LessonFeedbackObserver LESSON_AUDIO_FEEDBACK;
    public static final LessonFeedbackObserver LESSON_AUDIO_PORTRAIT_FEEDBACK;
    public static final LessonFeedbackObserver LESSON_AUDIO_PORTRAIT_FEEDBACK_ALT;
    public static final LessonFeedbackObserver LESSON_VIDEO_FEEDBACK;
    public static final LessonFeedbackObserver LESSON_VIDEO_PORTRAIT_FEEDBACK;
    public static final LessonFeedbackObserver LESSON_VIDEO_PORTRAIT_FEEDBACK_ALT;
    public static final LessonFeedbackObserver LESSON_VIDEO_PORTRAIT_SILENT;
    /**
     * Fixed at construction. Values 0 to 6 each select a logging branch, and 7 or any other value
     * falls to the default branch.
     */
    public final int variant;

    public LessonFeedbackObserver(int variant) {
        this.variant = variant;
    }

    static {
        // Instances are numbered 0 to 7 in field order, so LESSON_FEEDBACK is 0 and
        // LESSON_VIDEO_PORTRAIT_SILENT is 7. A new constant must take a number that has a matching
        // case in onChanged.
        LessonFeedbackObserver lessonFeedbackObserver = new LessonFeedbackObserver(0);
        LESSON_FEEDBACK = lessonFeedbackObserver;
        LessonFeedbackObserver lessonFeedbackObserver2 = new LessonFeedbackObserver(1);
        LESSON_AUDIO_FEEDBACK = lessonFeedbackObserver2;
        LessonFeedbackObserver lessonFeedbackObserver3 = new LessonFeedbackObserver(2);
        LESSON_AUDIO_PORTRAIT_FEEDBACK = lessonFeedbackObserver3;
        LessonFeedbackObserver lessonFeedbackObserver4 = new LessonFeedbackObserver(3);
        LESSON_AUDIO_PORTRAIT_FEEDBACK_ALT = lessonFeedbackObserver4;
        LessonFeedbackObserver lessonFeedbackObserver5 = new LessonFeedbackObserver(4);
        LESSON_VIDEO_FEEDBACK = lessonFeedbackObserver5;
        LessonFeedbackObserver lessonFeedbackObserver6 = new LessonFeedbackObserver(5);
        LESSON_VIDEO_PORTRAIT_FEEDBACK = lessonFeedbackObserver6;
        LessonFeedbackObserver lessonFeedbackObserver7 = new LessonFeedbackObserver(6);
        LESSON_VIDEO_PORTRAIT_FEEDBACK_ALT = lessonFeedbackObserver7;
        LessonFeedbackObserver lessonFeedbackObserver8 = new LessonFeedbackObserver(7);
        LESSON_VIDEO_PORTRAIT_SILENT = lessonFeedbackObserver8;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Every branch casts the value to GenericResponseData, so any other type fails with
        // ClassCastException. In branches 0 to 6, a null value fails when isSuccess is read.
        switch (this.variant) {
            case 0:
                GenericResponseData genericResponseData = (GenericResponseData) obj;
                LessonActivity.Companion companion = LessonActivity.Companion;
                // For example, a successful response observed by LESSON_FEEDBACK logs the text
                // true under the tag FeedBack.
                Log.e("FeedBack", String.valueOf(genericResponseData.isSuccess()));
                break;
            case 1:
                GenericResponseData genericResponseData2 = (GenericResponseData) obj;
                LessonAudioActivity.Companion companion2 = LessonAudioActivity.Companion;
                Log.e("FeedBack", String.valueOf(genericResponseData2.isSuccess()));
                break;
            case 2:
                GenericResponseData genericResponseData3 = (GenericResponseData) obj;
                LessonAudioPortraitActivity.Companion companion3 = LessonAudioPortraitActivity.Companion;
                Log.e("FeedBack", String.valueOf(genericResponseData3.isSuccess()));
                break;
            // Variant 3, LESSON_AUDIO_PORTRAIT_FEEDBACK_ALT, logs exactly as variant 2 does;
            // variant 6 likewise matches variant 5.
            case 3:
                GenericResponseData genericResponseData4 = (GenericResponseData) obj;
                LessonAudioPortraitActivity.Companion companion4 = LessonAudioPortraitActivity.Companion;
                Log.e("FeedBack", String.valueOf(genericResponseData4.isSuccess()));
                break;
            case 4:
                GenericResponseData genericResponseData5 = (GenericResponseData) obj;
                LessonVideoActivity.Companion companion5 = LessonVideoActivity.Companion;
                Log.e("FeedBack", String.valueOf(genericResponseData5.isSuccess()));
                break;
            case 5:
                GenericResponseData genericResponseData6 = (GenericResponseData) obj;
                LessonVideoPortraitActivity.Companion companion6 = LessonVideoPortraitActivity.Companion;
                Log.e("FeedBack", String.valueOf(genericResponseData6.isSuccess()));
                break;
            case 6:
                GenericResponseData genericResponseData7 = (GenericResponseData) obj;
                LessonVideoPortraitActivity.Companion companion7 = LessonVideoPortraitActivity.Companion;
                Log.e("FeedBack", String.valueOf(genericResponseData7.isSuccess()));
                break;
            // Reached by variant 7, LESSON_VIDEO_PORTRAIT_SILENT, and by any value below 0 or
            // above 6; it writes no log line.
            default:
                GenericResponseData genericResponseData8 = (GenericResponseData) obj;
                LessonVideoPortraitActivity.Companion companion8 = LessonVideoPortraitActivity.Companion;
                break;
        }
    }
}
