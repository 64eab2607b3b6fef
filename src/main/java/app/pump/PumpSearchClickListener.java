/*
 * Forwards taps inside a pump search row to a handler on the row's view holder. The handler
 * receives the list item that was bound when the listener was made, and the mode selects which
 * option the tap belongs to.
 */
package app.pump;

import android.view.View;

import elravo.care.features.settings.view.data.pump.PumpSearchListItem;
import elravo.care.features.settings.view.detailed.pump.adapter.PumpSearchAdapter;

public final class PumpSearchClickListener implements View.OnClickListener {
    public final PumpSearchAdapter.SearchTextViewHolder holder;
    public final PumpSearchListItem item;
    public final int mode;

    public PumpSearchClickListener(PumpSearchAdapter.SearchTextViewHolder searchTextViewHolder, PumpSearchListItem pumpSearchListItem, int i) {
        this.mode = i;
        this.holder = searchTextViewHolder;
        this.item = pumpSearchListItem;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 go to the first and second route options and mode 2 to the third option.
        // Every other value, such as 3, goes to onOption1Clicked.
        switch (this.mode) {
            case 0:
                PumpSearchAdapter.SearchTextViewHolder.onOption1RouteClicked(this.holder, this.item);
                return;
            case 1:
                PumpSearchAdapter.SearchTextViewHolder.onOption2RouteClicked(this.holder, this.item);
                return;
            case 2:
                PumpSearchAdapter.SearchTextViewHolder.onOption3Clicked(this.holder, this.item);
                return;
            default:
                PumpSearchAdapter.SearchTextViewHolder.onOption1Clicked(this.holder, this.item);
                return;
        }
    }
}
