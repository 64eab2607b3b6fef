/*
 * Supplies three shared touch listeners that consume every touch on the views they are attached
 * to. Because onTouch returns true, Android never passes those events on to the view's own
 * onTouchEvent, so the view's clicks and scrolling do not react.
 */
package elravo.care.features.logging.insights;

import android.view.MotionEvent;
import android.view.View;

public final class CareyInsightTouchListener implements View.OnTouchListener {
    /**
     * These instances hold no state apart from variant, so one shared constant can be attached to
     * any number of views.
     */
    public static final CareyInsightTouchListener FIRST_INSTANCE = new CareyInsightTouchListener(0);
    public static final CareyInsightTouchListener SECOND_INSTANCE = new CareyInsightTouchListener(1);
    public static final CareyInsightTouchListener THIRD_INSTANCE = new CareyInsightTouchListener(2);
    /**
     * All three variants return true, so the chosen variant does not change the result.
     */
    public final int variant;

    public CareyInsightTouchListener(int i) {
        this.variant = i;
    }

    /** Consumes every touch event. */
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.variant) {
            case 0:
                {
                    CareyInsightActivity.Companion companion = CareyInsightActivity.Companion;
                    return true;
                }
            case 1:
                {
                    CareyInsightActivity.Companion companion = CareyInsightActivity.Companion;
                    return true;
                }
            default:
                {
                    CareyInsightActivity.Companion companion = CareyInsightActivity.Companion;
                    return true;
                }
        }
    }
}
