/*
 * Returns true for every touch event, so the view it is set on consumes all touches. Three shared
 * instances differ only in their variant number.
 */
package elravo.care.features.home.view.lessons;

import android.view.MotionEvent;
import android.view.View;

/** Consumes every touch event on the view it is set on. */
public final class LessonTouchListener implements View.OnTouchListener {
    public static final LessonTouchListener LESSON_AUDIO_TOUCH;
    public static final LessonTouchListener LESSON_AUDIO_TOUCH_ALT;
    public static final LessonTouchListener LESSON_AUDIO_PORTRAIT_TOUCH;
    /**
     * Set to 0, 1 or 2 by the static block. It selects a switch branch, but every branch returns
     * the same result.
     */
    public final int variant;

    public LessonTouchListener(int variant) {
        this.variant = variant;
    }

    static {
        LessonTouchListener lessonTouchListener = new LessonTouchListener(0);
        LESSON_AUDIO_TOUCH = lessonTouchListener;
        LessonTouchListener lessonTouchListener2 = new LessonTouchListener(1);
        LESSON_AUDIO_TOUCH_ALT = lessonTouchListener2;
        LessonTouchListener lessonTouchListener3 = new LessonTouchListener(2);
        LESSON_AUDIO_PORTRAIT_TOUCH = lessonTouchListener3;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        // Any variant other than 0 or 1, including 2 for LESSON_AUDIO_PORTRAIT_TOUCH, takes the
        // default branch, which also returns true.
        switch (this.variant) {
            case 0:
                LessonAudioActivity.Companion companion = LessonAudioActivity.Companion;
                return true;
            case 1:
                LessonAudioActivity.Companion companion2 = LessonAudioActivity.Companion;
                return true;
            default:
                LessonAudioPortraitActivity.Companion companion3 = LessonAudioPortraitActivity.Companion;
                return true;
        }
    }
}
