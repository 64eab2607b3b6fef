package elravo.care.features.settings.view.detailed.appDetails;

import android.view.MotionEvent;
import android.view.View;

/**
 * Holds no state, so one shared instance serves every view.
 */
public final class DisallowInterceptTouchListener implements View.OnTouchListener {
    public static final DisallowInterceptTouchListener INSTANCE = new DisallowInterceptTouchListener();

    private DisallowInterceptTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Reading the field makes sure LanguageSelectionFragment is initialized
        int initToken = LanguageSelectionFragment.initToken;
        // Keep the parent from stealing the touch sequence from this view
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the event for the view itself to handle.
        return false;
    }
}
