/*
 * Routes clicks on the no-current-pump sheet to one of two static handlers on that sheet. The mode
 * given at construction picks the handler.
 */
package elravo.care.features.settings.view.detailed.pump;

import android.view.View;

/**
 * Click listener for the no-current-pump sheet; the mode selects which action runs.
 */
public final class NoCurrentPumpClickListener implements View.OnClickListener {

    public final int mode;

    public final BottomSheetNoCurrentPump sheet;

    public NoCurrentPumpClickListener(BottomSheetNoCurrentPump sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 runs the next action. Every other value, not only 1, falls through to the back
        // action.
        switch (mode) {
            case 0:
                BottomSheetNoCurrentPump.handleNextClick(this.sheet);
                break;
            default:
                BottomSheetNoCurrentPump.handleBackClick(this.sheet);
                break;
        }
    }
}
