/*
 * All geometry comes from the view's size. The thumb radius is half the height, the thumb's center
 * travels over width minus height, and progress maps linearly onto that travel. A touch is taken
 * only if it lands on the thumb. Moves update progress, and lifting at 90% or more completes the
 * slide. Completion goes through performClick, so an accessibility click also reaches
 * onSlideComplete.
 */
package com.wellaro.sliderbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A slide-to-confirm button: a round thumb on a rounded track. Dragging the thumb to the end of the
 * track calls the callbacks' onSlideComplete() once; letting go earlier slides the thumb back to the
 * start.
 */
public class SliderButtonView extends View {

    /** Share of the track the thumb must cover for the slide to count. */
    private static final float COMPLETE_FRACTION = 0.9f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    @Nullable
    private ISliderButtonCallbacks callbacks;
    /** Thumb position from 0 (start) to 1 (end). */
    private float progress;
    private float touchOffset;
    private boolean dragging;

    public SliderButtonView(Context context) {
        this(context, null);
    }

    public SliderButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The track is white at alpha 0x33 out of 0xFF, about one fifth opacity.
        trackPaint.setColor(Color.argb(0x33, 0xFF, 0xFF, 0xFF));
        thumbPaint.setColor(Color.WHITE);
    }

    public void setCallbacks(@Nullable ISliderButtonCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    private float thumbRadius() {
        // The thumb circle spans the full height of the view.
        return getHeight() / 2f;
    }

    private float thumbCenterX() {
        float radius = thumbRadius();
        // With width 300 and height 60, the radius is 30 and the center runs from 30 at progress 0
        // to 270 at progress 1.
        return radius + progress * (getWidth() - 2 * radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = thumbRadius();
        trackRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint);
        // The thumb is drawn at 85% of the radius, which leaves a margin inside the track's
        // rounded end.
        canvas.drawCircle(thumbCenterX(), radius, radius * 0.85f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If the width is not larger than the height, the travel is zero or negative and progress
        // cannot be computed, so touches are refused.
        if (!isEnabled() || getWidth() <= getHeight()) {
            return false;
        }
        float travel = getWidth() - 2 * thumbRadius();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the thumb starts a slide.
                if (Math.abs(event.getX() - thumbCenterX()) > thumbRadius()) {
                    return false;
                }
                dragging = true;
                // The grab offset keeps the same point of the thumb under the finger, so the thumb
                // does not jump to the finger.
                touchOffset = event.getX() - thumbCenterX();
                // Stops a scrolling parent from taking over the gesture partway through the slide.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // With width 300 and height 60 the travel is 240. A finger at 246 with offset
                    // 0 gives x = 216 and progress 0.9, which is enough to complete.
                    float x = event.getX() - touchOffset - thumbRadius();
                    progress = Math.max(0f, Math.min(1f, x / travel));
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // A cancel never completes, even at the end of the track; the thumb goes back to
                // the start in both cases.
                boolean completed = event.getActionMasked() == MotionEvent.ACTION_UP
                        && progress >= COMPLETE_FRACTION;
                // The thumb is reset before the callback runs, so it is already back at the start
                // when onSlideComplete is called.
                progress = 0f;
                invalidate();
                if (completed) {
                    performClick();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        // The super call runs any click listener and sends the accessibility click event. When
        // callbacks are set, the click counts as handled whatever super returns.
        boolean handled = super.performClick();
        if (callbacks != null) {
            callbacks.onSlideComplete();
            return true;
        }
        return handled;
    }
}
