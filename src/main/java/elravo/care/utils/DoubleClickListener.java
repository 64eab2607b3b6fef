package elravo.care.utils;

import android.os.Handler;
import android.view.View;

/**
 * Delivers single clicks after a delay so a second tap can turn them into a double click.
 */
public abstract class DoubleClickListener implements View.OnClickListener {
    // The time in which the second tap should be done in order to qualify as
    // a double click
    private static final long DOUBLE_CLICK_TIME_DELTA = 200;

    // Time in milliseconds to wait to execute single click.
    // Second interval of click should be less than DOUBLE_CLICK_TIME_DELTA
    private static final long HANDLER_POST_DELAY = 250;
    private long lastClickTime = 0;
    private Handler handler = null;

    @Override
    public final void onClick(View v) {
        long clickTime = System.currentTimeMillis();
        // lastClickTime is set on every tap, so a third fast tap measures against the second and
        // can fire another double click.
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            if (handler != null) {
                // Cancels the pending single click; taps at 0 and 150 ms give only onDoubleClick.
                handler.removeCallbacksAndMessages(null);
            }
            onDoubleClick();

        } else {
            // Bound to the calling thread's Looper. With taps at 0 and 220 ms both single clicks
            // fire.
            handler = new Handler();
            handler.postDelayed(() -> onSingleClick(), HANDLER_POST_DELAY);
        }
        lastClickTime = clickTime;
    }

    public abstract void onDoubleClick();
    public abstract void onSingleClick();
}
