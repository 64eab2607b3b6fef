/*
 * The constructor builds the indicator as this layout's own child, and findTarget takes the first
 * other child as the content. onMeasure and onLayout size the content to the padded area and hang
 * the indicator with its bottom edge at indicatorOffset. The two touch methods share initialDownY,
 * beingDragged and indicatorOffset. The interceptor decides when to steal a downward drag from the
 * content. onTouchEvent then turns finger travel into an offset and a progress value, and on
 * release decides whether to start a refresh. setRefreshing is the one place that parks or hides
 * the indicator, and it is called after every drag.
 */
package elravo.care.widgets.lottieSwipeRefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import elravo.care.R;

/**
 * Pull-to-refresh layout for a single content child. Pulling the content down while it is scrolled
 * to the top drags a round Lottie indicator after the finger; letting go past the trigger distance
 * keeps the indicator spinning and tells the listener to refresh. The owner ends it with
 * setRefreshing(false) or stopRefreshing().
 */
public class SwipeRefreshLayout extends ViewGroup {

    /**
     * Told when the user's pull starts a refresh.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int INDICATOR_SIZE_DP = 40;
    private static final int TRIGGER_DISTANCE_DP = 64;
    /**
     * Half the finger's travel becomes indicator travel, so a 200 px pull moves the indicator 100
     * px.
     */
    private static final float DRAG_RATE = 0.5f;

    private final CircleImageView indicator;
    private final int indicatorSize;
    private final int triggerDistance;
    private final int touchSlop;
    @Nullable
    private View target;
    @Nullable
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean beingDragged;
    private float initialDownY;
    /** How far the indicator's top is pulled below this layout's top. */
    private int indicatorOffset;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // These values are truncated to whole pixels. At density 2.75, 40 dp gives 110 px and 64
        // dp gives 176 px.
        indicatorSize = (int) (INDICATOR_SIZE_DP * density);
        triggerDistance = (int) (TRIGGER_DISTANCE_DP * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        indicator = new CircleImageView(context, Color.WHITE);
        indicator.setFailureListener(error -> { });
        indicator.setAnimation(R.raw.swipe_refresh_lottie);
        indicator.setVisibility(GONE);
        // Because the indicator is a real child, findTarget has to skip it when picking the
        // content.
        addView(indicator);
    }

    public void setOnRefreshListener(@Nullable OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Shows or hides the spinning indicator. Setting it here does not call the listener.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            // The indicator is parked at exactly the trigger distance. A triggering release lands
            // here too, so an indicator pulled up to twice that distance snaps back to this spot
            // while it spins.
            indicatorOffset = triggerDistance;
            indicator.setVisibility(VISIBLE);
            indicator.playAnimation();
        } else {
            // This branch also runs after every drag that was released short of the trigger or
            // cancelled, which clears the pull.
            indicatorOffset = 0;
            indicator.cancelAnimation();
            indicator.setVisibility(GONE);
        }
        // The new offset only takes effect in onLayout, which reads indicatorOffset.
        requestLayout();
    }

    public void stopRefreshing() {
        setRefreshing(false);
    }

    @Nullable
    private View findTarget() {
        // The result is cached after the first lookup that finds content. With no other child it
        // stays null, and the search runs again on the next call.
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != indicator) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass first resolves this layout's own size from the specs, because the
        // children are then sized from getMeasuredWidth and getMeasuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = findTarget();
        if (content != null) {
            content.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        indicator.measure(MeasureSpec.makeMeasureSpec(indicatorSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(indicatorSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = findTarget();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        int left = (getMeasuredWidth() - indicatorSize) / 2;
        // The indicator's bottom edge sits at indicatorOffset, so at offset 0 it is wholly above
        // the top. At offset 176 with size 110, its top is at 66.
        int top = indicatorOffset - indicatorSize;
        indicator.layout(left, top, left + indicatorSize, top + indicatorSize);
        // The indicator is moved to the front so it draws over the content.
        indicator.bringToFront();
    }

    private boolean canChildScrollUp() {
        View content = findTarget();
        // A direction of -1 asks whether the content can still scroll toward its top. With no
        // content, this returns false and the pull is allowed.
        return content != null && content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled or refreshing, or while the content is not yet at its top, every event
        // stays with the content.
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move past the system touch slop starts stealing the gesture.
                // Upward moves never do.
                if (ev.getY() - initialDownY > touchSlop) {
                    beingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
            default:
                break;
        }
        // Returning true hands the rest of the gesture to onTouchEvent.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                // A DOWN reaches here only when no child consumed it. The gesture is claimed only
                // if the content is at its top.
                return !canChildScrollUp();
            case MotionEvent.ACTION_MOVE: {
                // The distance is measured from the recorded DOWN point, so after an intercept the
                // slop already travelled counts toward the pull.
                float pulled = (ev.getY() - initialDownY) * DRAG_RATE;
                if (pulled > 0) {
                    beingDragged = true;
                    // The offset is capped at twice the trigger distance, and progress is full at
                    // the trigger. With a 176 px trigger, a scaled pull of 264 gives an offset of
                    // 264 and progress 1.
                    indicatorOffset = (int) Math.min(pulled, 2f * triggerDistance);
                    indicator.setVisibility(VISIBLE);
                    indicator.setProgress(Math.min(1f, pulled / triggerDistance));
                    requestLayout();
                } else if (indicatorOffset != 0) {
                    indicatorOffset = 0;
                    indicator.setProgress(0f);
                    requestLayout();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // A CANCEL never triggers, and neither does a release with the offset short of
                // triggerDistance.
                boolean trigger = beingDragged && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && indicatorOffset >= triggerDistance;
                beingDragged = false;
                // This call is made with false too, which resets the offset and hides the
                // indicator.
                setRefreshing(trigger);
                if (trigger && listener != null) {
                    // The listener runs after the indicator is already spinning, so it may end the
                    // refresh straight away with setRefreshing(false).
                    listener.onRefresh();
                }
                return true;
            }
            default:
                return false;
        }
    }
}
