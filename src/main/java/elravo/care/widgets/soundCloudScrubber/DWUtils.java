package elravo.care.widgets.soundCloudScrubber;

import android.content.Context;
import android.util.TypedValue;

/**
 * Display helpers for the wave scrubber.
 */
public final class DWUtils {

    private DWUtils() {
    }

    /**
     * dp to whole pixels for the context's screen density.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
