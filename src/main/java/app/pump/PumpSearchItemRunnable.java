/*
 * Deferred action for a pump search row that runs one of four selection steps on the view holder
 * for a captured list item. As a Runnable it can be posted to run later. The mode chosen at
 * construction decides the step.
 */
package app.pump;

import elravo.care.features.settings.view.data.pump.PumpSearchListItem;
import elravo.care.features.settings.view.detailed.pump.adapter.PumpSearchAdapter;

public final class PumpSearchItemRunnable implements Runnable {
    public final PumpSearchListItem item;
    public final PumpSearchAdapter.SearchTextViewHolder searchTextViewHolder;
    public final int mode;

    public PumpSearchItemRunnable(PumpSearchListItem pumpSearchListItem, PumpSearchAdapter.SearchTextViewHolder searchTextViewHolder, int i) {
        this.mode = i;
        this.item = pumpSearchListItem;
        this.searchTextViewHolder = searchTextViewHolder;
    }

    /**
     * The two-argument form fixes the mode at 1, so it always runs selectRoute, while the
     * three-argument form lets callers pick any mode.
     */
    public PumpSearchItemRunnable(PumpSearchAdapter.SearchTextViewHolder searchTextViewHolder, PumpSearchListItem pumpSearchListItem) {
        this.mode = 1;
        this.searchTextViewHolder = searchTextViewHolder;
        this.item = pumpSearchListItem;
    }

    @Override
    public final void run() {
        // Mode 0 selects the first route, 1 calls selectRoute, 2 selects the third route, and any
        // other value selects the second route. Only mode 1 passes the holder before the item; the
        // other steps take the item first.
        switch (this.mode) {
            case 0:
                PumpSearchAdapter.SearchTextViewHolder.selectFirstRoute(this.item, this.searchTextViewHolder);
                return;
            case 1:
                PumpSearchAdapter.SearchTextViewHolder.selectRoute(this.searchTextViewHolder, this.item);
                return;
            case 2:
                PumpSearchAdapter.SearchTextViewHolder.selectThirdRoute(this.item, this.searchTextViewHolder);
                return;
            default:
                PumpSearchAdapter.SearchTextViewHolder.selectSecondRoute(this.item, this.searchTextViewHolder);
                return;
        }
    }
}
