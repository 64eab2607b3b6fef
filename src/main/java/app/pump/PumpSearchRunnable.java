/*
 * Deferred action on a pump search view holder. Mode 0 shows the bottom sheet, and any other mode
 * notifies that an item was selected.
 */
package app.pump;

import elravo.care.features.settings.view.detailed.pump.adapter.PumpSearchAdapter;

public final class PumpSearchRunnable implements Runnable {
    public final PumpSearchAdapter.SearchTextViewHolder holder;
    public final int mode;

    /**
     * No list item is captured, so only the holder's own state is available when the action runs.
     */
    public PumpSearchRunnable(PumpSearchAdapter.SearchTextViewHolder searchTextViewHolder, int i) {
        this.mode = i;
        this.holder = searchTextViewHolder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PumpSearchAdapter.SearchTextViewHolder.showBottomSheet(this.holder);
                return;
            default:
                PumpSearchAdapter.SearchTextViewHolder.notifyItemSelected(this.holder);
                return;
        }
    }
}
